// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: the byte tag.
package net.minecraft.nbt;

import java.io.*;

public class NBTTagByte extends NBTPrimitive {
    private byte data;

    public NBTTagByte(byte data) { this.data = data; }
    @Override void func_74734_a(DataOutput out) throws IOException { out.writeByte(data); }
    @Override void read(DataInput in, int depth) throws IOException { data = in.readByte(); }
    @Override public byte func_74732_a() { return 1; }
    @Override public NBTBase func_74737_b() { return new NBTTagByte(data); }
    @Override Number num() { return data; }
    @Override public String toString() { return data + "b"; }
}
