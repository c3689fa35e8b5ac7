// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: the read size limit (not enforced here).
package net.minecraft.nbt;

public class NBTSizeTracker {
    public static final NBTSizeTracker field_152451_a = new NBTSizeTracker(0L);

    public NBTSizeTracker(long max) {}
}
