/*
 * One planned block change: a position, a target state and whether it shows in previews.
 * Subclasses override getState, showInPreview, handlePlacement or computeCost to change how a
 * request is shown, priced or applied. computeCost and computeDelay both look at the block
 * currently at the position, not only at the target, so they give different results once the world
 * changes.
 */
package com.jalmenix.rapidform.tasks;

import com.jalmenix.rapidform.util.IUndoSession;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BlockChangeRequest
{
    public BlockChangeRequest(BlockPos pos, IBlockState state)
    {
        // Both shorter constructors make the request visible in previews.
        this(pos, state, true);
    }

    public BlockChangeRequest(int x, int y, int z, IBlockState state)
    {
        this(new BlockPos(x, y, z), state, true);
    }

    public BlockChangeRequest(BlockPos pos, IBlockState state, boolean showInPreview)
    {
        _pos = pos;
        _state = state;
        _showInPreview = showInPreview;
    }

    public int getX()
    {
        return _pos.func_177958_n();
    }
    public int getY() { return _pos.func_177956_o(); }
    public int getZ() { return _pos.func_177952_p(); }

    public BlockPos getPos() { return _pos; }
    public IBlockState getState() { return _state; }
    public boolean showInPreview() { return _showInPreview; }

    @Override
    public String toString()
    {
        return "BlockChangeRequest{" +
                "_pos=" + _pos +
                ", _state=" + _state +
                ", _showInPreview=" + _showInPreview +
                '}';
    }

    public boolean handlePlacement(World world, IUndoSession undoSession) {
        assert _state != null;
        // The assert only runs when assertions are enabled, and the method reports true in every
        // case.
        world.func_175656_a(_pos, _state);
        return true;
    }

    /**
     * Charges 1 for placing any state other than the Blocks.field_150350_a default. It adds
     * hardness / 0.5 of the block being replaced, unless that block is Blocks.field_150350_a or
     * func_176200_f returns true for it.
     */
    public int computeCost(World world)
    {
        int cost = 0;
        if (!Blocks.field_150350_a.func_176223_P().equals(this.getState()))
        {
            ++cost;
        }

        final IBlockState currentState = world.func_180495_p(getPos());
        final Block block = currentState.func_177230_c();
        float hardness = block.func_176195_g(currentState, world, getPos());
        if (!block.equals(Blocks.field_150350_a) && !block.func_176200_f(world, getPos()))
        {
            // The compound assignment casts the sum back to int, truncating it. Placing a block
            // over one of hardness 1.2 gives (int)(1 + 2.4) = 3.
            cost += hardness / 0.5;
        }
        LOGGER.debug("Block charge cost {} for type {}", cost, block.func_149732_F());
        return cost;
    }

    /**
     * Delay in ticks is hardness × 20 of the block now at the position, truncated to int. Hardness
     * 1.5 gives 30. Blocks.field_150350_a, or a block for which func_176200_f returns true, gives
     * 0.
     */
    public int computeDelay(World world)
    {
        int delay = 0;

        final IBlockState currentState = world.func_180495_p(getPos());
        final Block block = currentState.func_177230_c();
        float hardness = block.func_176195_g(currentState, world, getPos());
        if (!block.equals(Blocks.field_150350_a) && !block.func_176200_f(world, getPos()))
        {
            delay += hardness * 20.0f;
        }
        LOGGER.debug("Block delay time {} for type {}", delay, block.func_149732_F());
        return delay;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // Requires the exact same class, so a subclass instance never equals a plain request with
        // the same fields.
        if (o == null || getClass() != o.getClass()) return false;

        BlockChangeRequest that = (BlockChangeRequest) o;

        if (_showInPreview != that._showInPreview) return false;
        if (!_pos.equals(that._pos)) return false;
        return _state.equals(that._state);

    }

    @Override
    public int hashCode()
    {
        // Hashes the same three fields that equals compares, so equal requests hash alike.
        int result = _pos.hashCode();
        result = 31 * result + _state.hashCode();
        result = 31 * result + (_showInPreview ? 1 : 0);
        return result;
    }

    /**
     * For subclasses that supply their state by other means. It leaves _state null and the preview
     * flag true.
     */
    protected BlockChangeRequest(BlockPos pos)
    {
        _pos = pos;
        _state = null;
        _showInPreview = true;
    }

    private final BlockPos _pos;
    private final IBlockState _state;
    private final boolean _showInPreview;
    private static final Logger LOGGER = LogManager.getLogger();
}
