// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: the base of every NBT tag, with the binary form.
package net.minecraft.nbt;

import java.io.*;

public abstract class NBTBase {
    public abstract byte func_74732_a();
    public abstract NBTBase func_74737_b();
    abstract void func_74734_a(DataOutput out) throws IOException;
    /**
     * Reads here track no byte budget, unlike Minecraft, whose reads also take an NBTSizeTracker
     * and throw once a payload passes its limit.
     */
    abstract void read(DataInput in, int depth) throws IOException;

    protected static NBTBase func_150284_a(byte id) {
        switch (id) {
            case 0: return new NBTTagEnd();
            case 1: case 2: case 3: case 4: case 5: case 6: return new NBTPrimitive(id, null);
            case 7: return new NBTTagByteArray(new byte[0]);
            case 8: return new NBTTagString();
            case 9: return new NBTTagList();
            case 10: return new NBTTagCompound();
            case 11: return new NBTTagIntArray(new int[0]);
            default: return null;
        }
    }

    static NBTBase readTag(byte id, DataInput in, int depth) throws IOException {
        if (depth > 512) throw new RuntimeException("Tried to read NBT tag with too high complexity, depth > 512");
        NBTBase tag = func_150284_a(id);
        if (tag == null) throw new IOException("Unknown NBT tag type " + id);
        tag.read(in, depth);
        return tag;
    }

    @Override public boolean equals(Object o) { return o instanceof NBTBase && ((NBTBase) o).func_74732_a() == func_74732_a(); }
    @Override public int hashCode() { return func_74732_a(); }
}
