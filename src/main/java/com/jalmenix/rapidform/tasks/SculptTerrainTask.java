/*
 * Plans raising or lowering an area. The fill and surface types resolve to their sets' full-block
 * states, and a null type stays null. A run of flush markers is queued first as the delay, then a
 * SurfaceMapper loads the area's heights and, for a nonzero change, appends the height-change
 * requests after the markers. getUndoRequireSame reports false.
 */
package com.jalmenix.rapidform.tasks;

import com.jalmenix.rapidform.util.BlockDictionary;
import com.jalmenix.rapidform.util.RapidUtils;
import com.jalmenix.rapidform.util.SurfaceMapper;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

/** Raise or lower the terrain of an area, after an optional delay, using the
 * given fill and surface blocks.
 *
 */
public class SculptTerrainTask extends BlockTask {

    public SculptTerrainTask(ItemStack wand, EntityPlayer player,
                             BlockPos start, int areaRadius, int heightChange,
                             RapidUtils.Shape shape, int delaySecs,
                             BlockDictionary.TYPE fill, BlockDictionary.TYPE surface) {
        super(player, wand);
        IBlockState fillState = fill == null ? null : BlockDictionary.getInstance().getBlockSet(fill).getBlock();
        IBlockState surfaceState = surface == null ? null : BlockDictionary.getInstance().getBlockSet(surface).getBlock();
        setDefaultSetState(surfaceState);

        // 20 flush markers per second of delay.
        for (int i = 0; i < delaySecs * 20; ++i) {
            _blocks.add(BCRMarker.FLUSH_MARKER);
        }

        SurfaceMapper mapper = new SurfaceMapper(start, areaRadius, shape);
        mapper.loadHeights(getWorld());

        // A zero change leaves only the markers, so the task then holds a delay with no edits.
        if (heightChange != 0) {
            mapper.changeHeight(getWorld(), heightChange, _blocks, fillState, surfaceState);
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
}
