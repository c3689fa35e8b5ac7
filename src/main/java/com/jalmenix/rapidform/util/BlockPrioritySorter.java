/*
 * Groups block change requests into five priority buckets by the block in each request's state,
 * then flattens them into one ordered list. Callers add requests and then call flattenTo or
 * flattenToBottomUp; both emit bucket 4 first and bucket 0 last. flattenTo reverses each bucket,
 * and for bucket 1 it pairs the two halves of doors, double plants and beds, wrapping each pair in
 * start and end marker requests. flattenToBottomUp keeps insertion order and does no pairing.
 * Nothing in this class empties the buckets, so flattening a second time emits the same requests
 * again.
 */
package com.jalmenix.rapidform.util;

import com.jalmenix.rapidform.tasks.BlockChangeRequest;

import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBed;
import net.minecraft.block.BlockDoor;
import net.minecraft.block.BlockDoublePlant;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BlockPrioritySorter {
    /**
     * Marker request with a null position and null state; flattenTo puts it just before the
     * requests of one paired block, and they run until an EndContinuousMarker.
     */
    public static class StartContinuousMarker extends BlockChangeRequest {
        public StartContinuousMarker() { super(null, null); }
    };
    /**
     * Closes the group opened by a StartContinuousMarker; like it, it carries a null position and
     * null state.
     */
    public static class EndContinuousMarker extends BlockChangeRequest {
        public EndContinuousMarker() { super(null, null); }
    };

    /**
     * One deque per priority, indexed directly by the value getBlockPriority returns (0 to 4).
     */
    private final List<Deque<BlockChangeRequest>> _lists;

    public BlockPrioritySorter() {
        _lists = new ArrayList<>();
        // The bucket count must cover every value getBlockPriority can return, because add indexes
        // the list with that result without a check.
        for (int i = 0; i < getNumberRemovePriorities(); ++i) {
            _lists.add(new LinkedList<>());
        }
    }

    public void add(BlockChangeRequest bcr) {
        // A null state goes to bucket 4, so bucket 1 never holds a null state; addTwoPartItems
        // relies on this when it calls methods on every state.
        int priority = getBlockPriority(bcr.getState());
        _lists.get(priority).add(bcr);
    }

    /**
     * Emits buckets 4, 3, 2, 1, 0 in that order, each reversed except bucket 1. For example,
     * bucket 0 filled with a, b, c is appended as c, b, a. Bucket 1 goes through addTwoPartItems,
     * whose output order does not follow insertion order.
     */
    public void flattenTo(List<BlockChangeRequest> target) {
        addBackwards(_lists.get(4), target);
        addBackwards(_lists.get(3), target);
        addBackwards(_lists.get(2), target);
        addTwoPartItems(_lists.get(1), target);
        addBackwards(_lists.get(0), target);
    }

    /**
     * Uses the same bucket order as flattenTo, but appends each bucket in insertion order, with no
     * pairing and no markers.
     */
    public void flattenToBottomUp(List<BlockChangeRequest> target) {
        target.addAll(_lists.get(4));
        target.addAll(_lists.get(3));
        target.addAll(_lists.get(2));
        target.addAll(_lists.get(1));
        target.addAll(_lists.get(0));
    }

    /**
     * Must equal the highest priority plus one, and must match the fixed indexes 0 to 4 that both
     * flatten methods use.
     */
    public static int getNumberRemovePriorities() { return 5; }
    /**
     * Compares the state's block by identity against fixed lists. A null state and any block not
     * listed both give 4, the bucket emitted first.
     */
    public static int getBlockPriority(IBlockState state) {
        if (state == null) {
            return 4;
        }
        Block block = state.func_177230_c();
        if (block == Blocks.field_150434_aF || block == Blocks.field_150442_at || block == Blocks.field_180393_cK ||
                block == Blocks.field_150430_aB || block == Blocks.field_150471_bO) {
            return 0;
        } else if (block == Blocks.field_180410_as ||
                block == Blocks.field_180412_aq ||
                block == Blocks.field_150324_C ||
                block == Blocks.field_180409_at ||
                block == Blocks.field_150398_cm ||
                block == Blocks.field_150454_av ||
                block == Blocks.field_180411_ar ||
                block == Blocks.field_180413_ao ||
                block == Blocks.field_180414_ap) {
            // Two-part blocks: doors, beds and double plants
            return 1;
        } else if (block == Blocks.field_150459_bM || block == Blocks.field_150480_ab ||
                block == Blocks.field_150457_bL || block == Blocks.field_150468_ap ||
                block == Blocks.field_150469_bN || block == Blocks.field_150416_aS ||
                block == Blocks.field_150328_O || block == Blocks.field_150429_aA ||
                block == Blocks.field_150437_az || block == Blocks.field_150413_aR ||
                block == Blocks.field_150488_af || block == Blocks.field_150436_aH ||
                block == Blocks.field_150472_an || block == Blocks.field_150478_aa ||
                block == Blocks.field_150395_bd || block == Blocks.field_150464_aj ||
                block == Blocks.field_150327_N) {
            return 2;
        } else if (block == Blocks.field_150355_j || block == Blocks.field_150353_l) {
            // Water (and lava)
            return 3;
        }
        return 4;
    }

    /**
     * Walks from tail to head, so the request added last is emitted first; the deque itself is
     * left unchanged.
     */
    private void addBackwards(Deque<BlockChangeRequest> deque, List<BlockChangeRequest> target) {
        Iterator<BlockChangeRequest> descending = deque.descendingIterator();
        while (descending.hasNext()) {
            target.add(descending.next());
        }
    }

    /**
     * Sorts bucket 1 into three maps keyed by position, so a later request at the same position
     * replaces an earlier one. A request whose block is none of the three classes is not emitted.
     * Each find method then runs until it returns false.
     */
    private void addTwoPartItems(Deque<BlockChangeRequest> deque, List<BlockChangeRequest> target) {
        // TODO: Map them as we go, instead of scanning list multiple times.
        Map<BlockPos, IBlockState> doors = new HashMap<>();
        Map<BlockPos, IBlockState> plants = new HashMap<>();
        Map<BlockPos, IBlockState> beds = new HashMap<>();
        for (BlockChangeRequest bcr : deque) {
            if (bcr.getState().func_177230_c() instanceof BlockDoor) {
                doors.put(bcr.getPos(), bcr.getState());
            } else if (bcr.getState().func_177230_c() instanceof BlockDoublePlant) {
                plants.put(bcr.getPos(), bcr.getState());
            } else if (bcr.getState().func_177230_c() instanceof BlockBed) {
                beds.put(bcr.getPos(), bcr.getState());
            }
        }
        while (findDoor(doors, target));
        while (findPlant(plants, target));
        while (findBeds(beds, target));
    }

    /**
     * Takes the last lower half met in HashMap iteration order, so the order among several doors
     * is not fixed. Only when the position stored as top is also in the map are both halves
     * emitted, bottom first, between markers. A lower half with no top is dropped silently, but
     * the method still returns true so the loop goes on. Top halves with no lower half are never
     * emitted, and false comes once no lower half is left.
     */
    private boolean findDoor(Map<BlockPos, IBlockState> doors, List<BlockChangeRequest> target) {
        BlockPos bottom = null;
        IBlockState bottomState = null;
        for (Map.Entry<BlockPos, IBlockState> entry : doors.entrySet()) {
            IBlockState state = entry.getValue();
            if (state.func_177229_b(BlockDoor.field_176523_O) == BlockDoor.EnumDoorHalf.LOWER) {
                bottom = entry.getKey();
                bottomState = entry.getValue();
            }
        }
        if (bottom != null) {
            doors.remove(bottom);
            BlockPos top = bottom.func_177984_a();
            IBlockState topState = doors.get(top);
            // remove returns the stored state, so a non-null result shows the top half was
            // present; topState was read before the removal.
            if (doors.remove(top) != null) {
                target.add(new StartContinuousMarker());
                target.add(new BlockChangeRequest(bottom, bottomState));
                target.add(new BlockChangeRequest(top, topState));
                target.add(new EndContinuousMarker());
            }
        }
        return bottom != null;
    }

    /**
     * Pairs halves the same way findDoor does, using the double-plant half property; unmatched
     * halves are dropped in the same way.
     */
    private boolean findPlant(Map<BlockPos, IBlockState> blocks, List<BlockChangeRequest> target) {
        BlockPos bottom = null;
        IBlockState bottomState = null;
        for (Map.Entry<BlockPos, IBlockState> entry : blocks.entrySet()) {
            IBlockState state = entry.getValue();
            if (state.func_177229_b(BlockDoublePlant.field_176492_b) == BlockDoublePlant.EnumBlockHalf.LOWER) {
                bottom = entry.getKey();
                bottomState = entry.getValue();
            }
        }
        if (bottom != null) {
            blocks.remove(bottom);
            BlockPos top = bottom.func_177984_a();
            IBlockState topState = blocks.get(top);
            if (blocks.remove(top) != null) {
                target.add(new StartContinuousMarker());
                target.add(new BlockChangeRequest(bottom, bottomState));
                target.add(new BlockChangeRequest(top, topState));
                target.add(new EndContinuousMarker());
            }
        }
        return bottom != null;
    }

    /**
     * Pairs each head with a foot position worked out from its facing, not looked up in the map.
     * Foot entries therefore stay in the map and are never searched. The loop still ends, because
     * each call removes one head and only heads are matched.
     */
    private boolean findBeds(Map<BlockPos, IBlockState> beds, List<BlockChangeRequest> target) {
        BlockPos head = null;
        EnumFacing headFacing = null;
        IBlockState headState = null;
        for (Map.Entry<BlockPos, IBlockState> entry : beds.entrySet()) {
            IBlockState state = entry.getValue();
            if (state.func_177229_b(BlockBed.field_176472_a) == BlockBed.EnumPartType.HEAD) {
                head = entry.getKey();
                headFacing = state.func_177229_b(BlockBed.field_185512_D);
                headState = entry.getValue();
            }
        }
        if (head != null) {
            beds.remove(head);
            // Heads go first, so we need to figure out the foot blocks.
            BlockPos foot = head.func_177972_a(headFacing.func_176734_d());
            target.add(new StartContinuousMarker());
            target.add(new BlockChangeRequest(head, headState));
            // The foot is emitted with a null state whether or not a foot request was added,
            // unlike the head, which keeps its recorded state.
            target.add(new BlockChangeRequest(foot, null));
            target.add(new EndContinuousMarker());
        }
        return head != null;
    }

    private static final Logger LOGGER = LogManager.getLogger();
}
