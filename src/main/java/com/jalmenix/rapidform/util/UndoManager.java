/*
 * Keeps a stack of undo sessions for each player name, and each session records block changes as
 * they are made. startNewSession pushes a session on the front of that stack. undo pops the newest
 * session and hands it to RapidForm as a tick task, which reverts its changes a batch per tick,
 * newest change first. checkUndoUsage drops old sessions when the heap is nearly full, and
 * disableUndo turns every operation into a no-op.
 */
package com.jalmenix.rapidform.util;

import com.jalmenix.rapidform.RapidForm;

import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.lang.management.MemoryUsage;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.util.BlockSnapshot;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class UndoManager {
	
	public IUndoSession startNewSession(EntityPlayer player) {
		if (!_enabled) {
			return new NoOpSession();
		}
		Deque<Session> sessionList = _undoSessions.get(player.func_70005_c_());
		if (sessionList == null) {
			sessionList = new ArrayDeque<Session>();
			_undoSessions.put(player.func_70005_c_(), sessionList);
		}
		Session session = new Session(player);
		// push adds at the front, so poll in undo takes the newest session and pollLast in
		// reduceUsage takes the oldest.
		sessionList.push(session);
		return session;
	}
	
	public void undo(EntityPlayer player) {
		if (!_enabled) {
			return;
		}
		Deque<Session> sessionList = _undoSessions.get(player.func_70005_c_());
		if (sessionList == null) {
			return;
		}
		
		Session session = sessionList.poll();
		if (session == null) {
			return;
		}
		
		session.computeUndoPerTick();
		RapidForm.instance.addTickTask(session);
	}
	
	public void clearUndo(EntityPlayer player) {
		if (!_enabled) {
			return;
		}
		_undoSessions.remove(player.func_70005_c_());
	}

	public void clearAllUndo() {
		if (!_enabled) {
			return;
		}
		_undoSessions.clear();
	}
	
	public void checkUndoUsage(World world) {
		if (!_enabled) {
			return;
		}
		_counter++;
		// Memory is measured only on every 32nd call, since _counter & 31 is zero once in 32
		// increments. For example, a heap using 950 of a 1000 maximum gives 95 percent, which is
		// above 90, so reduceUsage runs.
		if ((_counter & 31) != 0) {
			return;
		}
		
		MemoryMXBean bean = ManagementFactory.getMemoryMXBean();
		MemoryUsage usage = bean.getHeapMemoryUsage();
		int percent = (int)(usage.getUsed() * 100 / usage.getMax());

		if (percent > 90) {
			reduceUsage(world);
		}
	}

	public void disableUndo() {
		_enabled = false;
	}
	
	public static void recordPos(World world, BlockPos pos, IUndoSession session) {
		BlockSnapshot snapshot = BlockSnapshot.getBlockSnapshot(world, pos);
		// No after state is stored here. Since a real state never equals null, revert restores
		// these entries only when the session's requireSame flag is off.
		session.add(pos, snapshot, null);
	}

	
	class Session implements IUndoSession, ITickTask {

		public Session(EntityPlayer player) {
			_player = player;
		}
		
		@Override
		public void add(BlockPos pos, BlockSnapshot snapshot, IBlockState after) {
			_changedBlocks.push(new BlockChange(pos, snapshot, after));
		}
		
		public void setRequireSame(boolean requireSame) {
			_requireSame = requireSame;
		}

		@Override
		public boolean continueExecuting() {
			// Reverts at most _undoPerTick changes in one call and returns false as soon as none
			// remain.
			for (int x = 0; x < _undoPerTick; ++x) {
				if (!undoBlock(_player.field_70170_p)) {
					return false;
				}
			}
			
			return !_changedBlocks.isEmpty();
		}
		
		/**
		 * Spreads the undo over about 40 ticks, clamped to 3 to 160 changes per tick, but never
		 * below the rate that finishes within 100 ticks. For example, 50,000 changes gives 1250,
		 * which is clamped to 160 and then raised to 500, so the undo ends in 100 ticks. 80
		 * changes gives 2, which is raised to 3.
		 */
		private void computeUndoPerTick() {
			_undoPerTick = _changedBlocks.size() / BASE_UNDO_TICKS;
			if (_undoPerTick < MIN_UNDO_PER_TICK) {
				_undoPerTick = MIN_UNDO_PER_TICK;
			} else if (_undoPerTick > MAX_UNDO_PER_TICK) {
				_undoPerTick = MAX_UNDO_PER_TICK;
			}
			int minPerTick = _changedBlocks.size() / MAX_UNDO_TICKS;
			if (_undoPerTick < minPerTick) {
				_undoPerTick = minPerTick;
			}
		}
		
		private boolean undoBlock(World world) {
			BlockChange item = _changedBlocks.poll();
			if (item != null) {
				item.revert(world, _requireSame);
			}
			return !_changedBlocks.isEmpty();
		}

		private final EntityPlayer _player;
		private final Deque<BlockChange> _changedBlocks = new ArrayDeque<BlockChange>();
		private int _undoPerTick;
		private boolean _requireSame = true;
	}
	
	class NoOpSession implements IUndoSession {

		@Override
		public void add(BlockPos pos, BlockSnapshot snapshot, IBlockState after) {
			
		}
		
		public void setRequireSame(boolean requireSame) {
			
		}
		
	}
	
	private static class BlockChange {

		private BlockChange(BlockPos pos, BlockSnapshot before, IBlockState after) {
			_pos = pos;
			_before = before;
			_after = after;
		}
		
		private void revert(World world, boolean requireSame) {
			// With requireSame set, a block is restored only if it still holds the state recorded
			// right after the change, so later edits at that position are left in place.
			if (!requireSame || world.func_180495_p(_pos).equals(_after)) {
				_before.restore(true);
			}
		}
		
		private final BlockPos _pos;
		private final BlockSnapshot _before;
		private final IBlockState _after;
	}

	private void reduceUsage(World world) {
		// Remove the oldest session of every player no longer in the world.
		boolean removedSome = false;
		for (Map.Entry<String, Deque<Session>> entry : _undoSessions.entrySet()) {
			EntityPlayer player = world.func_72924_a(entry.getKey());
			if (player == null) {
				entry.getValue().pollLast();
				removedSome = true;
			}
		}
		
		// The fallback that trims every player runs only when the first pass found no absent
		// player.
		if (removedSome) {
			return;
		}
		// Remove an undo frame from every player
		for (Map.Entry<String, Deque<Session>> entry : _undoSessions.entrySet()) {
			entry.getValue().pollLast();
		}
	}

	private long _counter = 0;
	private boolean _enabled = true;
	private Map<String, Deque<Session>> _undoSessions = new HashMap<String, Deque<Session>>();
	private static final Logger LOGGER = LogManager.getLogger();
	private static final int MIN_UNDO_PER_TICK = 3;
	private static final int MAX_UNDO_PER_TICK = 160;
	private static final int BASE_UNDO_TICKS = 40;
	private static final int MAX_UNDO_TICKS = 100;

}
