// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: quarter turns about the vertical axis.
package net.minecraft.util;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    public EnumFacing func_185831_a(EnumFacing f) {
        if (f.func_176740_k() == EnumFacing.Axis.Y) return f;
        switch (this) {
            case CLOCKWISE_90: return f.func_176746_e();
            case CLOCKWISE_180: return f.func_176734_d();
            case COUNTERCLOCKWISE_90: return f.func_176735_f();
            default: return f;
        }
    }

    public int func_185833_a(int rotation, int positionCount) {
        switch (this) {
            case CLOCKWISE_90: return (rotation + positionCount / 4) % positionCount;
            case CLOCKWISE_180: return (rotation + positionCount / 2) % positionCount;
            case COUNTERCLOCKWISE_90: return (rotation + positionCount * 3 / 4) % positionCount;
            default: return rotation;
        }
    }
}
