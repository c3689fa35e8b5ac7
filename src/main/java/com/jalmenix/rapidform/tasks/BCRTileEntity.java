/*
 * A change request for a block that comes with tile-entity data. Placement sets the state and
 * then, when the stored NBT compound is not null, creates a fresh tile entity for that state,
 * reads the compound into it and sets it at the same position. With a null compound it acts like a
 * plain state placement, and it always reports success.
 */
package com.jalmenix.rapidform.tasks;

import com.jalmenix.rapidform.util.IUndoSession;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BCRTileEntity extends BlockChangeRequest
{

    public BCRTileEntity(BlockPos pos, IBlockState state, NBTTagCompound tagCompound)
    {
        super(pos, state);
        _tagCompound = tagCompound;
    }

    @Override
    public boolean handlePlacement(World world, IUndoSession undoSession)
    {
        IBlockState state = getState();
        // The block must be set before the tile entity is attached, or the tile entity would sit
        // on whatever block was there before.
        world.func_175656_a(getPos(), state);
        if (_tagCompound != null)
        {
            Block block = state.func_177230_c();
            TileEntity tileEntity = block.createTileEntity(world, state);
            tileEntity.func_145839_a(_tagCompound);
            world.func_175690_a(getPos(), tileEntity);
        }

        return true;
    }

    private final NBTTagCompound _tagCompound;

}
