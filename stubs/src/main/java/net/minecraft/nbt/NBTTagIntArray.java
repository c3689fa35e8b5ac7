// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: the int array tag.
package net.minecraft.nbt;

import java.io.*;
import java.util.Arrays;

public class NBTTagIntArray extends NBTBase {
    private int[] data;

    public NBTTagIntArray(int[] data) { this.data = data; }
    @Override void func_74734_a(DataOutput out) throws IOException { out.writeInt(data.length); for (int i : data) out.writeInt(i); }
    @Override void read(DataInput in, int depth) throws IOException { data = new int[in.readInt()]; for (int i = 0; i < data.length; ++i) data[i] = in.readInt(); }
    @Override public byte func_74732_a() { return 11; }
    @Override public NBTBase func_74737_b() { return new NBTTagIntArray(data.clone()); }
    @Override public boolean equals(Object o) { return super.equals(o) && Arrays.equals(data, ((NBTTagIntArray) o).data); }
    @Override public int hashCode() { return Arrays.hashCode(data); }

    /**
     * Prints "[I;1,2]"; Minecraft 1.11.2 prints no prefix and a comma after each value, as
     * "[1,2,]".
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder("[I;");
        for (int i = 0; i < data.length; ++i) b.append(i > 0 ? "," : "").append(data[i]);
        return b.append(']').toString();
    }
}
