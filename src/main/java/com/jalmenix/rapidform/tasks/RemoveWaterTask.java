package com.jalmenix.rapidform.tasks;

import com.jalmenix.rapidform.util.RapidUtils;
import com.jalmenix.rapidform.util.SpiderTraverser;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Plans replacing the water found around pos with the Blocks.field_150350_a state. Changes are
 * ordered top-down and wrapped in START and END markers.
 */
public class RemoveWaterTask extends BlockTask {
    public RemoveWaterTask(ItemStack wand, EntityPlayer player, BlockPos pos, int radius, RapidUtils.Solid shape) {
        super(player, wand);
        _start = pos;
        _radius = radius;
        _shape = shape;

        _blocks = new LinkedList<>();

        // Find water blocks to remove.
        List<BlockPos> blocks = new LinkedList<BlockPos>();
        SpiderTraverser traverser = new SpiderTraverser(getWorld(), _start,
                new SpiderTraverser.WaterAirMatcher(_start, false),
                _radius, _shape);

        for (BlockPos waterPos : traverser) {
            blocks.add(waterPos);
        }

        // An empty result returns without markers and without a default state, leaving _blocks as
        // an empty list.
        if (blocks.size() == 0) {
            // No water to remove.
            LOGGER.info("Remove water didn't find any blocks.");
            return;
        }

        // The first traversed position is the start, the clicked block, which stays.
        blocks.remove(0); // Remove first.

        // Kludge - have to sort from higher to lower so higher blocks get
        // removed first. Could make this nicer...
        Collections.sort(blocks, new Comparator<BlockPos>() {
            @Override
            public int compare(BlockPos o1, BlockPos o2) {
                return o2.func_177956_o() - o1.func_177956_o();
            }
        });

        for (BlockPos waterPos : blocks) {
            _blocks.add(new BlockChangeRequest(waterPos, Blocks.field_150350_a.func_176223_P()));
        }
        setDefaultSetState(Blocks.field_150350_a.func_176223_P());

        // Wrap the changes in start and end markers.
        _blocks.push(BCRMarker.START_MARKER);
        _blocks.add(BCRMarker.END_MARKER);
    }

    @Override
    public List<BlockChangeRequest> getBlocks() {
        return _blocks;
    }


    private final BlockPos _start;
    private final int _radius;
    private final RapidUtils.Solid _shape;
    private LinkedList<BlockChangeRequest> _blocks;

    private static final Logger LOGGER = LogManager.getLogger();

}
