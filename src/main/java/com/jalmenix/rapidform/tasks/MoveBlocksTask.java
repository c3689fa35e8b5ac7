/*
 * Plans moving a connected group of blocks. A SpiderTraverser from start, bounded by radius and
 * shape, collects the positions the inner SpiderMatcher accepts under the chosen MATCH mode. Each
 * position gets an air request at its old spot and a request copying its current state to the spot
 * distance steps along facing. Every removal is listed before any placement, so a block moved onto
 * another moved block's old spot is not erased by that block's later removal.
 */
package com.jalmenix.rapidform.tasks;

import com.jalmenix.rapidform.util.RapidUtils;
import com.jalmenix.rapidform.util.SpiderTraverser;
import com.jalmenix.rapidform.util.SurfaceFinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Move the matching blocks by a distance along the given facing.
 *
 * Done in two passes - one for the removal and one for the placement into the
 * new position.
 *
 */
public class MoveBlocksTask extends BlockTask {

    /**
     * ANY takes every position the walk reaches, NOT_AIR skips positions equal to the air default
     * state, and NOT_SURFACE also skips positions SurfaceFinder treats as a natural surface.
     */
    public enum MATCH {
        ANY, NOT_AIR, NOT_SURFACE
    }

    public MoveBlocksTask(ItemStack wand, EntityPlayer player, BlockPos start,
                          EnumFacing facing, int distance, RapidUtils.Solid shape, int radius,
                          MATCH match) {
        super(player, wand);
        _match = match;
        _air = Blocks.field_150350_a.func_176223_P();

        SpiderTraverser traverser = new SpiderTraverser(getWorld(), start,
                new SpiderMatcher(), radius, shape);
        traverser.process();

        Iterator<BlockPos> spiderIter = traverser.iterator();
        ArrayList<BlockPos> toMove = new ArrayList<>();
        while (spiderIter.hasNext()) {
            toMove.add(spiderIter.next());
        }

        // Kludge - have to sort from higher to lower so higher blocks get
        // removed first. Could make this nicer...
        Collections.sort(toMove, new Comparator<BlockPos>() {
            @Override
            public int compare(BlockPos o1, BlockPos o2) {
                // Subtracting o1's y from o2's gives descending order: y 70 against y 64 yields
                // -6, so 70 sorts first.
                return o2.func_177956_o() - o1.func_177956_o();
            }
        });

        Deque<BlockChangeRequest> removeList = new LinkedList<BlockChangeRequest>();
        Deque<BlockChangeRequest> addList = new LinkedList<BlockChangeRequest>();
        int size = 0;
        for (BlockPos pos : toMove) {
            // The state is read while building the plan, before any request is applied, so it is
            // the block's state at its old spot.
            IBlockState state = getWorld().func_180495_p(pos);
            removeList.add(new BlockChangeRequest(pos, _air));

            BlockPos newPos = pos.func_177967_a(facing, distance);
            // push adds each placement at the front, so placements end up in reverse removal
            // order; removals at y 70, 65, 64 give placements at the moved 64, 65, 70.
            addList.push(new BlockChangeRequest(newPos, state));
            ++size;
        }

        // All removals come first, then the placements.
        _blocks = new ArrayList<>(size * 2);
        _blocks.addAll(removeList);
        _blocks.addAll(addList);
    }

    @Override
    public List<BlockChangeRequest> getBlocks() {
        return _blocks;
    }

    @Override
    public boolean getUndoRequireSame() {
        return false;
    }

    private class SpiderMatcher implements SpiderTraverser.Matcher {
        @Override
        public boolean matches(World world, BlockPos pos) {
            IBlockState state = world.func_180495_p(pos);
            switch (_match) {
                case ANY:
                    return true;
                case NOT_AIR:
                    return !world.func_180495_p(pos).equals(_air);
                case NOT_SURFACE:
                    return !SurfaceFinder.isSurface(world, pos, state, SurfaceFinder.Type.NATURAL) 
                            && !state.equals(_air);
            }
            return false;
        }
    }

    private IBlockState _air;
    private MATCH _match;
    private List<BlockChangeRequest> _blocks;
}
