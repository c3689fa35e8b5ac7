// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: the int tag.
package net.minecraft.nbt;

import java.io.*;

public class NBTTagInt extends NBTPrimitive {
    private int data;

    public NBTTagInt(int data) { this.data = data; }
    @Override void func_74734_a(DataOutput out) throws IOException { out.writeInt(data); }
    @Override void read(DataInput in, int depth) throws IOException { data = in.readInt(); }
    @Override public byte func_74732_a() { return 3; }
    @Override public NBTBase func_74737_b() { return new NBTTagInt(data); }
    @Override Number num() { return data; }
    @Override public String toString() { return data + ""; }
}
