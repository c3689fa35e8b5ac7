// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: what the player looks at.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;

public class RayTraceResult {
    public enum Type { MISS, BLOCK, ENTITY }

    public Type field_72313_a;
    public EnumFacing field_178784_b;
    public Vec3d field_72307_f;
    public Entity field_72308_g;
    private final BlockPos _pos;

    public RayTraceResult(Type type, Vec3d hit, EnumFacing side, BlockPos pos) {
        field_72313_a = type; field_72307_f = hit; field_178784_b = side; _pos = pos;
    }

    public RayTraceResult(Vec3d hit, EnumFacing side, BlockPos pos) { this(Type.BLOCK, hit, side, pos); }

    public BlockPos func_178782_a() { return _pos; }

    @Override public String toString() { return "HitResult{type=" + field_72313_a + ", blockpos=" + _pos + ", f=" + field_178784_b + ", pos=" + field_72307_f + "}"; }
}
