/*
 * Extends a surface along facing: SpiderTraverser collects positions from center whose state
 * equals the center's, and up to length positions beyond each one are planned with that state. A
 * HashSet keeps overlapping columns from requesting the same position twice.
 */
package com.jalmenix.rapidform.tasks;

import com.jalmenix.rapidform.util.RapidUtils;
import com.jalmenix.rapidform.util.SpiderTraverser;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ExtrudeTask extends BlockTask {
	public ExtrudeTask(ItemStack wand, EntityPlayer player, BlockPos center, int radius, 
			               RapidUtils.Solid shape, int length, boolean replace, boolean singleFace, EnumFacing facing) {
		super(player, wand);
		_center = center;
		_facing = facing;
		_singleFace = singleFace;
		IBlockState findState = getWorld().func_180495_p(_center);
		setDefaultSetState(findState);
		SpiderTraverser traverser = new SpiderTraverser(getWorld(), _center, new ExtrudeMatcher(findState), radius, shape);
		traverser.process();
		_blocks = new LinkedList<BlockChangeRequest>();

		// Now we have to layer over the surfaces for addition.
		HashSet<BlockPos> placed = new HashSet<BlockPos>();
		for (BlockPos pos : traverser) {
			BlockPos posOffset = pos.func_177972_a(_facing);
			// length counts positions beyond the surface: a length of 3 checks the next three
			// along facing.
			for (int i = 0; i < length; i++) {
				IBlockState state = getWorld().func_180495_p(posOffset);
				Block block = state.func_177230_c();
				// A position is filled when replace is set or its func_176200_f check passes, and
				// never when it already holds findState. The walk continues past skipped
				// positions, so a column can have gaps.
				if ((replace || block.func_176200_f(getWorld(), posOffset)) && !state.equals(findState)) {
					if (!placed.contains(posOffset)) {
						_blocks.add(new BlockChangeRequest(posOffset, findState));
						placed.add(posOffset);
					}
				}
				posOffset = posOffset.func_177972_a(_facing);
			}
		}
	}

	@Override
	public boolean getUndoRequireSame() {
		return false;
	}

	@Override
	public List<BlockChangeRequest> getBlocks() {
		return _blocks;
	}

	/**
	 * An inner class that reads _singleFace, _facing and _center, which the constructor assigns
	 * before creating it. With singleFace, a match must share the center's coordinate on the
	 * facing's axis; for example, NORTH or SOUTH keeps the plane of equal func_177952_p.
	 */
	private class ExtrudeMatcher implements SpiderTraverser.Matcher {

		public ExtrudeMatcher(IBlockState state) {
			_state = state;
		}
		
		@Override
		public boolean matches(World world, BlockPos pos) {
			if (!world.func_180495_p(pos).equals(_state)) {
				return false;
			}
			if (_singleFace) {
    			switch (_facing) {
    			case NORTH:
    			case SOUTH:
    				return (pos.func_177952_p() == _center.func_177952_p());
    			case EAST:
    			case WEST:
    				return (pos.func_177958_n() == _center.func_177958_n());
    			case UP:
    			case DOWN:
    				return (pos.func_177956_o() == _center.func_177956_o());
    			}
			}
			return true;
		}
		private final IBlockState _state;
	}

	private final BlockPos _center;
	private final EnumFacing _facing;
	private final boolean _singleFace;

	private List<BlockChangeRequest> _blocks;

	private static final Logger LOGGER = LogManager.getLogger();
}
