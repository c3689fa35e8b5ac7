// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: outcome of an item use.
package net.minecraft.util;

public enum EnumActionResult { SUCCESS, PASS }
