/*
 * Uses the aging wand on a 3x3 floor of stone bricks that has one stone block in a corner. Every
 * brick must change to another brick variant, while the stone and the grass outside the radius
 * stay as they were.
 */
package com.jalmenix.rapidform.wands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.jalmenix.rapidform.ModTestBase;

import net.minecraft.block.BlockStoneBrick;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

class ItemAgingWandTest extends ModTestBase
{
	@Test
	void agesEveryMatchingBlockInTheCubeAtFullChance()
	{
		fill(new BlockPos(-1, 63, -1), new BlockPos(1, 63, 1), Blocks.field_150417_aV.func_176223_P());
		// The corner at (1, 63, 1) is overwritten with stone; the loop below skips it, and it is
		// checked after the loop to be unchanged.
		fill(new BlockPos(1, 63, 1), new BlockPos(1, 63, 1), Blocks.field_150348_b.func_176223_P());
		hold("agingwand", "radius", 1, "chance", 5);
		use(new BlockPos(0, 63, 0), EnumFacing.UP);
		settle();
		for (int x = -1; x <= 1; x++)
		{
			for (int z = -1; z <= 1; z++)
			{
				if (x == 1 && z == 1)
				{
					continue;
				}
				assertEquals(Blocks.field_150417_aV, state(x, 63, z).func_177230_c());
				assertNotEquals(BlockStoneBrick.EnumType.DEFAULT, state(x, 63, z).func_177229_b(BlockStoneBrick.field_176249_a));
			}
		}
		assertEquals(Blocks.field_150348_b.func_176223_P(), state(1, 63, 1));
		// (2, 63, 0) lies outside radius 1 of the clicked block, so it keeps its grass.
		assertEquals(Blocks.field_150349_c.func_176223_P(), state(2, 63, 0));
	}
}
