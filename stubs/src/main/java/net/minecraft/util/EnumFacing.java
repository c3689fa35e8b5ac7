// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: the six directions with their indices, offsets and turns.
package net.minecraft.util;

import net.minecraft.util.math.Vec3i;

public enum EnumFacing implements IStringSerializable {
    DOWN(0, 1, -1, "down", Axis.Y, 0, -1, 0),
    UP(1, 0, -1, "up", Axis.Y, 0, 1, 0),
    NORTH(2, 3, 2, "north", Axis.Z, 0, 0, -1),
    SOUTH(3, 2, 0, "south", Axis.Z, 0, 0, 1),
    WEST(4, 5, 1, "west", Axis.X, -1, 0, 0),
    EAST(5, 4, 3, "east", Axis.X, 1, 0, 0);

    public static final EnumFacing[] field_176754_o = { SOUTH, WEST, NORTH, EAST };
    private final int _index, _opposite, _horizontal;
    private final String _name;
    private final Axis _axis;
    private final Vec3i _vec;

    EnumFacing(int index, int opposite, int horizontal, String name, Axis axis, int x, int y, int z) {
        _index = index; _opposite = opposite; _horizontal = horizontal; _name = name; _axis = axis;
        _vec = new Vec3i(x, y, z);
    }

    public int func_176745_a() { return _index; }
    public int func_176736_b() { return _horizontal; }
    public EnumFacing func_176734_d() { return values()[_opposite]; }
    public Axis func_176740_k() { return _axis; }
    public int func_82601_c() { return _vec.func_177958_n(); }
    public int func_96559_d() { return _vec.func_177956_o(); }
    public int func_82599_e() { return _vec.func_177952_p(); }
    @Override public String func_176610_l() { return _name; }
    @Override public String toString() { return _name; }

    public EnumFacing func_176746_e() {
        if (_horizontal < 0) throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        return field_176754_o[(_horizontal + 1) & 3];
    }

    public EnumFacing func_176735_f() {
        if (_horizontal < 0) throw new IllegalStateException("Unable to get CCW facing of " + this);
        return field_176754_o[(_horizontal + 3) & 3];
    }

    public static EnumFacing func_82600_a(int index) { return values()[Math.abs(index % 6)]; }
    public static EnumFacing func_176731_b(int index) { return field_176754_o[Math.abs(index % 4)]; }
    public static EnumFacing func_176733_a(double angle) { return func_176731_b((int) Math.floor(angle / 90.0D + 0.5D) & 3); }

    public static EnumFacing func_176739_a(String name) {
        for (EnumFacing f : values()) if (f._name.equals(name)) return f;
        return null;
    }

    public enum Axis implements IStringSerializable {
        X, Y, Z;
        @Override public String func_176610_l() { return name().toLowerCase(); }
        @Override public String toString() { return func_176610_l(); }
    }
}
