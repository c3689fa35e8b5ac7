/*
 * Plans flattening around center by handing the task's list to RapidUtils.flattenArea, which adds
 * change requests for the given radius and shape; getBlocks returns that list.
 */
package com.jalmenix.rapidform.tasks;

import com.jalmenix.rapidform.util.RapidUtils;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

/** Flattens the area of the given radius and shape around the center.
 *
 */
public class FlattenAreaTask extends BlockTask {

    public FlattenAreaTask(ItemStack wand, EntityPlayer player, BlockPos center, int radius, RapidUtils.Shape shape) {
        super(player, wand);
        setDefaultSetState(Blocks.field_150350_a.func_176223_P());

        // The list must exist before flattenArea runs, because it is filled in place.
        _blocks = new LinkedList<>();
        RapidUtils.flattenArea(getWorld(), center, radius, _blocks, shape);
    }

    @Override
    public List<BlockChangeRequest> getBlocks() {
        return _blocks;
    }

    private List<BlockChangeRequest> _blocks;

}
