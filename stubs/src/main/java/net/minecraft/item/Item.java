// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: items, their settings, right-click hooks and the item registry.
package net.minecraft.item;

import java.util.HashMap;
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
    private static final Map<ResourceLocation, Item> BY_NAME = new HashMap<>();
    private static final Map<Block, Item> BLOCK_ITEMS = new HashMap<>();
    /** Stand-in: the domain of registry names given without one (the loader sets the mod id while a mod loads). */
    public static String activeDomain;

    protected int field_77777_bU = 64;
    private int field_77699_b;
    private String field_77774_bZ;
    private ResourceLocation _name;

    public Item func_77625_d(int size) { field_77777_bU = size; return this; }
    public int func_77639_j() { return field_77777_bU; }
    public Item func_77656_e(int damage) { field_77699_b = damage; return this; }
    public int func_77612_l() { return field_77699_b; }
    public Item func_77655_b(String name) { field_77774_bZ = name; return this; }
    public String func_77658_a() { return "item." + field_77774_bZ; }
    public String func_77667_c(ItemStack stack) { return func_77658_a(); }
    public String func_77653_i(ItemStack stack) { return I18n.translate(func_77667_c(stack) + ".name").trim(); }
    /**
     * The tab is dropped and nothing is stored, unlike Minecraft, which records the creative tab
     * on the item.
     */
    public Item func_77637_a(CreativeTabs tab) { return this; }

    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(hand));
    }

    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
        return EnumActionResult.PASS;
    }

    public void func_77624_a(ItemStack stack, EntityPlayer player, List<String> tooltip, boolean advanced) {}

    public final Item setRegistryName(String s) {
        ResourceLocation name = s.indexOf(':') < 0 && activeDomain != null ? new ResourceLocation(activeDomain, s) : new ResourceLocation(s);
        if (_name != null) throw new IllegalStateException("Attempted to set registry name with existing registry name! New: " + name + " Old: " + _name);
        _name = name;
        return this;
    }
    public final ResourceLocation getRegistryName() { return _name; }

    /** Stand-in: registers a vanilla item under its name (by Bootstrap). */
    public static void register(ResourceLocation name, Item item) {
        item._name = name;
        BY_NAME.put(name, item);
        if (item instanceof ItemBlock) BLOCK_ITEMS.put(((ItemBlock) item).func_179223_d(), item);
    }

    public static Item func_150898_a(Block block) { Bootstrap.func_151354_b(); Item i = BLOCK_ITEMS.get(block); return i != null ? i : BLOCK_ITEMS.get(Block.func_149729_e(0)); }
    /**
     * Only registry names are looked up here, so a missing name gives null; Minecraft also tries
     * the text as a numeric item id before giving null.
     */
    public static Item func_111206_d(String name) { Bootstrap.func_151354_b(); return BY_NAME.get(new ResourceLocation(name)); }

    @Override public String toString() { return "Item{" + _name + "}"; }
}
