/*
 * Plans a road as a series of slices along a path. The constructor stores sizes and style, loads
 * block states, then plans either a straight run along facing or a cubic curve through waypoints.
 * Both routes turn the path into per-slice surface heights, optionally cut at a drop-off, smoothed
 * and clamped. planPath then adds, for each row position of each slice, under-blocks, a column, a
 * top chosen by getSlope and two air clearances. initState must run before planning, since every
 * request uses the states it sets.
 */
package com.jalmenix.rapidform.tasks;

import com.jalmenix.rapidform.util.BlockDictionary;
import com.jalmenix.rapidform.util.RapidUtils;
import com.jalmenix.rapidform.util.Smoother;
import com.jalmenix.rapidform.util.SurfaceUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import net.minecraft.block.BlockStairs;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** Plans a road either straight along a facing or curved through waypoints.
 * Supports stopping at a drop-off and planning blocks to the sides.
 *
 */
public class RoadTask extends BlockTask {

    /**
     * BLOCK tops every slice with the full block, SLAB raises some slices by one with a slab top,
     * and STAIRS puts forward or backward stairs on rising or falling slices.
     */
    public enum STYLE {
        BLOCK,
        SLAB,
        STAIRS
    }

    public RoadTask(ItemStack wand, EntityPlayer player, BlockPos start, EnumFacing facing,
                    int distance, int smoothness, BlockDictionary.TYPE type,
                    STYLE style, int leftSide, int rightSide, int height, int depth,
                    boolean stopAtDropOff, List<BlockPos> waypoints) {
        super(player, wand);
        _leftSide = leftSide;
        _rightSide = rightSide;
        _height = height;
        _depth = depth;
        _facing = facing;
        _style = style;
        _stopAtDropOff = stopAtDropOff;

        // States load before the default set state and planning, because both read _state.
        initState(facing, type, style);
        setDefaultSetState(_state);

        // A null or empty waypoint list gives a straight road; distance is used only on that
        // route.
        if (waypoints == null || waypoints.size() == 0) {
            planStraightRoad(player, start, distance, smoothness);
        } else {
            planCurvedRoad(player, waypoints, smoothness);
        }
    }

    @Override
    public List<BlockChangeRequest> getBlocks() {
        return _blocks;
    }

    private void planStraightRoad(EntityPlayer player, BlockPos start, int distance, int smoothness) {
        // One height per slice along facing, sampled across the road's left and right widths.
        _heights = SurfaceUtils.getHeightsAlongFacing(player.func_130014_f_(), start, _facing,
                distance, _leftSide, _rightSide);

        if (_stopAtDropOff) {
            _heights = SurfaceUtils.stopAtDropOff(_heights, 4);
        }

        if (smoothness != 0) {
            // Smoothing is anchored on the start's y with a fixed 30, and runs for any nonzero
            // smoothness, negative included.
            _heights = Smoother.smooth(_heights, start.func_177956_o(), 30, smoothness);
        }
        // The straight road is always clamped to 2 through 256, smoothed or not.
        Smoother.clamp(_heights, 2, 256);

        List<BlockPos> xzPath = new ArrayList<>();
        for (int i = 0; i < _heights.length; ++i) {
            // One path position per height, i steps along facing, so heights cut short at a
            // drop-off also shorten the road.
            xzPath.add(start.func_177967_a(_facing, i));
        }
        planPath(xzPath, _facing, _heights, _blocks);
    }

    private void planCurvedRoad(EntityPlayer player, List<BlockPos> waypoints, int smoothness) {
        // Fit the curve.
        List<BlockPos> xzPath = new LinkedList<>();
        // The cubic fit fills xzPath in place, and the heights are then sampled along it.
        RapidUtils.curveFit(waypoints, _facing, RapidUtils.FIT_TYPE.CUBIC, xzPath);
        _heights = SurfaceUtils.getHeightsAlongPath(player.func_130014_f_(), xzPath, _facing, _leftSide, _rightSide);

        // Now plan out the road.
        if (smoothness > 0) {
            // Smoothing here is anchored on the first waypoint's y with a fixed 10, and runs only
            // for positive smoothness; unsmoothed heights are not clamped on this route.
            _heights = Smoother.smooth(_heights, waypoints.get(0).func_177956_o(), 10, smoothness);
            Smoother.clamp(_heights, 2, 256);
        }
        planPath(xzPath, _facing, _heights, _blocks);
    }

    private void planPath(Collection<BlockPos> xzPath, EnumFacing facing,
                          int[] heights, Collection<BlockChangeRequest> blocks) {
        // idx walks heights in step with the path, so heights must have an entry for each path
        // position.
        int idx = 0;
        for (BlockPos pos : xzPath) {
            BlockPos[] rowBlocks = SurfaceUtils.getBlockRow(pos, facing, _leftSide, _rightSide);

            BlockStateHeight stateHeight = getSlope(idx, heights);
            for (BlockPos rowBlock : rowBlocks) {
                // Build road block for this path.
                int height = stateHeight._height;
                // Each row position keeps its own x and z but takes the slice's height, so every
                // row across the road is level.
                BlockPos tmp = new BlockPos(rowBlock.func_177958_n(), height, rowBlock.func_177952_p());

                // Create underblocks if necessary.
                BlockPos depthBlocks = tmp;
                for (int i = 0; i < _depth; ++i) {
                    // Under-blocks start one below the road height: height 64 with _depth 2 plans
                    // 63 and 62.
                    depthBlocks = depthBlocks.func_177977_b();
                    blocks.add(new BlockChangeRequest(depthBlocks, _state));
                }

                // Create the vertical column if needed
                for (int i = 0; i < _height; ++i) {
                    // The column runs from the road height upward and leaves tmp one above it:
                    // height 64 with _height 1 plans 64 and puts the top at 65; with _height 0 the
                    // top goes at 64.
                    blocks.add(new BlockChangeRequest(tmp, _state));
                    tmp = tmp.func_177984_a();
                }

                blocks.add(new BlockChangeRequest(tmp, stateHeight._state));
                for (int i = 2; i > 0; --i) {
                    // Air goes at tmp plus 2 and then plus 1, which is 67 and 66 in the example
                    // above.
                    blocks.add(new BlockChangeRequest(tmp.func_177981_b(i), _airState, false));
                }
            }
            ++idx;
        }
    }

