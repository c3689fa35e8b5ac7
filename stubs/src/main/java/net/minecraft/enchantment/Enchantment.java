// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: an enchantment with its numeric id.
package net.minecraft.enchantment;

public class Enchantment {
    private final int _id;

    public Enchantment(int id) { _id = id; }

    public static int func_185258_b(Enchantment e) { return e == null ? -1 : e._id; }
}
