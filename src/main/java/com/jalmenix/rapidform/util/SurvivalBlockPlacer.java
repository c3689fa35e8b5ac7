package com.jalmenix.rapidform.util;

import com.jalmenix.rapidform.tasks.BlockChangeRequest;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

/**
 * Places blocks like in Minecraft "Survival Mode": bedrock is never replaced, and the block in the
 * way can optionally be broken so that it drops.
 */
public class SurvivalBlockPlacer implements IBlockPlacer {

    private final boolean _dropBlock;

    public SurvivalBlockPlacer(boolean dropBlock) {
        this._dropBlock = dropBlock;
    }

    @Override
    public void setBlock(World world, BlockChangeRequest bcr) {
        // Positions below y=1 are never changed.
        if (bcr.getY() < 1) {
            return;
        }

        IBlockState state = world.func_180495_p(bcr.getPos());
        // The block type checked here is never replaced. For any other block, the existing block
        // is optionally broken with drops first.
        if (!state.func_177230_c().equals(Blocks.field_150357_h)) {
            if (_dropBlock) {
                // If it's in the way, the block is broken and it drops.
                world.func_175655_b(bcr.getPos(), true);
            }
            // No undo session is passed.
            bcr.handlePlacement(world, null);
        }
    }
}
