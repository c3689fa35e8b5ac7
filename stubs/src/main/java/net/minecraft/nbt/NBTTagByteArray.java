// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: the byte array tag.
package net.minecraft.nbt;

import java.io.*;
import java.util.Arrays;

public class NBTTagByteArray extends NBTBase {
    private byte[] data;

    public NBTTagByteArray(byte[] data) { this.data = data; }
    public byte[] func_150292_c() { return data; }
    @Override void func_74734_a(DataOutput out) throws IOException { out.writeInt(data.length); out.write(data); }
    @Override void read(DataInput in, int depth) throws IOException { data = new byte[in.readInt()]; in.readFully(data); }
    @Override public byte func_74732_a() { return 7; }
    @Override public NBTBase func_74737_b() { return new NBTTagByteArray(data.clone()); }
    @Override public boolean equals(Object o) { return super.equals(o) && Arrays.equals(data, ((NBTTagByteArray) o).data); }
    @Override public int hashCode() { return Arrays.hashCode(data); }

    /**
     * Prints each byte, as in "[B;1b,2b]"; Minecraft 1.11.2 prints only the length, as "[2
     * bytes]".
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder("[B;");
        for (int i = 0; i < data.length; ++i) b.append(i > 0 ? "," : "").append(data[i]).append('b');
        return b.append(']').toString();
    }
}
