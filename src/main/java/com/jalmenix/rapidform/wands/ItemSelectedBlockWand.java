/*
 * Base for wands that remember one chosen block in the stack's NBT. shiftRightClick records the
 * block at the clicked spot, a use while func_70093_af is true clears it, and the tooltip shows
 * the block's name. Subclasses supply getDefaultBlock, which the tooltip passes to getBlockName.
 */
package com.jalmenix.rapidform.wands;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

public abstract class ItemSelectedBlockWand extends ItemBlockWand {
    public ItemSelectedBlockWand(String name) {
        super(name, true);
    }

    @Override
    protected void shiftRightClick(ItemStack stack, World world, EntityPlayer player, BlockPos pos, EnumFacing side) {
        setNBTFromSpot(stack, world, pos);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        ItemStack itemStack = player.func_184586_b(hand);
        // There is no field_72995_K check here: whenever func_70093_af is true, the block data is
        // cleared and SUCCESS is returned without the parent's handling.
        if (player.func_70093_af()) {
            clearBlockDataFromNBT(itemStack);
            return new ActionResult(EnumActionResult.SUCCESS, itemStack);
        } else {
            return super.func_77659_a(world, player, hand);
        }
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer playerIn, List tooltip, boolean advanced) {
        super.func_77624_a(stack, playerIn, tooltip, advanced);


        // The block name is added in green after the lines the parent adds.
        tooltip.add(TextFormatting.GREEN + getBlockName(stack, getDefaultBlock()));
    }

    protected abstract Block getDefaultBlock();
}
