/*
 * Carries out a BlockTask's change requests over successive ticks. The constructor opens an undo
 * session and picks an undoable or a survival placer. Each continueExecuting call runs setup once,
 * then either counts down a delay or places a batch, returning true while a request is still
 * pending. getNext advances the shared iterator, dropping requests the player cannot pay for when
 * charging is on. handleRequest obeys marker requests for critical sections and early tick ends.
 * When breaking with drops, each request waits a delay based on the hardness of the block in
 * place, and the player is sent a break-progress message.
 */
package com.jalmenix.rapidform.tasks;

import com.jalmenix.rapidform.RapidForm;
import com.jalmenix.rapidform.network.SMessageBlockBreakStatus;
import com.jalmenix.rapidform.util.IBlockPlacer;
import com.jalmenix.rapidform.util.ITickTask;
import com.jalmenix.rapidform.util.IUndoSession;
import com.jalmenix.rapidform.util.InventoryUtils;
import com.jalmenix.rapidform.util.SurvivalBlockPlacer;
import com.jalmenix.rapidform.util.UndoableBlockPlacer;

import java.util.Iterator;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BlockTaskInvoker implements ITickTask {

    public BlockTaskInvoker(BlockTask task, int delayTicks, boolean genUndo, boolean deductCharge, boolean drops, boolean fastPlacement) {
        _task = task;
        _delayTicks = delayTicks;
        _deduct = deductCharge;
        _breakBlock = drops;

        // The session is started and configured even when genUndo is false, but only the undoable
        // placer is given it.
        IUndoSession undoSession = RapidForm.instance.startUndoSession(task.getPlayer());
        undoSession.setRequireSame(task.getUndoRequireSame());
        if (genUndo)
        {
            _placer = new UndoableBlockPlacer(undoSession, fastPlacement);
        }
        else
        {
            _placer = new SurvivalBlockPlacer(fastPlacement);
        }
    }

    @Override
    public boolean continueExecuting() {
        ++_tickCount;

        // A null iterator means setup has not run yet. If setup fails because there is nothing to
        // place or nothing affordable, the task ends at once.
        if ((_blockIter == null) && !setup())
        {
            return false;
        }

        // The break message goes out at most once per request, because postAnimation clears
        // _showAnimation and only handleRequest sets it again.
        if (_delayLeft > 0) {
            if (_breakBlock && _showAnimation)
            {
                postAnimation();
            }
            --_delayLeft;
            return _nextRequest != null;
        }

        handleRequest(_blocksPerTick);
        return _nextRequest != null;
    }

    private boolean setup()
    {
        _blockIter = _task.getBlocks().iterator();
        // For example, 90 requests over 30 ticks gives 3 per tick, while 20 requests gives 0,
        // which is raised to 1.
        _blocksPerTick = _task.getBlocks().size() / TASK_TICK_LENGTH;
        if (_blocksPerTick < 1) {
            _blocksPerTick = 1;
        }
        // Any fixed delay, or breaking by hardness, forces one block per tick.
        if (_delayTicks > 0 || _breakBlock) {
            _blocksPerTick = 1;
        }
        _delayLeft = _delayTicks;

        if (!_blockIter.hasNext())
        {
            return false;
        }

        _nextRequest = getNext();
        if (_nextRequest == null)
        {
            return false;
        }

        if (_breakBlock)
        {
            // With drops, the first request waits according to the hardness of its own block
            // instead of the fixed delay.
            _delayLeft = _nextRequest.computeDelay(_task.getWorld());
        }

        return true;
    }

    /**
     * With charging on, a request is returned only if the wand has enough charge for its cost and
     * the inventory deduction succeeds. The charge is taken only after that. Requests that fail
     * either check are silently skipped, and null means the iterator ran out.
     */
    private BlockChangeRequest getNext()
    {
        while (_blockIter.hasNext())
        {
            BlockChangeRequest bcr = _blockIter.next();
            if (!_deduct)
            {
                return bcr;
            }
            else
            {
                int cost = bcr.computeCost(_task.getWorld());
                if (InventoryUtils.checkCharge(_task.getPlayer().field_71069_bz, _task._wandId, cost))
                {
                    if (InventoryUtils.deductInventory(_task.getPlayer(), bcr))
                    {
                        InventoryUtils.deductCharge(_task.getPlayer().field_71069_bz, _task._wandId, cost);
                        return bcr;
                    }
                }
            }
        }
        return null;
    }

    private void postAnimation()
    {
        _showAnimation = false;
        EntityPlayer player = _task.getPlayer();
        if (player instanceof EntityPlayerMP)
        {
            int entityId = _task.getPlayer().func_145782_y();
            SMessageBlockBreakStatus msg = new SMessageBlockBreakStatus();
            // Sends the dimension, the player's entity id, the remaining delay in ticks and the
            // target position.
            msg.setup(_task.getPlayer().func_130014_f_().field_73011_w.getDimension(), entityId, _delayLeft, _nextRequest.getPos());
            RapidForm.NETWORK.sendTo(msg, (EntityPlayerMP)player);
        }
    }

    private void handleRequest(int loop)
    {
        // Kept local, so a critical section ends with each call. While it is open the loop keeps
        // going past the batch limit, so everything between START_CRITICAL and END_CRITICAL is
        // placed in the same tick.
        boolean inCriticalSection = false;

        while ((loop > 0 || inCriticalSection) && (_nextRequest != null))
        {
            // Special marker processing.
            if (_nextRequest instanceof BCRMarker)
            {
                BCRMarker marker = (BCRMarker)_nextRequest;
                BCRMarker.Marker markerType = marker.getMarker();
                switch (markerType) {
                    case START_CRITICAL:
                        inCriticalSection = true;
                        break;
                    case END_CRITICAL:
                        inCriticalSection = false;
                        break;
                    case FLUSH_TICK:
                        if (inCriticalSection)
                        {
                            LOGGER.warn("Found skip marker when in critical section.");
                        }
                        // Ends the batch, but inside a critical section the loop still continues,
                        // which is why a warning is logged.
                        loop = 0;
                        break;
                    case FAST_PLACEMENT:
                        break;
                }
             }
            else
            {
                _placer.setBlock(_task.getWorld(), _nextRequest);
                // Only real placements count against the batch; markers are consumed without using
                // it up.
                --loop;
            }

            _nextRequest = getNext();

            // The delay is reset after every request, markers included. With drops, it follows the
            // hardness of the block at the next request's position.
            _delayLeft = _delayTicks;
            if (_breakBlock && (_nextRequest != null)) {
                _delayLeft = _nextRequest.computeDelay(_task.getWorld());
            }
            _showAnimation = true;
        }

    }

    // Number of ticks over which a task's blocks are spread.
    // 30 ticks = 1.5s.
    public static int TASK_TICK_LENGTH = 30;

    /**
     * Counts calls to continueExecuting.
     */
    private int _tickCount = 0;

    private final BlockTask _task;
    private final int _delayTicks;
    private final boolean _deduct;
    private final boolean _breakBlock;

    private Iterator<BlockChangeRequest> _blockIter;
    private final IBlockPlacer _placer;

    private BlockChangeRequest _nextRequest;
    private int _blocksPerTick;

    private int _delayLeft = 0;
    private boolean _showAnimation = true;

    private static final Logger LOGGER = LogManager.getLogger();
}
