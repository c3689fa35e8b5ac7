/*
 * Turns a subclass-computed list of positions into a block-placing tick task. start builds the
 * list and an iterator over it, and each continueExecuting call then places the next position into
 * the stored world with the default state. setBlock reads both _world and _defaultSetState, so
 * setWorld and setDefaultSetState are called before blocks are placed.
 */
package com.jalmenix.rapidform.tasks;

import com.jalmenix.rapidform.util.UndoableTickTask;

import java.util.Iterator;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class PreviewTickTask extends UndoableTickTask {
    private World _world;
    private IBlockState _defaultSetState;
    private Iterator<BlockPos> _blockIter;

    /**
     * Initialized means a world has been set; initialize() on its own does not change this.
     */
    public boolean isInitialized() { return _world != null; }

    public void setWorld(World world) {
        _world = world;
    }

    public abstract void initialize();

    public abstract List<BlockPos> computePreview()
    ;

    public boolean start() {
        List<BlockPos> blocks = computePreview();
        // A null list means nothing can be previewed, so the task reports that it did not start.
        if (blocks == null)
            return false;
        // Per-tick pacing is sized from the block count before iteration begins.
        computeActionsPerTick(blocks.size());
        _blockIter = blocks.iterator();
        // An empty list also returns false: with 0 positions there is nothing to place.
        return _blockIter.hasNext();
    }

    // Places one block per call; returns whether more blocks remain.
    public boolean continueExecuting() {
        // Guards calls made before start() has created an iterator.
        if (_blockIter == null)
            return false;

        if (_blockIter.hasNext()) {
            setBlock(_blockIter.next());
        }

        return _blockIter.hasNext();
    }

    @Override
    public boolean continueExecuting(World world) {
        // The world argument is ignored; blocks go to the world given through setWorld.
        return continueExecuting();
    }

    protected void setBlock(BlockPos pos) {
        setBlock(_world, pos, _defaultSetState);
    }

    protected PreviewTickTask(EntityPlayer player) {
        super(player);
    }

    protected World getWorld() { return _world; }
    protected void setDefaultSetState(IBlockState state) { _defaultSetState = state; }
    protected void setBlockIter(Iterator<BlockPos> iter) { _blockIter = iter; }
    protected Iterator<BlockPos> getBlockIter() { return _blockIter; }
}
