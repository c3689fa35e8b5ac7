// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: the enchantments the mod puts on gear.
package net.minecraft.init;

import net.minecraft.enchantment.Enchantment;

public class Enchantments {
    public static final Enchantment field_180310_c = Enchantment.register(0, "protection");
    public static final Enchantment field_77329_d = Enchantment.register(1, "fire_protection");
    public static final Enchantment field_185297_d = Enchantment.register(3, "blast_protection");
    public static final Enchantment field_180308_g = Enchantment.register(4, "projectile_protection");
    public static final Enchantment field_92091_k = Enchantment.register(7, "thorns");
    public static final Enchantment field_185302_k = Enchantment.register(16, "sharpness");
    public static final Enchantment field_180313_o = Enchantment.register(19, "knockback");
    public static final Enchantment field_77334_n = Enchantment.register(20, "fire_aspect");
}
