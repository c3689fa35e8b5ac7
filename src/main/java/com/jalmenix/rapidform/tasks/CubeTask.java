/*
 * Plans a box over each position TripleTraverser yields and, per FILL_MODE, keeps all positions,
 * only those on a face, or only those on an edge. minPos and maxPos are the opposite corners that
 * the face and edge tests compare coordinates with.
 */
package com.jalmenix.rapidform.tasks;

import com.jalmenix.rapidform.util.AreaDimensions;
import com.jalmenix.rapidform.util.TripleTraverser;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

public class CubeTask extends BlockTask {

	public CubeTask(ItemStack wand, EntityPlayer player, BlockPos start, AreaDimensions dimensions,
			            EnumFacing facing, FILL_MODE fillMode, IBlockState material) {
		super(player, wand);
		TripleTraverser traverser = TripleTraverser.createTripleTraverser(start, dimensions, facing);
		setDefaultSetState(material);

		BlockPos minPos = traverser.getStart();
		// The traverser end, moved one step each by func_177977_b, by the facing and by its
		// func_176735_f, gives the corner used for the far faces.
		BlockPos maxPos = traverser.getEnd().func_177977_b().func_177972_a(facing).func_177972_a(facing.func_176735_f());
		for (BlockPos pos : traverser) {
			int sides = 0;
			switch (fillMode) {
			case SOLID:
				_blocks.add(new BlockChangeRequest(pos, material));
				break;
			case HOLLOW:
				if (pos.func_177958_n() == minPos.func_177958_n()
						 || pos.func_177956_o() == minPos.func_177956_o()
						 || pos.func_177952_p() == minPos.func_177952_p()
						 || pos.func_177958_n() == maxPos.func_177958_n()
						 || pos.func_177956_o() == maxPos.func_177956_o()
						 || pos.func_177952_p() == maxPos.func_177952_p()) {
					_blocks.add(new BlockChangeRequest(pos, material));
				}
				break;
			case FRAME:
				// At most 3 equals up to 3 sides can be checked off
				int numSides = 1;
				if (minPos.func_177958_n() == maxPos.func_177958_n()) { numSides++; }
				if (minPos.func_177956_o() == maxPos.func_177956_o()) { numSides++; }
				if (minPos.func_177952_p() == maxPos.func_177952_p()) { numSides++; }
				
				if (pos.func_177958_n() == minPos.func_177958_n()) { sides++; }
				if (pos.func_177956_o() == minPos.func_177956_o()) { sides++; } 
				if (pos.func_177952_p() == minPos.func_177952_p()) { sides++; }
				if (pos.func_177958_n() == maxPos.func_177958_n()) { sides++; }
				if (pos.func_177956_o() == maxPos.func_177956_o()) { sides++; }
				if (pos.func_177952_p() == maxPos.func_177952_p()) { sides++; }
				if (sides > numSides) {
					_blocks.add(new BlockChangeRequest(pos, material));
				}
				break;
			}
		}
	}

	@Override
	public List<BlockChangeRequest> getBlocks() {
		return _blocks;
	}

	private final List<BlockChangeRequest> _blocks = new LinkedList<BlockChangeRequest>();
	public enum FILL_MODE {
		SOLID,
		HOLLOW,
		FRAME
	}
}
