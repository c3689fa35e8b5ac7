// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: the end marker tag.
package net.minecraft.nbt;

import java.io.*;

public class NBTTagEnd extends NBTBase {
    @Override void func_74734_a(DataOutput out) {}
    @Override void read(DataInput in, int depth) {}
    @Override public byte func_74732_a() { return 0; }
    @Override public NBTBase func_74737_b() { return new NBTTagEnd(); }
    @Override public String toString() { return "END"; }
}
