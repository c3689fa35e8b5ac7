// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a value with a name (block property values).
package net.minecraft.util;

public interface IStringSerializable {
    String func_176610_l();
}
