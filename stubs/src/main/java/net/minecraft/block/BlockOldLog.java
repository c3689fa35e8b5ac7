// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: oak, spruce, birch and jungle logs.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyEnum;

public class BlockOldLog extends BlockLog {
    public static final PropertyEnum<BlockPlanks.EnumType> field_176301_b = PropertyEnum.create("variant", BlockPlanks.EnumType.class,
            BlockPlanks.EnumType.OAK, BlockPlanks.EnumType.SPRUCE, BlockPlanks.EnumType.BIRCH, BlockPlanks.EnumType.JUNGLE);

    public BlockOldLog() { addProperty(field_176301_b, 0); }
}
