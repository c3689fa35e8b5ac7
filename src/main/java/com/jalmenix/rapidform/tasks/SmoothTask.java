/*
 * Computes, at construction, the block changes that smooth the ground around worldCenter. A
 * SurfaceMapper over the given width and shape loads heights from the player's world, and its
 * smoothGround fills a queue with BlockChangeRequest entries. Those entries are copied into the
 * list that getBlocks returns.
 */
package com.jalmenix.rapidform.tasks;

import com.jalmenix.rapidform.util.BlockDictionary;
import com.jalmenix.rapidform.util.RapidUtils;
import com.jalmenix.rapidform.util.SurfaceMapper;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

public class SmoothTask extends BlockTask
{
    public SmoothTask(ItemStack wand, EntityPlayer player, BlockPos worldCenter, int width, RapidUtils.Shape dimensions, int smoothRadius, BlockDictionary.TYPE fill, BlockDictionary.TYPE crust) {
        super(player, wand);
        // A null fill or crust type becomes a null block state that is passed straight to
        // smoothGround. A non-null type is looked up in the BlockDictionary singleton's set for
        // that type.
        final IBlockState fillBlock = (fill == null) ? null : BlockDictionary.getInstance().getBlockSet(fill).getBlock();
        final IBlockState crustBlock = (crust == null) ? null : BlockDictionary.getInstance().getBlockSet(crust).getBlock();

        SurfaceMapper mapper = new SurfaceMapper(worldCenter, width, dimensions);
        mapper.loadHeights(getWorld());

        Queue<BlockChangeRequest> blocks = new LinkedList<>();
        mapper.smoothGround(getWorld(), smoothRadius, fillBlock, crustBlock, blocks);
        _blocks.addAll(blocks);
    }

    /**
     * Returns the full queue of blocks we've set
     *
     * @return A list of block positions and their internal representations
     */
    @Override
    public List<BlockChangeRequest> getBlocks() {
        return _blocks;
    }

    @Override
    public boolean getUndoRequireSame() {
        return false;
    }

    private final List<BlockChangeRequest> _blocks = new LinkedList<>();
}
