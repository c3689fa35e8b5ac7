/*
 * Callback that acts on one block position and returns nothing.
 */
package com.jalmenix.rapidform.util;

import net.minecraft.util.math.BlockPos;

public interface BlockHandler {
	void handle(BlockPos pos);
}
