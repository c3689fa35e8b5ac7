package com.jalmenix.rapidform.util;

import com.jalmenix.rapidform.tasks.BlockChangeRequest;

import net.minecraft.world.World;

/**
 * Something capable of placing a block in the world.
 */
public interface IBlockPlacer {
    /**
     * Applies one change request to the given world. Placement is left to implementations.
     */
    void setBlock(World world, BlockChangeRequest bcr);
}
