// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a shaped recipe: a pattern of stacks (meta 32767 matches any), also mirrored.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

public class ShapedRecipes implements IRecipe {
    public final int field_77576_b, field_77577_c;
    public final ItemStack[] field_77574_d;
    private final ItemStack _output;

    public ShapedRecipes(int width, int height, ItemStack[] items, ItemStack output) {
        field_77576_b = width; field_77577_c = height; field_77574_d = items; _output = output;
    }

    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        for (int x = 0; x <= inv.func_174922_i() - field_77576_b; ++x)
            for (int y = 0; y <= inv.func_174923_h() - field_77577_c; ++y)
                if (matches(inv, x, y, true) || matches(inv, x, y, false)) return true;
        return false;
    }

    private boolean matches(InventoryCrafting inv, int left, int top, boolean mirror) {
        for (int x = 0; x < inv.func_174922_i(); ++x)
            for (int y = 0; y < inv.func_174923_h(); ++y) {
                int i = x - left, j = y - top;
                ItemStack want = ItemStack.field_190927_a;
                if (i >= 0 && j >= 0 && i < field_77576_b && j < field_77577_c)
                    want = field_77574_d[mirror ? field_77576_b - i - 1 + j * field_77576_b : i + j * field_77576_b];
                ItemStack have = inv.func_70463_b(x, y);
                if (want.func_190926_b() != have.func_190926_b()) return false;
                if (!want.func_190926_b() && (want.func_77973_b() != have.func_77973_b()
                        || want.func_77960_j() != 32767 && want.func_77960_j() != have.func_77960_j())) return false;
            }
        return true;
    }

    @Override public ItemStack func_77572_b(InventoryCrafting inv) { return _output.func_77946_l(); }
    @Override public int func_77570_a() { return field_77576_b * field_77577_c; }
    @Override public ItemStack func_77571_b() { return _output; }
    /**
     * Every slot is left empty in this stub; in Forge each slot instead gets the container item of
     * the ingredient in it, such as an empty bucket.
     */
    @Override public NonNullList<ItemStack> func_179532_b(InventoryCrafting inv) { return NonNullList.func_191197_a(inv.func_70302_i_(), ItemStack.field_190927_a); }
}
