/*
 * Wand base whose right-click builds a subclass task and queues it on the mod's tick loop. It can
 * also return that task's preview positions without placing anything. Both paths start from
 * initTask, so one subclass method drives both execution and preview.
 */
package com.jalmenix.rapidform.wands;

import com.jalmenix.rapidform.RapidForm;
import com.jalmenix.rapidform.tasks.PreviewTickTask;
import com.jalmenix.rapidform.util.UndoableTickTask;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class ItemPreviewWand extends ItemRFWandBase {
    public ItemPreviewWand(String name) {
        super(name);
    }

    @Override
    protected void rightClick(ItemStack stack, World world, EntityPlayer player, BlockPos pos, EnumFacing side) {
        UndoableTickTask task = initTask(stack, world, player, pos, side);
        // A null task from initTask means nothing is queued.
        if (task != null) {
            task.initSession();
            RapidForm.instance.addTickTask(task);
        }
    }

    public abstract PreviewTickTask initTask(ItemStack stack, World world, EntityPlayer player, BlockPos pos, EnumFacing side);

    public List<BlockPos> getPreviewBlocks(ItemStack stack, World world, EntityPlayer player, BlockPos pos, EnumFacing side) {
        // A fresh task is built on each call and given the world and initialization. Only
        // computePreview runs, so start and continueExecuting never place blocks here.
        PreviewTickTask task = initTask(stack, world, player, pos, side);
        if (task != null) {
            task.setWorld(world);
            task.initialize();
            return task.computePreview();
        }
        // Callers get null both when no task is made and when computePreview itself returns null.
        return null;
    }
}
