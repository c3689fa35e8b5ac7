/*
 * Plans the removal of a connected region. SpiderTraverser starts at the start position, is
 * bounded by a box built from the given extents and facing, and collects positions. Each collected
 * position becomes a request to set the Blocks.field_150350_a default state. With anyType the
 * traverser is given null instead of the start block's state.
 */
package com.jalmenix.rapidform.tasks;

import com.jalmenix.rapidform.util.BlockBounds;
import com.jalmenix.rapidform.util.SpiderTraverser;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BreakerTask extends BlockTask
{
    public BreakerTask(ItemStack wand, EntityPlayer player, BlockPos startIn, int left, int right,
                       int below, int above, int depth, EnumFacing direction, boolean anyType)
    {
        super(player, wand);

        IBlockState targetState = (anyType)?null:getWorld().func_180495_p(startIn);
        BlockBounds bounds = BlockBounds.createFromDimensions(startIn, left, right, below, above, depth, direction);

        SpiderTraverser sp = new SpiderTraverser(getWorld(), startIn, targetState, bounds);
        sp.process();
        IBlockState air = Blocks.field_150350_a.func_176223_P();
        // Records that state as the task's default through the deprecated setter, so
        // getDefaultState returns it.
        setDefaultSetState(air);
        for (BlockPos entry : sp)
        {
            _blocks.add(new BlockChangeRequest(entry, air));
        }
    }

    boolean breakFirst()
    {
        return true;
    }
    boolean dropBlock()
    {
        return true;
    }

    @Override
    public List<BlockChangeRequest> getBlocks()
    {
        return _blocks;
    }

    /**
     * Requests keep the order in which SpiderTraverser yields positions, and that is the order the
     * invoker works through them.
     */
    final private LinkedList<BlockChangeRequest> _blocks = new LinkedList<>();
    private static final Logger LOGGER = LogManager.getLogger();

}
