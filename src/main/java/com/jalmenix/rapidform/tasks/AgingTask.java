/*
 * Builds a list of block changes that age blocks in a cube around a start position. The
 * constructor reads the state at the start position, and initStates matches it against a fixed set
 * of candidate states, recording one target state and the states it may turn into. The constructor
 * then walks every position from TripleTraverser. Each position whose state equals the target is
 * queued, with probability chance, to change into a randomly picked alternate. If the start state
 * matches no candidate, the list stays empty, and getBlocks hands back whatever was built.
 */
package com.jalmenix.rapidform.tasks;

import com.jalmenix.rapidform.util.TripleTraverser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockRedSandstone;
import net.minecraft.block.BlockSandStone;
import net.minecraft.block.BlockStoneBrick;
import net.minecraft.block.BlockWall;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class AgingTask extends BlockTask
{
    public AgingTask(ItemStack wand, EntityPlayer player, BlockPos startIn, int radius, float chance)
    {
        super(player, wand);
        TripleTraverser traverser = new TripleTraverser(startIn.func_177958_n() - radius, startIn.func_177958_n() + radius + 1,
                startIn.func_177956_o() - radius, startIn.func_177956_o() + radius + 1,
                startIn.func_177952_p() - radius, startIn.func_177952_p() + radius + 1);

        Iterator<BlockPos> posIter = traverser.iterator();
        // initStates must run before the loop because the loop compares against _targetState and
        // picks from _alternates. Returning here leaves _blocks empty, so the task has nothing to
        // place.
        if (!initStates(getWorld(), startIn))
        {
            return;
        }

        while (posIter.hasNext())
        {
            BlockPos pos = posIter.next();
            IBlockState state = getWorld().func_180495_p(pos);

            // Equality covers the whole state including its properties, so a block already turned
            // into one of the alternates no longer matches and is left alone.
            if (state.equals(_targetState))
            {
                Random rand = new Random();

                // nextFloat is in [0, 1), so chance 0.25 changes about one matching block in four,
                // chance 0 changes none, and chance 1 or more changes all of them.
                if (rand.nextFloat() < chance)
                {
                    // Picks uniformly among the alternates. The list is never empty here, because
                    // every matching branch of initStates adds at least one alternate before
                    // returning true.
                    IBlockState newState = _alternates.get(rand.nextInt(_alternates.size()));
                    _blocks.add(new BlockChangeRequest(pos, newState));
                }
            }
        }
    }

    @Override
    public List<BlockChangeRequest> getBlocks()
    {
        return _blocks;
    }

    /**
     * Tries the candidates in order and stops at the first one equal to the start state, setting
     * _targetState and appending its alternates. When nothing matches it returns false and leaves
     * both fields untouched.
     */
    private boolean initStates(World world, BlockPos startIn)
    {
        // set aging sequences here
        IBlockState state = world.func_180495_p(startIn);
        IBlockState tmp;

        tmp = Blocks.field_150417_aV.func_176223_P();
        if (state.equals(tmp))
        {
            _targetState = tmp;
            _alternates.add(tmp.func_177226_a(BlockStoneBrick.field_176249_a, BlockStoneBrick.EnumType.CRACKED));
            _alternates.add(tmp.func_177226_a(BlockStoneBrick.field_176249_a, BlockStoneBrick.EnumType.MOSSY));
            return true;
        }

        // Only the SMOOTH variant matches, and it ages into the DEFAULT variant of the same block;
        // other variants fall through to the next candidate.
        tmp = Blocks.field_150322_A.func_176223_P().func_177226_a(BlockSandStone.field_176297_a, BlockSandStone.EnumType.SMOOTH);
        if (state.equals(tmp))
        {
            _targetState = tmp;
            _alternates.add(tmp.func_177226_a(BlockSandStone.field_176297_a, BlockSandStone.EnumType.DEFAULT));
            return true;
        }

        tmp = Blocks.field_180395_cM.func_176223_P().func_177226_a(BlockRedSandstone.field_176336_a, BlockRedSandstone.EnumType.SMOOTH);
        if (state.equals(tmp))
        {
            _targetState = tmp;
            _alternates.add(tmp.func_177226_a(BlockRedSandstone.field_176336_a, BlockRedSandstone.EnumType.DEFAULT));
            return true;
        }

        tmp = Blocks.field_150347_e.func_176223_P();
        if (state.equals(tmp))
        {
            _targetState = tmp;
            // Unlike the earlier cases, the alternate here is the default state of a different
            // block rather than a property change of the target.
            _alternates.add(Blocks.field_150341_Y.func_176223_P());
            return true;
        }

        tmp = Blocks.field_150346_d.func_176223_P();
        if (state.equals(tmp))
        {
            _targetState = tmp;
            _alternates.add(Blocks.field_150349_c.func_176223_P());
            return true;
        }

        tmp = Blocks.field_150463_bK.func_176223_P();
        if (state.equals(tmp))
        {
            _targetState = tmp;
            _alternates.add(tmp.func_177226_a(BlockWall.field_176255_P, BlockWall.EnumType.MOSSY));
            return true;
        }

        return false;
    }

    final private List<BlockChangeRequest> _blocks = new LinkedList<>();
    protected IBlockState _targetState;
    /**
     * Candidate replacement states. A state added twice would be picked twice as often, since the
     * choice is by index.
     */
    protected List<IBlockState> _alternates = new ArrayList<>();

}
