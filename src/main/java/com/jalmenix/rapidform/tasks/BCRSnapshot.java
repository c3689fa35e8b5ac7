/*
 * A change request that puts back a block recorded in a Forge BlockSnapshot, at the snapshot's own
 * position. Placement calls restore on the snapshot instead of writing a state through the given
 * world, always reports success, and the request is never shown in previews.
 */
package com.jalmenix.rapidform.tasks;

import com.jalmenix.rapidform.util.IUndoSession;

import net.minecraft.world.World;
import net.minecraftforge.common.util.BlockSnapshot;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BCRSnapshot extends BlockChangeRequest
{
    private static final Logger LOGGER = LogManager.getLogger();

    public BCRSnapshot(BlockSnapshot blockSnapshot)
    {
        super(blockSnapshot.getPos());
        _blockSnapshot = blockSnapshot;
    }

    @Override
    public boolean showInPreview()
    {
        return false;
    }

    @Override
    public boolean handlePlacement(World world, IUndoSession undoSession)
    {
        _blockSnapshot.restore(true);
        return true;
    }

    private final BlockSnapshot _blockSnapshot;

    @Override
    public String toString()
    {
        return "BCRSnapshot{" +
                "_blockSnapshot=" + _blockSnapshot +
                '}';
    }
}
