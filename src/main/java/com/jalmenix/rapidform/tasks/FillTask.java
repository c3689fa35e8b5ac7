/*
 * Plans a fill of the region a SpiderTraverser reaches from start within radius and shape,
 * queueing a change to the fill state for each reached position that holds one of two fixed Blocks
 * constants or passes the world's func_175623_d or the block's func_176200_f check. Whether fill
 * is null picks the matcher that steers the walk. All requests are built in the constructor, and
 * getBlocks returns that same list.
 */
package com.jalmenix.rapidform.tasks;

import com.jalmenix.rapidform.util.RapidUtils;
import com.jalmenix.rapidform.util.SpiderTraverser;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** Fill an area with the given block type. A null fill spreads through water
 * and air instead of air only.
 *
 */
public class FillTask extends BlockTask {
    public FillTask(ItemStack wand, EntityPlayer player, BlockPos start, int radius, RapidUtils.Solid shape, IBlockState fill) {
        super(player, wand);

        SpiderTraverser traverser;
        // A non-null fill walks only through AirMatcher positions; a null fill walks with
        // WaterAirMatcher, and every queued request then carries a null state.
        if (fill != null) {
            traverser = new SpiderTraverser(getWorld(), start, new SpiderTraverser.AirMatcher(start), radius, shape);
        } else {
            traverser = new SpiderTraverser(getWorld(), start, new SpiderTraverser.WaterAirMatcher(start, true), radius, shape);
        }
        setDefaultSetState(fill);

        for (BlockPos blockPos : traverser) {
            IBlockState state = getWorld().func_180495_p(blockPos);
            Block block = state.func_177230_c();
            // The matcher only decides where the walk goes; this test filters each visited
            // position again before it is queued.
            if (block.equals(Blocks.field_150355_j) || block.equals(Blocks.field_150358_i)
                    || (getWorld().func_175623_d(blockPos) || block.func_176200_f(getWorld(), blockPos))) {
                _blocks.add(new BlockChangeRequest(blockPos, fill));
            }
        }
    }

    @Override
    public List<BlockChangeRequest> getBlocks() {
        return _blocks;
    }

    @Override
    public boolean getUndoRequireSame() {
        return false;
    }


    private final LinkedList<BlockChangeRequest> _blocks = new LinkedList<>();

    private static final Logger LOGGER = LogManager.getLogger();
}
