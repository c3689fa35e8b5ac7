// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: the double tag.
package net.minecraft.nbt;

import java.io.*;

public class NBTTagDouble extends NBTPrimitive {
    private double data;

    public NBTTagDouble(double data) { this.data = data; }
    @Override void func_74734_a(DataOutput out) throws IOException { out.writeDouble(data); }
    @Override void read(DataInput in, int depth) throws IOException { data = in.readDouble(); }
    @Override public byte func_74732_a() { return 6; }
    @Override public NBTBase func_74737_b() { return new NBTTagDouble(data); }
    @Override Number num() { return data; }
    @Override public String toString() { return data + "d"; }
}
