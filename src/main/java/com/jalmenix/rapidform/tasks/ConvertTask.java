/*
 * Finds positions from start whose state matches find, using SpiderTraverser within radius and
 * shape, and plans the replace state at each one, ordered from the highest level down.
 */
package com.jalmenix.rapidform.tasks;

import com.jalmenix.rapidform.util.RapidUtils;
import com.jalmenix.rapidform.util.SpiderTraverser;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

public class ConvertTask extends BlockTask {


	public ConvertTask(ItemStack wand, EntityPlayer player, BlockPos start, IBlockState find, IBlockState replace, int radius, RapidUtils.Solid shape) {
		super(player, wand);
		SpiderTraverser traverser = new SpiderTraverser(getWorld(), start, new SpiderTraverser.BlockStateMatcher(find), radius, shape);
		traverser.process();
		setDefaultSetState(replace);
		// Each traversed position gets one request, all with the same replace state.
		for (BlockPos pos : traverser) {
			_blocks.add(new BlockChangeRequest(pos, replace));
		}
		// Sort blocks to build top down.
		Collections.sort(_blocks, new Comparator<BlockChangeRequest>() {
			@Override
			public int compare(BlockChangeRequest o1, BlockChangeRequest o2) {
				// o2 minus o1 sorts by y in descending order. Collections.sort is stable, so
				// positions at equal height keep their traversal order.
				return o2.getPos().func_177956_o() - o1.getPos().func_177956_o();
			}
		});
	}

	@Override
	public List<BlockChangeRequest> getBlocks() {
		return _blocks;
	}

	private final LinkedList<BlockChangeRequest> _blocks = new LinkedList<BlockChangeRequest>();
}