    /**
     * Picks the top state and height for a slice by style; BLOCK keeps the plain height, and the
     * final return covers any style not listed.
     */
    private BlockStateHeight getSlope(int index, int[] heights) {
        switch (_style) {
            case BLOCK:
                return new BlockStateHeight(_state, heights[index]);
            case SLAB:
                return getSlabSlope(index, heights);
            case STAIRS:
                return getStairSlope(index, heights);
        }
        return new BlockStateHeight(_state, heights[index]);
    }

    private BlockStateHeight getSlabSlope(int index, int[] heights) {
        // First and last as block heights.
        if (index == 0) {
            // End slices stay full blocks, which also keeps the reads of index - 1 and index + 1
            // inside the array.
            return new BlockStateHeight(_state, heights[index]);
        }
        if (index == heights.length - 1) {
            return new BlockStateHeight(_state, heights[index]);
        }

        int last = heights[index - 1];
        int current = heights[index];
        int next = heights[index + 1];

        // See if we need to add a slab.
        if (last == current && current < next) {
            // A flat stretch that starts rising, as 64, 64, 65, gets a slab at 65, and a drop that
            // levels off, as 65, 64, 64, also gets a slab at 65; other slices keep a full block.
            return new BlockStateHeight(_slabState, heights[index] + 1);
        } else if (last > current && current == next) {
            // Again, add a slab if needed
            return new BlockStateHeight(_slabState, heights[index] + 1);
        } else {
            return new BlockStateHeight(_state, heights[index]);
        }
    }

    private BlockStateHeight getStairSlope(int index, int[] heights) {
        // First and last as block heights.
        if (index == 0) {
            // End slices stay full blocks, which also keeps the neighbour reads inside the array.
            return new BlockStateHeight(_state, heights[index]);
        }
        if (index == heights.length - 1) {
            return new BlockStateHeight(_state, heights[index]);
        }

        int last = heights[index - 1];
        int current = heights[index];
        int next = heights[index + 1];

        // See if we need to add a stair.
        if (last < current && (current == next || current < next)) {
            // A slice that rose from the previous one and does not fall to the next, as 63, 64, 64
            // or 63, 64, 65, gets the forward stair.
            return new BlockStateHeight(_stairStateForward, heights[index]);
        } else if (last <= current && last != current || current <= next) {
            return new BlockStateHeight(_state, heights[index]);
        } else {
            // Descending, use the backward stair.
            return new BlockStateHeight(_stairStateBackward, heights[index]);
        }
    }
    /**
     * Loads the block set's states and then nulls the ones the style never uses. Where the set has
     * no slab or stair, the full block stands in.
     */
    private void initState(EnumFacing facing, BlockDictionary.TYPE type, STYLE style) {
        BlockDictionary.BlockSet set = BlockDictionary.getInstance().getBlockSet(type);
        _state = set.getBlock();
        _slabState = set.getSlab() != null ? set.getSlab() : _state;
        _stairStateForward = set.getStair();

        if (_stairStateForward != null) {
            // The backward stair is the forward stair with the same property set to
            // facing.func_176734_d().
            _stairStateForward = _stairStateForward.func_177226_a(BlockStairs.field_176309_a, facing);
            _stairStateBackward = _stairStateForward.func_177226_a(BlockStairs.field_176309_a, facing.func_176734_d());
        } else {
            // Without a stair in the set, both directions fall back to the full block, so STAIRS
            // style still plans solid tops.
            _stairStateForward = _stairStateBackward = _state;
        }

        switch (style) {
            case BLOCK:
                _slabState = null;
                _stairStateForward = null;
                _stairStateBackward = null;
                break;
            case SLAB:
                _stairStateForward = null;
                _stairStateBackward = null;
                break;
            case STAIRS:
                _slabState = _state;    // Stairs style uses the full block in place of slabs.
                break;
        }
    }


    /**
     * Pairs the top state for a slice with the y it goes at; slab tops carry a height one above
     * the slice.
     */
    private class BlockStateHeight {
        BlockStateHeight(IBlockState state, int height) {
            _state = state;
            _height = height;
        }
        final IBlockState _state;
        final int _height;
    }


    private IBlockState _state;
    private IBlockState _slabState = null;
    private IBlockState _stairStateForward = null;
    private IBlockState _stairStateBackward = null;
    private final IBlockState _airState = Blocks.field_150350_a.func_176223_P();

    /**
     * Per-slice road heights, replaced by each cutting and smoothing step; planPath reads them by
     * path index.
     */
    private int[] _heights;
    private final int _leftSide;
    private final int _rightSide;
    /**
     * Column blocks per row position, from the road height up, below the top state.
     */
    private final int _height;
    /**
     * Blocks planned below the road height at each row position.
     */
    private final int _depth;
    private final EnumFacing _facing;
    private final STYLE _style;
    private final boolean _stopAtDropOff;
    private final List<BlockChangeRequest> _blocks = new LinkedList<>();
    private static final Logger LOGGER = LogManager.getLogger();
}
