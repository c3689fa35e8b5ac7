// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a list of tags of one type.
package net.minecraft.nbt;

import java.io.*;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private List<NBTBase> field_74747_a = new ArrayList<>();
    private byte field_74746_b = 0;

    public void func_74742_a(NBTBase tag) {
        // An end tag, or a tag of another type than the first, is dropped silently; Minecraft
        // drops it too but logs a warning.
        if (tag.func_74732_a() == 0) return;
        if (field_74746_b == 0) field_74746_b = tag.func_74732_a();
        else if (field_74746_b != tag.func_74732_a()) return;
        field_74747_a.add(tag);
    }

    public int func_74745_c() { return field_74747_a.size(); }
    public int func_150303_d() { return field_74746_b; }
    public NBTBase func_179238_g(int i) { return i >= 0 && i < field_74747_a.size() ? field_74747_a.get(i) : new NBTTagEnd(); }
    public NBTTagCompound func_150305_b(int i) { NBTBase t = func_179238_g(i); return t instanceof NBTTagCompound ? (NBTTagCompound) t : new NBTTagCompound(); }
    public String func_150307_f(int i) { NBTBase t = func_179238_g(i); return t instanceof NBTTagString ? ((NBTTagString) t).func_150285_a_() : t.func_74732_a() == 0 ? "" : t.toString(); }
    @Override public byte func_74732_a() { return 9; }

    @Override
    public NBTBase func_74737_b() {
        NBTTagList l = new NBTTagList();
        l.field_74746_b = field_74746_b;
        for (NBTBase t : field_74747_a) l.field_74747_a.add(t.func_74737_b());
        return l;
    }

    @Override
    void func_74734_a(DataOutput out) throws IOException {
        out.writeByte(field_74747_a.isEmpty() ? 0 : field_74746_b);
        out.writeInt(field_74747_a.size());
        for (NBTBase t : field_74747_a) t.func_74734_a(out);
    }

    @Override
    void read(DataInput in, int depth) throws IOException {
        // A type of 0 with a count above zero fills the list with end tags here, where Minecraft
        // throws "Missing type on ListTag".
        field_74746_b = in.readByte();
        int n = in.readInt();
        field_74747_a = new ArrayList<>();
        for (int i = 0; i < n; ++i) field_74747_a.add(readTag(field_74746_b, in, depth + 1));
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("[");
        for (int i = 0; i < field_74747_a.size(); ++i) b.append(i > 0 ? "," : "").append(i).append(':').append(field_74747_a.get(i));
        return b.append(']').toString();
    }

    @Override public boolean equals(Object o) {
        return super.equals(o) && field_74746_b == ((NBTTagList) o).field_74746_b && field_74747_a.equals(((NBTTagList) o).field_74747_a);
    }
    @Override public int hashCode() { return field_74747_a.hashCode(); }
}
