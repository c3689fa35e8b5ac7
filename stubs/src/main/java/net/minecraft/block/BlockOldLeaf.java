// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: oak, spruce, birch and jungle leaves.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyEnum;

public class BlockOldLeaf extends BlockLeaves {
    public static final PropertyEnum<BlockPlanks.EnumType> field_176239_P = PropertyEnum.create("variant", BlockPlanks.EnumType.class,
            BlockPlanks.EnumType.OAK, BlockPlanks.EnumType.SPRUCE, BlockPlanks.EnumType.BIRCH, BlockPlanks.EnumType.JUNGLE);

    public BlockOldLeaf() { addProperty(field_176239_P, 0); }
}
