// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: what the player looks at.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class RayTraceResult {
    public enum Type { BLOCK }

    public Type field_72313_a = Type.BLOCK;
    public EnumFacing field_178784_b;
    private final BlockPos _pos;

    public RayTraceResult(EnumFacing side, BlockPos pos) { field_178784_b = side; _pos = pos; }

    public BlockPos func_178782_a() { return _pos; }
}
