// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: the numeric tags (byte, short, int, long, float, double by type id 1-6).
package net.minecraft.nbt;

import java.io.*;

/**
 * One class holds every numeric type by its id, where Minecraft has an abstract NBTPrimitive with
 * a subclass per type (NBTTagByte, NBTTagInt and so on), so casts to those subclasses have no
 * counterpart here.
 */
public class NBTPrimitive extends NBTBase {
    private final byte _id;
    private Number _data;

    NBTPrimitive(int id, Number data) { _id = (byte) id; _data = data; }

    public long func_150291_c() { return _data.longValue(); }
    public int func_150287_d() { return _data.intValue(); }
    public short func_150289_e() { return _data.shortValue(); }
    public byte func_150290_f() { return _data.byteValue(); }
    public float func_150288_h() { return _data.floatValue(); }
    @Override public byte func_74732_a() { return _id; }
    @Override public NBTBase func_74737_b() { return new NBTPrimitive(_id, _data); }

    @Override
    void func_74734_a(DataOutput out) throws IOException {
        switch (_id) {
            case 1: out.writeByte(_data.byteValue()); break;
            case 2: out.writeShort(_data.shortValue()); break;
            case 3: out.writeInt(_data.intValue()); break;
            case 4: out.writeLong(_data.longValue()); break;
            case 5: out.writeFloat(_data.floatValue()); break;
            default: out.writeDouble(_data.doubleValue());
        }
    }

    @Override
    void read(DataInput in, int depth) throws IOException {
        switch (_id) {
            case 1: _data = in.readByte(); break;
            case 2: _data = in.readShort(); break;
            case 3: _data = in.readInt(); break;
            case 4: _data = in.readLong(); break;
            case 5: _data = in.readFloat(); break;
            default: _data = in.readDouble();
        }
    }

    @Override public String toString() { return _data + new String[] {"", "b", "s", "", "L", "f", "d"}[_id]; }
    @Override public boolean equals(Object o) { return super.equals(o) && _data.equals(((NBTPrimitive) o)._data); }
    @Override public int hashCode() { return super.hashCode() ^ _data.hashCode(); }
}
