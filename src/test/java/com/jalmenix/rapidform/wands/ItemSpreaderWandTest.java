/*
 * Checks the spreader wand on the 3 x 3 around (0,63,0). With replace off it only fills gaps; with
 * replace on it converts the whole square and builds nothing above.
 */
package com.jalmenix.rapidform.wands;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalmenix.rapidform.ModTestBase;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

class ItemSpreaderWandTest extends ModTestBase
{
	@Test
	void fillsOnlyGapsWithoutReplaceAndTheWholeSlabWithIt()
	{
		IBlockState stone = Blocks.field_150348_b.func_176223_P();
		IBlockState grass = Blocks.field_150349_c.func_176223_P();
		// The clicked block becomes stone and its west neighbour becomes air, leaving one gap to
		// fill.
		fill(new BlockPos(0, 63, 0), new BlockPos(0, 63, 0), stone);
		fill(new BlockPos(-1, 63, 0), new BlockPos(-1, 63, 0), Blocks.field_150350_a.func_176223_P());
		hold("spreaderwand", "replace", 0);
		use(new BlockPos(0, 63, 0), EnumFacing.UP);
		settle();
		// With replace off, the air at x -1 takes stone but the grass at x 1 stays.
		assertEquals(stone, state(-1, 63, 0));
		assertEquals(grass, state(1, 63, 0));

		hold("spreaderwand");
		use(new BlockPos(0, 63, 0), EnumFacing.UP);
		settle();
		// With the default settings, the whole 3 x 3 at y 63 is stone, x 2 stays grass, and the
		// block above the click stays air.
		for (int x = -1; x <= 1; x++)
		{
			for (int z = -1; z <= 1; z++)
			{
				assertEquals(stone, state(x, 63, z));
			}
		}
		assertEquals(grass, state(2, 63, 0));
		assertEquals(Blocks.field_150350_a.func_176223_P(), state(0, 64, 0));
	}
}
