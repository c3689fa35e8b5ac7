/*
 * Wand whose only action is an undo for the player on use; both block-click hooks are left empty.
 */
package com.jalmenix.rapidform.wands;

import com.jalmenix.rapidform.RapidForm;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ItemUndoWand extends ItemRFWandBase {

    public static String NAME = "undowand";

    /**
     * Block clicks do nothing; all work happens in func_77659_a.
     */
    @Override
    protected void rightClick(ItemStack itemStack, World world, EntityPlayer player, BlockPos blockPos, EnumFacing facing) {
    }

    @Override
    protected void shiftRightClick(ItemStack itemStack, World world, EntityPlayer player, BlockPos blockPos, EnumFacing facing) {
    }

    public ItemUndoWand() {
        super(NAME, true);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        // The stack comes from the hand used, so the result hands back that same stack.
        ItemStack itemstack = player.func_184586_b(hand);
        // Undo is skipped when world.field_72995_K is true, yet SUCCESS is returned in both cases.
        if (!world.field_72995_K) {
            RapidForm.instance.undo(player);
        }
        return new ActionResult<>(EnumActionResult.SUCCESS, itemstack);
    }

    private static final Logger LOGGER = LogManager.getLogger();
}
