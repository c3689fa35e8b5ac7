// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: the numeric tags' common getters.
package net.minecraft.nbt;

public abstract class NBTPrimitive extends NBTBase {
    abstract Number num();

    public long func_150291_c() { return num().longValue(); }
    public int func_150287_d() { return num().intValue(); }
    public short func_150289_e() { return num().shortValue(); }
    public byte func_150290_f() { return num().byteValue(); }
    public double func_150286_g() { return num().doubleValue(); }
    public float func_150288_h() { return num().floatValue(); }

    @Override public boolean equals(Object o) { return super.equals(o) && num().equals(((NBTPrimitive) o).num()); }
    @Override public int hashCode() { return super.hashCode() ^ num().hashCode(); }
}
