// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: the hand that holds an item.
package net.minecraft.util;

public enum EnumHand { MAIN_HAND }
