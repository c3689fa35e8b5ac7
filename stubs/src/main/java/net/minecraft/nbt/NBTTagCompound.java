// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a map of named tags with typed getters and setters.
package net.minecraft.nbt;

import java.io.*;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase {
    /**
     * Keeps insertion order, so keys iterate, print and serialize in the order they were set;
     * Minecraft 1.11.2 backs this with a HashMap, whose order is unspecified, so callers must not
     * rely on key order.
     */
    private final Map<String, NBTBase> field_74784_a = new LinkedHashMap<>();

    public Set<String> func_150296_c() { return field_74784_a.keySet(); }
    @Override public byte func_74732_a() { return 10; }

    public void func_74782_a(String key, NBTBase tag) { field_74784_a.put(key, tag); }
    public void func_74774_a(String key, byte v) { func_74782_a(key, new NBTPrimitive(1, v)); }
    public void func_74777_a(String key, short v) { func_74782_a(key, new NBTPrimitive(2, v)); }
    public void func_74768_a(String key, int v) { func_74782_a(key, new NBTPrimitive(3, v)); }
    public void func_74772_a(String key, long v) { func_74782_a(key, new NBTPrimitive(4, v)); }
    public void func_74776_a(String key, float v) { func_74782_a(key, new NBTPrimitive(5, v)); }
    public void func_74780_a(String key, double v) { func_74782_a(key, new NBTPrimitive(6, v)); }
    public void func_74778_a(String key, String v) { func_74782_a(key, new NBTTagString(v)); }
    public void func_74757_a(String key, boolean v) { func_74774_a(key, (byte) (v ? 1 : 0)); }

    public NBTBase func_74781_a(String key) { return field_74784_a.get(key); }
    public byte func_150299_b(String key) { NBTBase t = field_74784_a.get(key); return t == null ? 0 : t.func_74732_a(); }
    public boolean func_74764_b(String key) { return field_74784_a.containsKey(key); }

    public boolean func_150297_b(String key, int type) {
        int id = func_150299_b(key);
        return id == type || type == 99 && id >= 1 && id <= 6;
    }

    private NBTPrimitive num(String key) { return func_150297_b(key, 99) ? (NBTPrimitive) field_74784_a.get(key) : new NBTPrimitive(1, (byte) 0); }
    public byte func_74771_c(String key) { return num(key).func_150290_f(); }
    public short func_74765_d(String key) { return num(key).func_150289_e(); }
    public int func_74762_e(String key) { return num(key).func_150287_d(); }
    public long func_74763_f(String key) { return num(key).func_150291_c(); }
    public float func_74760_g(String key) { return num(key).func_150288_h(); }
    public boolean func_74767_n(String key) { return func_74771_c(key) != 0; }
    public String func_74779_i(String key) { return func_150297_b(key, 8) ? ((NBTTagString) field_74784_a.get(key)).func_150285_a_() : ""; }
    public byte[] func_74770_j(String key) { return func_150297_b(key, 7) ? ((NBTTagByteArray) field_74784_a.get(key)).func_150292_c() : new byte[0]; }
    public NBTTagCompound func_74775_l(String key) { return func_150297_b(key, 10) ? (NBTTagCompound) field_74784_a.get(key) : new NBTTagCompound(); }

    public NBTTagList func_150295_c(String key, int type) {
        if (func_150299_b(key) == 9) {
            NBTTagList l = (NBTTagList) field_74784_a.get(key);
            if (l.func_74745_c() == 0 || l.func_150303_d() == type) return l;
        }
        return new NBTTagList();
    }

    public void func_82580_o(String key) { field_74784_a.remove(key); }

    public void func_179237_a(NBTTagCompound other) {
        for (Map.Entry<String, NBTBase> e : other.field_74784_a.entrySet()) {
            NBTBase mine = field_74784_a.get(e.getKey());
            if (e.getValue() instanceof NBTTagCompound && mine instanceof NBTTagCompound) ((NBTTagCompound) mine).func_179237_a((NBTTagCompound) e.getValue());
            else field_74784_a.put(e.getKey(), e.getValue().func_74737_b());
        }
    }

    @Override
    public NBTTagCompound func_74737_b() {
        NBTTagCompound c = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> e : field_74784_a.entrySet()) c.field_74784_a.put(e.getKey(), e.getValue().func_74737_b());
        return c;
    }

    @Override
    void func_74734_a(DataOutput out) throws IOException {
        for (Map.Entry<String, NBTBase> e : field_74784_a.entrySet()) {
            out.writeByte(e.getValue().func_74732_a());
            out.writeUTF(e.getKey());
            e.getValue().func_74734_a(out);
        }
        out.writeByte(0);
    }

    @Override
    void read(DataInput in, int depth) throws IOException {
        field_74784_a.clear();
        for (byte id; (id = in.readByte()) != 0; ) {
            String key = in.readUTF();
            field_74784_a.put(key, readTag(id, in, depth + 1));
        }
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("{");
        for (Map.Entry<String, NBTBase> e : field_74784_a.entrySet()) {
            if (b.length() > 1) b.append(',');
            String k = e.getKey();
            b.append(k.matches("[A-Za-z0-9._+-]+") ? k : NBTTagString.quote(k)).append(':').append(e.getValue());
        }
        return b.append('}').toString();
    }

    @Override public boolean equals(Object o) { return super.equals(o) && field_74784_a.equals(((NBTTagCompound) o).field_74784_a); }
    @Override public int hashCode() { return field_74784_a.hashCode(); }
}
