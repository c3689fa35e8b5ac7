// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: wooden slabs of the six woods.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyEnum;

public class BlockWoodSlab extends BlockSlab {
    public static final PropertyEnum<BlockPlanks.EnumType> field_176557_b = PropertyEnum.create("variant", BlockPlanks.EnumType.class);

    public BlockWoodSlab(boolean isDouble) {
        super(isDouble);
        addProperty(field_176557_b, 0);
    }
}
