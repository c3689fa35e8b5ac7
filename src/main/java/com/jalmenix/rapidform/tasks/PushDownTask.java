/*
 * Delegates all planning to RapidUtils.pushDown, which fills the task's list in place during
 * construction; getBlocks returns that list, and no default set state is set.
 */
package com.jalmenix.rapidform.tasks;

import com.jalmenix.rapidform.util.RapidUtils;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

/**
 * Push the terrain down in a circle of radius 8 around the center.
 *
 */
public class PushDownTask extends BlockTask {

    public PushDownTask(ItemStack wand, EntityPlayer player, BlockPos center) {
        super(player, wand);
        RapidUtils.pushDown(getWorld(), center, 8, _blocks, RapidUtils.Shape.CIRCLE);
    }

    @Override
    public List<BlockChangeRequest> getBlocks() {
        return _blocks;
    }

    private final LinkedList<BlockChangeRequest> _blocks = new LinkedList<>();
}
