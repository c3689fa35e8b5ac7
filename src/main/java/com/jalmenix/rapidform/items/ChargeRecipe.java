/*
 * Defines a crafting recipe that adds charge to a wand from fuel items. analyze scans the grid
 * once, adds the constructor-given amount for each recognised fuel slot, and records the wand and
 * whether anything else is present. The recipe matches when there is exactly one wand, nothing
 * else, and a charge below the wand stack's func_77952_i value. The result is a single-item copy
 * of the wand with the charge added. An amount of zero turns that fuel off, and the item then
 * counts as something else.
 */
package com.jalmenix.rapidform.items;

import com.jalmenix.rapidform.wands.ItemRFWandBase;

import javax.annotation.Nullable;

import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ChargeRecipe implements IRecipe {
    /**
     * Amounts are added once per occupied slot, not per item in the stack, so with coal at 100 two
     * coal slots give 200 however many coal each slot holds.
     */
    public ChargeRecipe(
        final int charcoalCharge,
        final int coalCharge,
        final int redStoneCharge,
        final int glowStoneCharge,
        final int emeraldCharge) {
        _charcoalCharge = charcoalCharge;
        _coalCharge = coalCharge;
        _redStoneCharge = redStoneCharge;
        _glowStoneCharge = glowStoneCharge;
        _emeraldCharge = emeraldCharge;
    }

    @Override
    public boolean func_77569_a(final InventoryCrafting inv, final World worldIn) {
        final FoundThings found = analyze(inv);

        // With a wand value of 300 and coal at 100, two coal slots (200) match but three (300) do
        // not, since the comparison is strict.
        return !found._other && found._wand != null && found._charge < found._wand.func_77952_i();
    }

    @Nullable
    @Override
    public ItemStack func_77572_b(final InventoryCrafting inv) {
        final FoundThings found = analyze(inv);

        // If the conditions fail, null is returned and no wand is produced.
        if (!found._other && found._wand != null && found._charge <= found._wand.func_77952_i()) {
            LOGGER.info("===>> Adding charge={} to item={}", found._charge, found._wand);
            // The copy leaves the stack in the grid unchanged, and its count is set to 1 before
            // charge is added.
            final ItemStack returnStack = found._wand.func_77946_l();
            returnStack.func_190920_e(1);

            ItemRFWandBase.addCharge(returnStack, found._charge);
            return returnStack;
        }

        return null;
    }

    @Override
    public int func_77570_a() {
        // Reports 9, the full three-by-three grid.
        return 9;
    }

    @Nullable
    @Override
    public ItemStack func_77571_b() {
        // The reported output is this fixed item, not the charged wand that func_77572_b builds.
        return new ItemStack(Items.field_151055_y);
    }


    @Override
    public NonNullList<ItemStack> func_179532_b(final InventoryCrafting inv) {
        // Every slot is set to the empty stack, so nothing is left in the grid after crafting; the
        // loop below only logs.
        final NonNullList<ItemStack> remaining = NonNullList.func_191197_a(inv.func_70302_i_(), ItemStack.field_190927_a);

        for (int i = 0; i < inv.func_70302_i_(); ++i) {
            final ItemStack stack = inv.func_70301_a(i);
            LOGGER.info("item: {} - {}", i, stack);
        }

        return remaining;
    }

    /**
     * Look through the crafting grid and see what's in it.
     */
    private FoundThings analyze(final InventoryCrafting inv) {
        final FoundThings found = new FoundThings();
        int charge = 0;

        // Check all items, skipping empty slots.
        for (int i = 0; i < inv.func_70302_i_(); ++i) {
            final ItemStack stack = inv.func_70301_a(i);

            // Null and empty slots are skipped, so they never count as other items.
            if (stack == null || stack.func_190926_b()) continue;

            // The same item is told apart by metadata: 1 gives charcoal charge and 0 gives coal
            // charge. Any other metadata falls through to the other-item case.
            if (_charcoalCharge != 0 && Items.field_151044_h.equals(stack.func_77973_b()) && stack.func_77960_j() == 1) {
                charge += _charcoalCharge;
            } else if (_coalCharge != 0 && Items.field_151044_h.equals(stack.func_77973_b()) && stack.func_77960_j() == 0) {
                charge += _coalCharge;
            } else if (_redStoneCharge != 0 && Items.field_151137_ax.equals(stack.func_77973_b())) {
                charge += _redStoneCharge;
            } else if (_glowStoneCharge != 0 && Items.field_151114_aO.equals(stack.func_77973_b())) {
                charge += _glowStoneCharge;
            } else if (_emeraldCharge != 0 && Items.field_151166_bC.equals(stack.func_77973_b())) {
                charge += _emeraldCharge;
            } else if (stack.func_77973_b() instanceof ItemRFWandBase) {
                // A second wand makes the recipe fail like any other item, so no wand is lost.
                found._other |= found._wand != null;
                found._wand = stack;
            } else {
                // Any item not listed above blocks the match.
                found._other = true;
            }
        }

        found._charge = charge;
        return found;
    }

    /**
     * Holds what one scan of the grid found: total charge, the last wand seen, and whether
     * anything disallowed was present.
     */
    private class FoundThings {
        int _charge = 0;
        ItemStack _wand = null;
        boolean _other = false;
    }

    /**
     * Each amount is fixed at construction, and zero disables that fuel.
     */
    private int _charcoalCharge;
    private int _glowStoneCharge;
    private int _coalCharge;
    private int _redStoneCharge;
    private int _emeraldCharge;

    private static final Logger LOGGER = LogManager.getLogger();
}
