/*
 * Checks a rule shared by wands: a sneak-click with the mineshaft or spreader wand must leave the
 * world unchanged.
 */
package com.jalmenix.rapidform.wands;

import static org.junit.jupiter.api.Assertions.*;

import com.jalmenix.rapidform.ModTestBase;

import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

/**
 * The rules every wand rests on.
 */
class ItemRFWandBaseTest extends ModTestBase
{
	@Test
	void mineshaftAndSpreaderDoNothingOnSneakClick()
	{
		IBlockState cobble = Blocks.field_150347_e.func_176223_P();
		_world.func_175656_a(new BlockPos(0, 64, 0), cobble);
		Map<BlockPos, IBlockState> before = snapshot();
		hold("mineshaftwand");
		sneakUse(new BlockPos(0, 63, 2), EnumFacing.UP);
		hold("spreaderwand");
		sneakUse(new BlockPos(0, 64, 0), EnumFacing.UP);
		settle();
		assertTrue(changes(before).isEmpty());

		// The spreader wand is still held, and a plain click must copy the cobblestone to its
		// neighbour at x 1. This shows the empty diff above comes from the sneak, not from a wand
		// that does nothing here.
		use(new BlockPos(0, 64, 0), EnumFacing.UP);
		settle();
		assertEquals(cobble, state(1, 64, 0));
	}
}
