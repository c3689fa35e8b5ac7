/*
 * Builds a BigMineShaftTask for the clicked position from the stack, player and position alone,
 * with no settings read. The empty shift-right-click override leaves that click without an action.
 */
package com.jalmenix.rapidform.wands;

import com.jalmenix.rapidform.tasks.BigMineShaftTask;
import com.jalmenix.rapidform.tasks.BlockTask;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemMineshaftWand extends ItemBlockWand {
	public final static String NAME = "mineshaftwand";
	public ItemMineshaftWand() {
		super(NAME, true);
	}


	@Override
	protected BlockTask initTask(ItemStack stack, World world, EntityPlayer player, BlockPos pos, EnumFacing side) {
		// World and side are not passed on to the task.
		return new BigMineShaftTask(stack, player, pos);
	}

	@Override
	protected void shiftRightClick(ItemStack stack, World world,
			EntityPlayer player, BlockPos pos, EnumFacing side) {
		// Empty
	}

}
