/*
 * A change request that takes its target state and optional tile-entity data from a BlockEntry
 * instead of from its own fields. Placement sets that state and then, if the entry carries tile
 * data, creates a tile entity for the state, loads the data into it and sets it at the same
 * position. Entries whose state is null, or is the very instance of the Blocks.field_150350_a
 * default state, are hidden from previews.
 */
package com.jalmenix.rapidform.tasks;

import com.jalmenix.rapidform.util.BlockEntry;
import com.jalmenix.rapidform.util.IUndoSession;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BCRBlockEntry extends BlockChangeRequest
{
    @SuppressWarnings("UnusedDeclaration")
    private static final Logger LOGGER = LogManager.getLogger();

    public BCRBlockEntry (BlockPos pos, BlockEntry entry)
    {
        // The one-argument base constructor leaves the base state null and the preview flag true,
        // so every state read goes through the getState override below.
        super(pos);
        _entry = entry;
    }

    @Override
    public IBlockState getState()
    {
        return _entry.getState();
    }

    @Override
    public boolean showInPreview()
    {
        // The first test is by reference, not equals. Any other state falls back to the base flag,
        // which this constructor leaves true.
        if ((_entry.getState() == Blocks.field_150350_a.func_176223_P()) ||
                (_entry.getState() == null))
        {
            return false;
        }
        else
        {
            return super.showInPreview();
        }
    }

    @Override
    public boolean handlePlacement(World world, IUndoSession undoSession)
    {
        IBlockState state = getState();
        // The block is placed first so the tile entity built next is attached to the newly set
        // state. The method reports true in every case.
        world.func_175656_a(getPos(), state);
        if (_entry.getTileData() != null)
        {
            Block block = state.func_177230_c();
            TileEntity tileEntity = block.createTileEntity(world, state);
            tileEntity.func_145839_a(_entry.getTileData());
            world.func_175690_a(getPos(), tileEntity);
        }

        return true;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("BCRBlockEntry {");
        builder.append(" x=").append(getPos().func_177958_n());
        builder.append(", y=").append(getPos().func_177956_o());
        builder.append(", z=").append(getPos().func_177952_p());
        builder.append(", state=").append(_entry.getState());
        builder.append(", tileDate").append(_entry.getTileData());

        return builder.toString();
    }

    private BlockEntry _entry;

}
