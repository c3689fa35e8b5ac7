/*
 * Checks and spends wand charge and block items held in a Container's slots. Wand charge is read
 * from two values on the stack that findWand locates. Block needs are tallied by makeBlockSummary
 * into counts per facing-stripped state. deductSummary then matches those counts against slot
 * items, either only reporting the shortfall or also removing items, while the player overload
 * instead takes one item per request.
 */
package com.jalmenix.rapidform.util;

import com.jalmenix.rapidform.tasks.BlockChangeRequest;
import com.jalmenix.rapidform.wands.ItemRFWandBase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class InventoryUtils
{
    /**
     * Free charge is func_77958_k minus func_77952_i: 100 and 70 leave 30, so a charge of 30
     * passes and 31 fails. No matching wand means false.
     */
    public static boolean checkCharge(Container inventory, String wandId, int charge)
    {
        ItemStack stack = findWand(inventory, wandId);
        if (stack == null) {
            LOGGER.info("Can't find wand for wandId " + wandId);
            return false;
        }
        int free = stack.func_77958_k() - stack.func_77952_i();
        return (free >= charge);
    }

    /**
     * Raises func_77952_i by charge but caps it at func_77958_k, so free charge never drops below
     * zero: 100 and 90 with a charge of 20 store 100, not 110.
     */
    public static void deductCharge(Container inventory, String wandId, int charge)
    {
        ItemStack stack = findWand(inventory, wandId);
        if (stack != null) {
            int newDamage = stack.func_77952_i() + charge;
            stack.func_77964_b(Math.min(newDamage, stack.func_77958_k()));
        }
        else {
            LOGGER.info("Can't find wandId '{}' to deduct charge='{}'", new Object[] { wandId, charge });
        }
    }

    /**
     * Returns the shortfall, with each state mapped to the count no slot covers; an empty map
     * means everything is available, and no slot changes.
     */
    public static Map<IBlockState, Integer> checkInventory(Container inventory, List<BlockChangeRequest> blocks, IBlockState def)
    {
        Map<IBlockState, Integer> summary = makeBlockSummary(blocks, def);
        return deductSummary(summary, inventory, false);
    }

    /**
     * Removes the matching items; any shortfall is discarded, so only checkInventory reports
     * whether everything was covered.
     */
    public static void deductInventory(Container inventory, List<BlockChangeRequest> blocks, IBlockState def)
    {
        Map<IBlockState, Integer> summary = makeBlockSummary(blocks, def);
        deductSummary(summary, inventory, true);
    }

    /**
     * The default state of Blocks.field_150350_a and a null state cost nothing and return true;
     * otherwise one matching item is taken, and false means none was found.
     */
    public static boolean deductInventory(EntityPlayer player, BlockChangeRequest bcr)
    {
        if (Blocks.field_150350_a.func_176223_P().equals(bcr.getState())) {
            return true;
        }
        if (bcr.getState() == null) {
            LOGGER.info("have no state at " + bcr.getPos());
            return true;
        }
        IBlockState state = RapidUtils.removeFacing(bcr.getState());
        return deductFromInventory(state, player.field_71069_bz);
    }

    /**
     * Each request counts its own state when it has one and showInPreview is true, else def; nulls
     * and Blocks.field_150350_a are skipped. Keys go through removeFacing, the same step
     * deductSummary applies to items, so both sides compare alike.
     */
    private static Map<IBlockState, Integer> makeBlockSummary(List<BlockChangeRequest> blocks, IBlockState def) {
        Map<IBlockState, Integer> summary = new HashMap<>();
        for (BlockChangeRequest bcr : blocks) {
            IBlockState state = def;
            if (bcr.getState() != null && bcr.showInPreview()) {
                state = bcr.getState();
            }
            if (state != null) {
                Block block = state.func_177230_c();
                state = RapidUtils.removeFacing(state);
                if (!block.equals(Blocks.field_150350_a)) {
                    Integer count = summary.get(state);
                    if (count == null) {
                        count = 1;
                    }
                    else {
                        count = count + 1;
                    }
                    summary.put(state, count);
                }
            }
        }
        return summary;
    }

    /**
     * Slots are visited in order. A stack whose func_190916_E meets or exceeds the need removes
     * the entry, while a smaller one only lowers it. With a need of 10 and stacks of 4 then 8, the
     * first leaves 6 and, when modify is set, is emptied; the second clears the entry and gets
     * func_190918_g(6). The summary passed in is mutated and returned.
     */
    private static Map<IBlockState, Integer> deductSummary(Map<IBlockState, Integer> summary, Container inventory, boolean modify) {
        for (Slot slot : inventory.field_75151_b) {
            ItemStack stack = slot.func_75211_c();
            if (stack != null) {
                int meta = stack.func_77960_j();
                Block block = Block.func_149634_a(stack.func_77973_b());
                if (block != null) {
                    // Items are compared by the state their meta produces, with facing stripped
                    // as in the summary.
                    IBlockState state = RapidUtils.removeFacing(block.func_176203_a(meta));
                    if (summary.containsKey(state)) {
                        int count = summary.get(state);
                        if (stack.func_190916_E() == count) {
                            summary.remove(state);
                            if (modify) {
                                slot.func_75215_d(ItemStack.field_190927_a);
                            }
                        }
                        else if (stack.func_190916_E() > count) {
                            summary.remove(state);
                            if (modify) {
                                stack.func_190918_g(count);
                            }
                        }
                        else {
                            summary.put(state, count - stack.func_190916_E());
                            if (modify) {
                                slot.func_75215_d(ItemStack.field_190927_a);
                            }
                        }
                    }
                }
            }
        }
        return summary;
    }


    /**
     * Returns the first slot stack whose ItemRFWandBase item reports this wandId, else logs and
     * returns null; wandId must not be null.
     */
    private static ItemStack findWand(Container inventory, String wandId)
    {
        for (Slot slot : inventory.field_75151_b) {
            ItemStack stack = slot.func_75211_c();
            if (stack != null) {
                if (stack.func_77973_b() instanceof ItemRFWandBase) {
                    if (wandId.equals(((ItemRFWandBase) stack.func_77973_b()).getWandId(stack))) {
                        return stack;
                    }
                }
            }
        }

        LOGGER.warn("findWand: couldn't find wand with id: " + wandId);

        return null;
    }

    /**
     * Takes one item from the first slot whose facing-stripped state equals neededState: a
     * func_190916_E of 1 empties the slot, while a larger one gets func_190918_g(1).
     */
    private static boolean deductFromInventory(IBlockState neededState, Container inventory)
    {
        for (Slot slot : inventory.field_75151_b) {
            ItemStack stack = slot.func_75211_c();
            if (stack != null) {
                int meta = stack.func_77960_j();
                Block block = Block.func_149634_a(stack.func_77973_b());
                if (block != null) {
                    IBlockState state = RapidUtils.removeFacing(block.func_176203_a(meta));
                    if (neededState.equals(state)) {
                        if (stack.func_190916_E() == 1) {
                            slot.func_75215_d(ItemStack.field_190927_a);
                        }
                        else {
                            stack.func_190918_g(1);
                        }

                        return true;
                    }
                }
            }
        }

        return false;
    }

    private static final Logger LOGGER = LogManager.getLogger();
}
