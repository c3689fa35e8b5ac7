/*
 * Records block changes: each add takes a position, its prior snapshot and its original state,
 * plus a requireSame switch.
 */
package com.jalmenix.rapidform.util;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.util.BlockSnapshot;

public interface IUndoSession {
    void add(BlockPos pos, BlockSnapshot before, IBlockState originalState);
    void setRequireSame(boolean requireSame);
}
