/*
 * Before a region is overwritten, records a snapshot of each position and a request to put the
 * shim state there. Local positions from the traverser pass through the RotateTransformer to world
 * positions. They are bucketed by RapidUtils.getBlockPriority of what stands there, then drained
 * bucket by bucket in index order. getOriginal reads the snapshots back by world position.
 */
package com.jalmenix.rapidform.util;

import com.jalmenix.rapidform.tasks.BlockChangeRequest;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3i;
import net.minecraft.world.World;
import net.minecraftforge.common.util.BlockSnapshot;

public class RegionRecorder {
    public RegionRecorder(Vec3i bounds, RotateTransformer transformer, IBlockState shim) {
        _transformer = transformer;
        _shim = shim;

        // Scan top to bottom; positions are then grouped by block priority and handled in priority order
        TripleTraverser traverser = new TripleTraverser(0, bounds.func_177958_n(), bounds.func_177956_o() - 1, -1, 0, bounds.func_177952_p());
        traverser.setOrder(0, 2, 1);

        _iter = traverser.iterator();

        _removeLists = RapidUtils.createPriorityLists();
    }

    /**
     * Single use: the iterator and buckets are consumed, so a second call adds nothing. Bucketing
     * finishes before any snapshot is taken.
     */
    public void record(World world, List<BlockChangeRequest> blocks) {
        while (_iter.hasNext()) {
            BlockPos worldPos = _transformer.transform(_iter.next());
            IBlockState originalState = world.func_180495_p(worldPos);
            int priority = RapidUtils.getBlockPriority(originalState);
            _removeLists.get(priority).add(worldPos);
        }

        BlockPos worldPos = getNextPos();
        while (worldPos != null) {
            recordBlock(world, worldPos, blocks);
            worldPos = getNextPos();
        }
    }

    /**
     * Returns null for a position that was not recorded.
     */
    public BlockSnapshot getOriginal(BlockPos worldPos) {
        return _record.get(worldPos);
    }

    /**
     * Polls the first non-empty bucket, discarding empty ones from the front: buckets [], [a, b],
     * [c] yield a, b, c, then null.
     */
    private BlockPos getNextPos() {
        while (!_removeLists.isEmpty()) {
            if (!_removeLists.get(0).isEmpty()) {
                return _removeLists.get(0).poll();
            }

            _removeLists.remove(0);
        }

        return null;
    }

    private void recordBlock(World world, BlockPos worldPos, List<BlockChangeRequest> blocks) {
        BlockSnapshot snapshot = BlockSnapshot.getBlockSnapshot(world, worldPos);
        blocks.add(new BlockChangeRequest(worldPos, _shim, false));
        _record.put(worldPos, snapshot);
    }

    private final Map<BlockPos, BlockSnapshot> _record = new HashMap<>();

    private final List<Queue<BlockPos>> _removeLists;

    private final RotateTransformer _transformer;
    private final IBlockState _shim;
    private final Iterator<BlockPos> _iter;
}
