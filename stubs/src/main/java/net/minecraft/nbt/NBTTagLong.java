// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: the long tag.
package net.minecraft.nbt;

import java.io.*;

public class NBTTagLong extends NBTPrimitive {
    private long data;

    public NBTTagLong(long data) { this.data = data; }
    @Override void func_74734_a(DataOutput out) throws IOException { out.writeLong(data); }
    @Override void read(DataInput in, int depth) throws IOException { data = in.readLong(); }
    @Override public byte func_74732_a() { return 4; }
    @Override public NBTBase func_74737_b() { return new NBTTagLong(data); }
    @Override Number num() { return data; }
    @Override public String toString() { return data + "L"; }
}
