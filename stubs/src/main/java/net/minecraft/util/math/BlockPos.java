// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: an immutable block position.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class BlockPos extends Vec3i {
    public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);
    private static final int X_BITS = 26, Z_BITS = 26, Y_BITS = 12, Y_SHIFT = Z_BITS, X_SHIFT = Y_SHIFT + Y_BITS;

    public BlockPos(int x, int y, int z) { super(x, y, z); }
    public BlockPos(double x, double y, double z) { super(x, y, z); }

    public BlockPos func_177982_a(int x, int y, int z) {
        return x == 0 && y == 0 && z == 0 ? this : new BlockPos(func_177958_n() + x, func_177956_o() + y, func_177952_p() + z);
    }
    public BlockPos func_177971_a(Vec3i v) { return func_177982_a(v.func_177958_n(), v.func_177956_o(), v.func_177952_p()); }
    public BlockPos func_177973_b(Vec3i v) { return func_177982_a(-v.func_177958_n(), -v.func_177956_o(), -v.func_177952_p()); }
    public BlockPos func_177984_a() { return func_177981_b(1); }
    public BlockPos func_177981_b(int n) { return func_177967_a(EnumFacing.UP, n); }
    public BlockPos func_177977_b() { return func_177979_c(1); }
    public BlockPos func_177979_c(int n) { return func_177967_a(EnumFacing.DOWN, n); }
    public BlockPos func_177972_a(EnumFacing f) { return func_177967_a(f, 1); }
    public BlockPos func_177967_a(EnumFacing f, int n) {
        return n == 0 ? this : func_177982_a(f.func_82601_c() * n, f.func_96559_d() * n, f.func_82599_e() * n);
    }

    public long func_177986_g() {
        return ((long) func_177958_n() & ((1L << X_BITS) - 1)) << X_SHIFT
                | ((long) func_177956_o() & ((1L << Y_BITS) - 1)) << Y_SHIFT
                | ((long) func_177952_p() & ((1L << Z_BITS) - 1));
    }

    public static BlockPos func_177969_a(long v) {
        return new BlockPos((int) (v << 64 - X_SHIFT - X_BITS >> 64 - X_BITS),
                (int) (v << 64 - Y_SHIFT - Y_BITS >> 64 - Y_BITS), (int) (v << 64 - Z_BITS >> 64 - Z_BITS));
    }
}
