// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: the float tag.
package net.minecraft.nbt;

import java.io.*;

public class NBTTagFloat extends NBTPrimitive {
    private float data;

    public NBTTagFloat(float data) { this.data = data; }
    @Override void func_74734_a(DataOutput out) throws IOException { out.writeFloat(data); }
    @Override void read(DataInput in, int depth) throws IOException { data = in.readFloat(); }
    @Override public byte func_74732_a() { return 5; }
    @Override public NBTBase func_74737_b() { return new NBTTagFloat(data); }
    @Override Number num() { return data; }
    @Override public String toString() { return data + "f"; }
}
