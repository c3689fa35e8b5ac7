// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: the string tag.
package net.minecraft.nbt;

import java.io.*;

public class NBTTagString extends NBTBase {
    private String data;

    public NBTTagString() { data = ""; }
    public NBTTagString(String data) { if (data == null) throw new IllegalArgumentException("Empty string not allowed"); this.data = data; }
    public String func_150285_a_() { return data; }
    @Override void func_74734_a(DataOutput out) throws IOException { out.writeUTF(data); }
    @Override void read(DataInput in, int depth) throws IOException { data = in.readUTF(); }
    @Override public byte func_74732_a() { return 8; }
    @Override public NBTBase func_74737_b() { return new NBTTagString(data); }
    /**
     * Escapes backslashes as well as double quotes; Minecraft 1.11.2 escapes only the double
     * quotes.
     */
    @Override public String toString() { return quote(data); }
    @Override public boolean equals(Object o) { return super.equals(o) && data.equals(((NBTTagString) o).data); }
    @Override public int hashCode() { return data.hashCode(); }

    static String quote(String s) { return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\""; }
}
