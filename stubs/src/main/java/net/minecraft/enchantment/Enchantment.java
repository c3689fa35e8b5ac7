// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: an enchantment with its numeric id and name.
package net.minecraft.enchantment;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class Enchantment {
    private static final Map<Integer, Enchantment> BY_ID = new HashMap<>();
    private final int _id;
    private final ResourceLocation _name;

    protected Enchantment(int id, String name) { _id = id; _name = new ResourceLocation(name); }

    /** Stand-in: creates and registers a vanilla enchantment. */
    public static Enchantment register(int id, String name) {
        Enchantment e = new Enchantment(id, name);
        BY_ID.put(id, e);
        return e;
    }

    public static int func_185258_b(Enchantment e) { return e == null ? -1 : e._id; }
    public static Enchantment func_185262_c(int id) { return BY_ID.get(id); }
    public String func_77320_a() { return "enchantment." + _name.func_110623_a(); }
    public ResourceLocation getRegistryName() { return _name; }
    @Override public String toString() { return "Enchantment{" + _name + "}"; }
}
