// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: the recipe list: shaped recipes from pattern strings, and lookup of a grid's result.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

public class CraftingManager {
    private static final CraftingManager INSTANCE = new CraftingManager();
    /**
     * The list starts empty and keeps the order in which recipes are added, unlike Minecraft's
     * manager, which fills itself with the vanilla recipes and sorts them.
     */
    private final List<IRecipe> _recipes = new ArrayList<>();

    public static CraftingManager func_77594_a() { return INSTANCE; }

    /** Stand-in: forgets every recipe (between runs). */
    public static void reset() { INSTANCE._recipes.clear(); }

    public void func_180302_a(IRecipe recipe) { _recipes.add(recipe); }

    public ShapedRecipes func_92103_a(ItemStack output, Object... params) {
        StringBuilder pattern = new StringBuilder();
        int i = 0, width = 0, height = 0;
        if (params[i] instanceof String[]) {
            for (String row : (String[]) params[i++]) { height++; width = row.length(); pattern.append(row); }
        } else {
            while (params[i] instanceof String) { String row = (String) params[i++]; height++; width = row.length(); pattern.append(row); }
        }
        Map<Character, ItemStack> keys = new HashMap<>();
        for (; i < params.length; i += 2) {
            Object o = params[i + 1];
            ItemStack s = o instanceof Item ? new ItemStack((Item) o) : o instanceof Block ? new ItemStack((Block) o, 1, 32767) : (ItemStack) o;
            keys.put((Character) params[i], s);
        }
        ItemStack[] items = new ItemStack[width * height];
        for (int k = 0; k < items.length; ++k) {
            ItemStack s = keys.get(pattern.charAt(k));
            items[k] = s == null ? ItemStack.field_190927_a : s.func_77946_l();
        }
        ShapedRecipes r = new ShapedRecipes(width, height, items, output);
        _recipes.add(r);
        return r;
    }

    public ItemStack func_82787_a(InventoryCrafting inv, World world) {
        for (IRecipe r : _recipes) if (r.func_77569_a(inv, world)) return r.func_77572_b(inv);
        return ItemStack.field_190927_a;
    }

    public NonNullList<ItemStack> func_180303_b(InventoryCrafting inv, World world) {
        for (IRecipe r : _recipes) if (r.func_77569_a(inv, world)) return r.func_179532_b(inv);
        NonNullList<ItemStack> l = NonNullList.func_191197_a(inv.func_70302_i_(), ItemStack.field_190927_a);
        for (int k = 0; k < l.size(); ++k) l.set(k, inv.func_70301_a(k));
        return l;
    }
}
