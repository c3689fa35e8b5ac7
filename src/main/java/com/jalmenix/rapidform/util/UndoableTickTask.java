/*
 * Serves as the base for player tick tasks whose block changes can be undone. The constructor
 * opens an undo session for the player through RapidForm, so each task instance forms one undo
 * step. computeActionsPerTick spreads the task's work over about 30 ticks.
 */
package com.jalmenix.rapidform.util;

import com.jalmenix.rapidform.RapidForm;
import com.jalmenix.rapidform.tasks.BlockChangeRequest;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class UndoableTickTask implements ITickTask {

	protected UndoableTickTask(EntityPlayer player) {
		_player = player;
		_session = RapidForm.instance.startUndoSession(_player);
	}

	protected World getWorld() {
		return _player.field_70170_p;
	}
	
	protected void computeActionsPerTick(int totalActions) {
		// For example, 300 actions with a multiplier of 1 gives 10 per tick, and 10 actions gives
		// 0, which is raised to 1. A subclass must set _actionsPerTickMultiplier before calling
		// this for the multiplier to take effect.
		_actionsPerTick = totalActions * _actionsPerTickMultiplier / TICKS_PER_TASK;
		if (_actionsPerTick < 1) {
			_actionsPerTick = 1;
		}
	}

	protected void setBlock(World world, BlockChangeRequest bcr, IBlockState newState) {
		throw new UnsupportedOperationException("Who is using this!!");
	}

	protected final EntityPlayer _player;
	protected final IUndoSession _session;
	protected int _actionsPerTick = 1;
	protected int _actionsPerTickMultiplier = 1;

	private static final Logger LOGGER = LogManager.getLogger();

	private static final int TICKS_PER_TASK = 30;
}
