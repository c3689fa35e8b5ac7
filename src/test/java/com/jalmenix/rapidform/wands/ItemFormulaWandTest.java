/*
 * Uses the formula wand at radius 2 and checks the curve it draws around the clicked block. Every
 * changed block must be a stone brick at y 63 strictly beyond distance 2 from the centre, and the
 * clicked grass stays. Setting a to 0 must still reach distance 3.
 */
package com.jalmenix.rapidform.wands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalmenix.rapidform.ModTestBase;

import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

class ItemFormulaWandTest extends ModTestBase
{
	@Test
	void drawsTheCurveAroundTheClickedBlock()
	{
		hold("formulawand", "radius", 2);
		Map<BlockPos, IBlockState> before = snapshot();
		use(new BlockPos(0, 63, 0), EnumFacing.UP);
		settle();
		Map<BlockPos, IBlockState> changes = changes(before);
		assertEquals(Blocks.field_150417_aV.func_176223_P(), state(4, 63, 0));
		assertEquals(Blocks.field_150349_c.func_176223_P(), state(0, 63, 0));
		for (Map.Entry<BlockPos, IBlockState> e : changes.entrySet())
		{
			BlockPos p = e.getKey();
			assertEquals(63, p.func_177956_o());
			assertEquals(Blocks.field_150417_aV.func_176223_P(), e.getValue());
			// x² + z² > 4 excludes the centre and every block within distance 2, such as (2, 0) at
			// exactly 4. The brick checked at (4, 63, 0) has a sum of 16.
			assertTrue(p.func_177958_n() * p.func_177958_n() + p.func_177952_p() * p.func_177952_p() > 4);
		}
	}

	@Test
	void aZeroAStillDrawsOutToTheRadius()
	{
		hold("formulawand", "radius", 2, "a", 0);
		// x² + z² ≥ 9 asks for at least one changed block at distance 3 or more, such as (3, 0).
		assertTrue(useOn(new BlockPos(0, 63, 0), EnumFacing.UP).keySet().stream()
				.anyMatch(p -> p.func_177958_n() * p.func_177958_n() + p.func_177952_p() * p.func_177952_p() >= 9));
	}
}
