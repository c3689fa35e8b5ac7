/*
 * Places one requested block change and records it in an undo session. Positions below Y 1, and
 * positions that hold one particular block, are left alone. Otherwise the current block is
 * snapshotted, optionally removed first, and the change is recorded only if the request reports
 * that it placed something.
 */
package com.jalmenix.rapidform.util;

import com.jalmenix.rapidform.tasks.BlockChangeRequest;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraftforge.common.util.BlockSnapshot;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class UndoableBlockPlacer implements IBlockPlacer {

	public UndoableBlockPlacer(IUndoSession session, boolean dropBlock) {
		_session = session;
		_dropBlock = dropBlock;
	}

	public IUndoSession getSession() {
		return _session;
	}
	
	@Override
	public void setBlock(World world, BlockChangeRequest bcr) {
		if (bcr.getY() < 1) {
			return;
		}

		IBlockState state = world.func_180495_p(bcr.getPos());
		if (state.func_177230_c().equals(Blocks.field_150357_h)) {
			return;
		}
		
		// The snapshot is taken before the optional removal and the placement, so it holds the
		// original block.
		BlockSnapshot snapshot = BlockSnapshot.getBlockSnapshot(world, bcr.getPos());
	
		if (_dropBlock) {
			world.func_175655_b(bcr.getPos(), true);
		}
		if (bcr.handlePlacement(world, _session)) {
			// The state read back after placement is stored as the after state that UndoManager
			// compares against before it reverts.
			IBlockState placedState = world.func_180495_p(bcr.getPos());
			_session.add(bcr.getPos(), snapshot, placedState);
		}
	}


	private final IUndoSession _session;
	private final boolean _dropBlock;
	private static final Logger LOGGER = LogManager.getLogger();
}
