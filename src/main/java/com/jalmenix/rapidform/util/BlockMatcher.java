/*
 * Predicate telling whether a given block position matches.
 */
package com.jalmenix.rapidform.util;

import net.minecraft.util.math.BlockPos;

public interface BlockMatcher {
	boolean matches(BlockPos pos);
}
