// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: blocks facing one of the four horizontal directions.
package net.minecraft.block;

import java.util.List;

import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.util.EnumFacing;

public abstract class BlockHorizontal extends Block {
    public static final PropertyDirection field_185512_D =
            PropertyDirection.create("facing", List.of(EnumFacing.NORTH, EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.EAST));
}
