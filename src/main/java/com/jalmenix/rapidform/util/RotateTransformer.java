/*
 * Turns a local offset (x, y, z) into a world position by rearranging it per facing and passing
 * the result to func_177971_a on the start position. create picks the subclass for a facing. NORTH
 * keeps the offset as is and SOUTH negates x and z. EAST maps it to (-z, y, x), WEST to (z, y,
 * -x), UP to (x, z, y) and DOWN to (x, -z, y).
 */
package com.jalmenix.rapidform.util;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3i;

public abstract class RotateTransformer {
    /**
     * Package-private, so code outside this package gets instances only through create.
     */
    RotateTransformer(BlockPos start)
    {
        _start = start;
    }

    public abstract BlockPos transform(BlockPos pos);

    /**
     * Returns null for a facing outside the six cases rather than throwing.
     */
    public static RotateTransformer create(BlockPos start, EnumFacing facing) {
        switch (facing) {
            case NORTH:
                return new NorthTransformer(start);
            case SOUTH:
                return new SouthTransformer(start);
            case EAST:
                return new EastTransformer(start);
            case WEST:
                return new WestTransformer(start);
            case UP:
                return new UpTransformer(start);
            case DOWN:
                return new DownTransformer(start);
            default:
                return null;
        }
    }

    private static class NorthTransformer extends RotateTransformer {
        public NorthTransformer(BlockPos start) { super(start); }

        @Override
        public BlockPos transform(BlockPos pos) {
            return _start.func_177971_a(new Vec3i(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()));
        }
    }

    private static class SouthTransformer extends RotateTransformer {
        public SouthTransformer(BlockPos start) { super(start); }

        @Override
        public BlockPos transform(BlockPos pos) {
            return _start.func_177971_a(new Vec3i(-pos.func_177958_n(), pos.func_177956_o(), -pos.func_177952_p()));
        }
    }

    private static class EastTransformer extends RotateTransformer {
        public EastTransformer(BlockPos start) { super(start); }

        @Override
        public BlockPos transform(BlockPos pos) {
            // Example: local (1, 2, 3) becomes (-3, 2, 1), a quarter turn about y compared with
            // NORTH.
            return _start.func_177971_a(new Vec3i(-pos.func_177952_p(), pos.func_177956_o(), pos.func_177958_n()));
        }
    }

    private static class WestTransformer extends RotateTransformer {
        public WestTransformer(BlockPos start) {
            super(start);
        }

        @Override
        public BlockPos transform(BlockPos pos) {
            return _start.func_177971_a(new Vec3i(pos.func_177952_p(), pos.func_177956_o(), -pos.func_177958_n()));
        }
    }

    private static class UpTransformer extends RotateTransformer {
        public UpTransformer(BlockPos start) {
            super(start);
        }

        @Override
        public BlockPos transform(BlockPos pos) {
            return _start.func_177971_a(new Vec3i(pos.func_177958_n(), pos.func_177952_p(), pos.func_177956_o()));
        }
    }

    private static class DownTransformer extends RotateTransformer {
        public DownTransformer(BlockPos start) {
            super(start);
        }

        @Override
        public BlockPos transform(BlockPos pos) {
            // Local (1, 2, 3) becomes (1, -3, 2), so growing local z heads the opposite way in y
            // from UP.
            return _start.func_177971_a(new Vec3i(pos.func_177958_n(), -pos.func_177952_p(), pos.func_177956_o()));
        }
    }

    /**
     * Anchor that every subclass applies its rearranged offset to.
     */
    protected final BlockPos _start;
}
