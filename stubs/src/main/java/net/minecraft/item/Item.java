// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: items, their settings, right-click hooks and the item registry.
package net.minecraft.item;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Bootstrap;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Item {
    private static final Map<ResourceLocation, Item> BY_NAME = new LinkedHashMap<>();
    private static final Map<Integer, Item> BY_ID = new HashMap<>();
    private static final Map<Item, Integer> IDS = new HashMap<>();
    private static final Map<Block, Item> BLOCK_ITEMS = new HashMap<>();
    private static int _nextId = 4096;
    /** Stand-in: the domain of registry names given without one (the loader sets the mod id while a mod loads). */
    public static String activeDomain;

    protected int field_77777_bU = 64;
    private int field_77699_b;
    protected boolean field_77787_bX;
    private String field_77774_bZ;
    private CreativeTabs field_77701_a;
    private ResourceLocation _name;

    public Item func_77625_d(int size) { field_77777_bU = size; return this; }
    public int func_77639_j() { return field_77777_bU; }
    public Item func_77656_e(int damage) { field_77699_b = damage; return this; }
    public int func_77612_l() { return field_77699_b; }
    public boolean func_77645_m() { return field_77699_b > 0 && !field_77787_bX; }
    public Item func_77627_a(boolean subtypes) { field_77787_bX = subtypes; return this; }
    public boolean func_77614_k() { return field_77787_bX; }
    public Item func_77655_b(String name) { field_77774_bZ = name; return this; }
    public String func_77658_a() { return "item." + field_77774_bZ; }
    public String func_77667_c(ItemStack stack) { return func_77658_a(); }
    public String func_77653_i(ItemStack stack) { return I18n.func_135052_a(func_77667_c(stack) + ".name").trim(); }
    public Item func_77637_a(CreativeTabs tab) { field_77701_a = tab; return this; }
    public CreativeTabs func_77640_w() { return field_77701_a; }

    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(hand));
    }

    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
        return EnumActionResult.PASS;
    }

    public void func_77624_a(ItemStack stack, EntityPlayer player, List<String> tooltip, boolean advanced) {}

    public final Item setRegistryName(String name) {
        return setRegistryName(name.indexOf(':') < 0 && activeDomain != null ? new ResourceLocation(activeDomain, name) : new ResourceLocation(name));
    }
    public final Item setRegistryName(String domain, String name) { return setRegistryName(new ResourceLocation(domain, name)); }
    public final Item setRegistryName(ResourceLocation name) {
        if (_name != null) throw new IllegalStateException("Attempted to set registry name with existing registry name! New: " + name + " Old: " + _name);
        _name = name;
        return this;
    }
    public final ResourceLocation getRegistryName() { return _name; }

    /** Registers an item under a numeric id and a name (vanilla items, by Bootstrap). */
    public static void func_179219_a(int id, ResourceLocation name, Item item) {
        if (item._name == null) item._name = name;
        BY_NAME.put(name, item);
        BY_ID.put(id, item);
        IDS.put(item, id);
        if (item instanceof ItemBlock) BLOCK_ITEMS.put(((ItemBlock) item).func_179223_d(), item);
    }

    /** Stand-in: registers a mod item under its registry name (GameRegistry.register), replacing an earlier one. */
    public static void register(Item item) {
        Bootstrap.func_151354_b();
        Item old = BY_NAME.get(item.getRegistryName());
        func_179219_a(old != null ? IDS.get(old) : _nextId++, item.getRegistryName(), item);
    }

    public static Item func_150898_a(Block block) { Bootstrap.func_151354_b(); Item i = BLOCK_ITEMS.get(block); return i != null ? i : BLOCK_ITEMS.get(Block.func_149729_e(0)); }
    public static Item func_150899_d(int id) { Bootstrap.func_151354_b(); return BY_ID.get(id); }
    public static int func_150891_b(Item item) { Integer id = item == null ? null : IDS.get(item); return id == null ? 0 : id; }

    public static Item func_111206_d(String name) {
        Bootstrap.func_151354_b();
        Item i = BY_NAME.get(new ResourceLocation(name));
        if (i != null) return i;
        try { return func_150899_d(Integer.parseInt(name)); } catch (NumberFormatException e) { return null; }
    }

    @Override public String toString() { return "Item{" + _name + "}"; }
}
