// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: the vanilla items the mod names, looked up by registry name.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    /**
     * A name that is not registered leaves the field null in this stub, while Minecraft's own
     * Items throws an IllegalStateException when it cannot find a requested item.
     */
    public static final Item
        field_151103_aS = Item.func_111206_d("bone"),
        field_151122_aG = Item.func_111206_d("book"),
        field_151031_f = Item.func_111206_d("bow"),
        field_151029_X = Item.func_111206_d("chainmail_boots"),
        field_151023_V = Item.func_111206_d("chainmail_chestplate"),
        field_151020_U = Item.func_111206_d("chainmail_helmet"),
        field_151022_W = Item.func_111206_d("chainmail_leggings"),
        field_151044_h = Item.func_111206_d("coal"),
        field_151132_bS = Item.func_111206_d("comparator"),
        field_151045_i = Item.func_111206_d("diamond"),
        field_151175_af = Item.func_111206_d("diamond_boots"),
        field_151163_ad = Item.func_111206_d("diamond_chestplate"),
        field_151161_ac = Item.func_111206_d("diamond_helmet"),
        field_151173_ae = Item.func_111206_d("diamond_leggings"),
        field_151046_w = Item.func_111206_d("diamond_pickaxe"),
        field_151048_u = Item.func_111206_d("diamond_sword"),
        field_151100_aR = Item.func_111206_d("dye"),
        field_151166_bC = Item.func_111206_d("emerald"),
        field_151114_aO = Item.func_111206_d("glowstone_dust"),
        field_151011_C = Item.func_111206_d("golden_shovel"),
        field_151036_c = Item.func_111206_d("iron_axe"),
        field_151167_ab = Item.func_111206_d("iron_boots"),
        field_151030_Z = Item.func_111206_d("iron_chestplate"),
        field_151028_Y = Item.func_111206_d("iron_helmet"),
        field_151165_aa = Item.func_111206_d("iron_leggings"),
        field_151040_l = Item.func_111206_d("iron_sword"),
        field_151021_T = Item.func_111206_d("leather_boots"),
        field_151027_R = Item.func_111206_d("leather_chestplate"),
        field_151024_Q = Item.func_111206_d("leather_helmet"),
        field_151026_S = Item.func_111206_d("leather_leggings"),
        field_179570_aq = Item.func_111206_d("wooden_door"),
        field_151137_ax = Item.func_111206_d("redstone"),
        field_185159_cQ = Item.func_111206_d("shield"),
        field_151070_bp = Item.func_111206_d("spider_eye"),
        field_151055_y = Item.func_111206_d("stick"),
        field_151052_q = Item.func_111206_d("stone_sword"),
        field_151041_m = Item.func_111206_d("wooden_sword"),
        field_151164_bB = Item.func_111206_d("written_book");
}
