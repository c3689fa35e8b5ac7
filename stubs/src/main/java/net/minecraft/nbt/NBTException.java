// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a failure to parse NBT text.
package net.minecraft.nbt;

public class NBTException extends Exception {
    public NBTException(String message) { super(message); }
}
