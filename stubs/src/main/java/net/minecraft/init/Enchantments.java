// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: the enchantments the mod puts on gear.
package net.minecraft.init;

import net.minecraft.enchantment.Enchantment;

public class Enchantments {
    public static final Enchantment field_180310_c = new Enchantment(0);
    public static final Enchantment field_77329_d = new Enchantment(1);
    public static final Enchantment field_185297_d = new Enchantment(3);
    public static final Enchantment field_180308_g = new Enchantment(4);
    public static final Enchantment field_92091_k = new Enchantment(7);
    public static final Enchantment field_185302_k = new Enchantment(16);
    public static final Enchantment field_180313_o = new Enchantment(19);
    public static final Enchantment field_77334_n = new Enchantment(20);
}
