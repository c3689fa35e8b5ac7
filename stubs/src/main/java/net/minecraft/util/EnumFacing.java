// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: the six directions with their indices, offsets and turns.
package net.minecraft.util;

import net.minecraft.util.math.Vec3i;

public enum EnumFacing {
    DOWN(-1, Axis.Y, 0, -1, 0),
    UP(-1, Axis.Y, 0, 1, 0),
    NORTH(2, Axis.Z, 0, 0, -1),
    SOUTH(0, Axis.Z, 0, 0, 1),
    WEST(1, Axis.X, -1, 0, 0),
    EAST(3, Axis.X, 1, 0, 0);

    public static final EnumFacing[] field_176754_o = { SOUTH, WEST, NORTH, EAST };
    private final int _horizontal;
    private final Axis _axis;
    private final Vec3i _vec;

    EnumFacing(int horizontal, Axis axis, int x, int y, int z) {
        _horizontal = horizontal; _axis = axis;
        _vec = new Vec3i(x, y, z);
    }

    public int func_176745_a() { return ordinal(); }
    public int func_176736_b() { return _horizontal; }
    public EnumFacing func_176734_d() { return values()[ordinal() ^ 1]; }
    public Axis func_176740_k() { return _axis; }
    public int func_82601_c() { return _vec.func_177958_n(); }
    public int func_96559_d() { return _vec.func_177956_o(); }
    public int func_82599_e() { return _vec.func_177952_p(); }
    @Override public String toString() { return name().toLowerCase(); }

    public EnumFacing func_176746_e() {
        if (_horizontal < 0) throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        return field_176754_o[(_horizontal + 1) & 3];
    }

    public EnumFacing func_176735_f() {
        if (_horizontal < 0) throw new IllegalStateException("Unable to get CCW facing of " + this);
        return field_176754_o[(_horizontal + 3) & 3];
    }

    public static EnumFacing func_176731_b(int index) { return field_176754_o[Math.abs(index % 4)]; }

    public enum Axis {
        X, Y, Z;
        @Override public String toString() { return name().toLowerCase(); }
    }
}
