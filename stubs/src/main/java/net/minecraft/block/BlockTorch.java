// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: torches standing or on a wall.
package net.minecraft.block;

import java.util.List;

import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.util.EnumFacing;

public class BlockTorch extends Block {
    public static final PropertyDirection field_176596_a = PropertyDirection.create("facing",
            List.of(EnumFacing.UP, EnumFacing.NORTH, EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.EAST));

    public BlockTorch() {
        addProperty(field_176596_a, 0, 5, 4, 3, 2, 1);
        setDefault(field_176596_a, EnumFacing.UP);
    }
}
