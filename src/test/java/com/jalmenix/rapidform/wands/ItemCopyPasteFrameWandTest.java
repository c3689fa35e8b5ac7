/*
 * Builds a hollow 5x5x5 obsidian frame whose 3x3x3 inside holds air, one stone and one planks
 * block. A sneak use on the frame's face copies that inside, and a use at a lone obsidian block
 * pastes it. Only the two non-air blocks may change, each shifted by x +9 like the click.
 */
package com.jalmenix.rapidform.wands;

import static org.junit.jupiter.api.Assertions.*;

import com.jalmenix.rapidform.ModTestBase;

import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

/**
 * The copy/paste frame wand.
 */
class ItemCopyPasteFrameWandTest extends ModTestBase
{
	@Test
	void sneakUseOnAFrameCopiesItsInsideAndUsePastesIt()
	{
		IBlockState obsidian = block("obsidian", 0);
		IBlockState stone = block("stone", 0);
		IBlockState planks = block("planks", 0);
		fill(new BlockPos(-2, 64, 2), new BlockPos(2, 68, 6), obsidian);
		fill(new BlockPos(-1, 65, 3), new BlockPos(1, 67, 5), block("air", 0));
		_world.func_175656_a(new BlockPos(0, 65, 4), stone);
		_world.func_175656_a(new BlockPos(1, 67, 3), planks);
		_world.func_175656_a(new BlockPos(9, 66, 2), obsidian);

		hold("copypasteframewand");
		sneakUse(new BlockPos(0, 66, 2), EnumFacing.NORTH);
		Map<BlockPos, IBlockState> before = snapshot();
		use(new BlockPos(9, 66, 2), EnumFacing.NORTH);
		settle();

		// The inside's air is not placed, so only two positions change.
		assertEquals(Map.of(new BlockPos(9, 65, 4), stone, new BlockPos(10, 67, 3), planks), changes(before));
	}
}
