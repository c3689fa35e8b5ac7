/*
 * Task that plans a large spiral staircase from the start position, delegating all layout to
 * RapidUtils.planBigSpiralStairs. The slab state comes from Blocks.field_150333_U with
 * BlockStoneSlab's COBBLESTONE type.
 */
package com.jalmenix.rapidform.tasks;

import com.jalmenix.rapidform.util.RapidUtils;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.block.BlockStoneSlab;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

public class BigMineShaftTask extends BlockTask
{
    public BigMineShaftTask(ItemStack wand, EntityPlayer player, BlockPos startIn) {
        super(player, wand);

        IBlockState slab = Blocks.field_150333_U.func_176223_P().func_177226_a(BlockStoneSlab.field_176556_M, BlockStoneSlab.EnumType.COBBLESTONE);
        // planBigSpiralStairs appends its requests straight into _blocks, which getBlocks later
        // returns unchanged.
        RapidUtils.planBigSpiralStairs(startIn, 10, _blocks, slab);
    }

    @Override
    public List<BlockChangeRequest> getBlocks()
    {
        return _blocks;
    }

    final private List<BlockChangeRequest> _blocks = new LinkedList<>();
}
