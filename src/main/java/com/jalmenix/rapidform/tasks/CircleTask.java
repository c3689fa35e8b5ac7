/*
 * Plans height ring layers stacked on center, each filled by RapidUtils.addFilledCircle between an
 * inner radius and radius, advancing center with func_177984_a per layer.
 */
package com.jalmenix.rapidform.tasks;

import com.jalmenix.rapidform.util.RapidUtils;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

public class CircleTask extends BlockTask {

	public CircleTask(ItemStack wand, EntityPlayer player, BlockPos center, int radius, int thickness, int height, IBlockState blockState) {
		super(player, wand);
		setDefaultSetState(blockState);
		// thickness counts the ring inward from radius: radius 5 and thickness 2 give an inner
		// radius of 4.
		int insideRadius = radius - thickness + 1;
		for (int i = 0; i < height; i++) {
			RapidUtils.addFilledCircle(center, insideRadius, radius, null, blockState, _blocks);
			center = center.func_177984_a();
		}
	}

	@Override
	public List<BlockChangeRequest> getBlocks() {
		return _blocks;
	}
	private final List<BlockChangeRequest> _blocks = new LinkedList<BlockChangeRequest>();
}
