package com.jalmenix.rapidform.tasks;

import com.jalmenix.rapidform.util.BlockBounds;
import com.jalmenix.rapidform.util.RapidUtils;
import com.jalmenix.rapidform.util.TripleTraverser;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** Replace all blocks matching the find state inside the area bounded by the
 * frame block at the start position.
 *
 */
public class FindReplaceTask extends BlockTask {
    /**
     * Matching compares the block and its meta number from func_176201_c, not the whole state.
     */
    public FindReplaceTask(ItemStack wand, EntityPlayer player, BlockPos start, IBlockState find, IBlockState replace) {
        super(player, wand);

        Block findBlock = find.func_177230_c();
        int findMeta = findBlock.func_176201_c(find);
        setDefaultSetState(replace);

        IBlockState frameState = getWorld().func_180495_p(start);
        BlockBounds bounds = RapidUtils.findBoundedArea(getWorld(), start, frameState);
        // Returning here leaves _blocks empty when the frame encloses no volume.
        if (bounds.hasNoVolume()) {
            return;
        }
        // Find all blocks of this type and replace them.
        TripleTraverser traverser = TripleTraverser.createFromBoundsInclusive(bounds);
        for (BlockPos pos : traverser) {
            if (RapidUtils.stateEqual(getWorld(), pos, findBlock, findMeta)) {
                _blocks.add(new BlockChangeRequest(pos, replace));
            }
        }
    }

    @Override
    public List<BlockChangeRequest> getBlocks() {
        return _blocks;
    }

    private final List<BlockChangeRequest> _blocks = new LinkedList<>();

    private static final Logger LOGGER = LogManager.getLogger();
}
