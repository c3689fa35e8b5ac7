// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: an entity: id, world, position, rotation, sneaking.
package net.minecraft.entity;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class Entity implements ICommandSender {
    private static int field_70152_a;
    private int field_145783_c = field_70152_a++;
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70142_S, field_70137_T, field_70136_U;
    public float field_70177_z;
    private boolean _sneaking;

    public Entity(World world) { field_70170_p = world; }

    /** Stand-in: restarts entity ids from 0 (between runs). */
    public static void reset() { field_70152_a = 0; }

    public int func_145782_y() { return field_145783_c; }
    public void func_145769_d(int id) { field_145783_c = id; }
    @Override public World func_130014_f_() { return field_70170_p; }
    @Override public Entity func_174793_f() { return this; }

    /**
     * Besides the position, this also writes field_70142_S, field_70137_T and field_70136_U, which
     * Minecraft's setPosition leaves unchanged, and it moves no bounding box.
     */
    public void func_70107_b(double x, double y, double z) {
        field_70165_t = field_70142_S = x;
        field_70163_u = field_70137_T = y;
        field_70161_v = field_70136_U = z;
    }

    public BlockPos func_180425_c() { return new BlockPos(field_70165_t, field_70163_u + 0.5D, field_70161_v); }
    public boolean func_70093_af() { return _sneaking; }
    public void func_70095_a(boolean sneaking) { _sneaking = sneaking; }
    public EnumFacing func_174811_aO() { return EnumFacing.func_176731_b((int) Math.floor(field_70177_z * 4.0F / 360.0F + 0.5D) & 3); }
}
