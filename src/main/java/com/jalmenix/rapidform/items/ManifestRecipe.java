package com.jalmenix.rapidform.items;

import com.jalmenix.rapidform.util.BookBuilder;
import com.jalmenix.rapidform.wands.ItemSchematicWand;

import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

/**
 * A schematic wand and a book give a written book listing the blocks of the wand's selected
 * schematic. The wand stays in the grid.
 */
public class ManifestRecipe implements IRecipe {

    @Override
    public boolean func_77569_a(final InventoryCrafting inv, final World worldIn) {
        final ItemStack wandStack = findWand(inv);
        return wandStack != null && ((ItemSchematicWand) wandStack.func_77973_b()).getBillOfMaterials(wandStack) != null;
    }

    @Override
    public ItemStack func_77572_b(final InventoryCrafting inv) {
        final ItemStack wandStack = findWand(inv);
        if (wandStack == null) {
            return ItemStack.field_190927_a;
        }
        final ItemSchematicWand wand = (ItemSchematicWand) wandStack.func_77973_b();
        final String name = wand.getDisplayName(wandStack);
        // BookBuilder reads a title line, then a body line in which "\n" stands for a new line.
        final String body = wand.getBillOfMaterials(wandStack).replace("\n", "\\n");
        return BookBuilder.makeBook(new String[] { name, body }, "RapidForm", name);
    }

    @Override
    public int func_77570_a() {
        return 2;
    }

    @Override
    public ItemStack func_77571_b() {
        return new ItemStack(Items.field_151164_bB);
    }

    @Override
    public NonNullList<ItemStack> func_179532_b(final InventoryCrafting inv) {
        final NonNullList<ItemStack> remaining = NonNullList.func_191197_a(inv.func_70302_i_(), ItemStack.field_190927_a);
        for (int i = 0; i < inv.func_70302_i_(); ++i) {
            final ItemStack stack = inv.func_70301_a(i);
            if (stack != null && stack.func_77973_b() instanceof ItemSchematicWand) {
                remaining.set(i, stack.func_77946_l());
            }
        }
        return remaining;
    }

    /**
     * The wand stack when the grid holds exactly one schematic wand and one book, else null.
     */
    private ItemStack findWand(final InventoryCrafting inv) {
        ItemStack wand = null;
        boolean book = false;
        for (int i = 0; i < inv.func_70302_i_(); ++i) {
            final ItemStack stack = inv.func_70301_a(i);
            if (stack == null || stack.func_190926_b()) continue;

            if (wand == null && stack.func_77973_b() instanceof ItemSchematicWand) {
                wand = stack;
            } else if (!book && Items.field_151122_aG.equals(stack.func_77973_b())) {
                book = true;
            } else {
                return null;
            }
        }
        return book ? wand : null;
    }
}
