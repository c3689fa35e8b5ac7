// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: the short tag.
package net.minecraft.nbt;

import java.io.*;

public class NBTTagShort extends NBTPrimitive {
    private short data;

    public NBTTagShort(short data) { this.data = data; }
    @Override void func_74734_a(DataOutput out) throws IOException { out.writeShort(data); }
    @Override void read(DataInput in, int depth) throws IOException { data = in.readShort(); }
    @Override public byte func_74732_a() { return 2; }
    @Override public NBTBase func_74737_b() { return new NBTTagShort(data); }
    @Override Number num() { return data; }
    @Override public String toString() { return data + "s"; }
}
