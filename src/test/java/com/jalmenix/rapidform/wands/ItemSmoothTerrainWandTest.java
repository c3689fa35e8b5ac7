/*
 * Checks the smooth terrain wand on the grass start: a stone pillar is levelled away, and a
 * surface setting lays sand over the ground in a circle.
 */
package com.jalmenix.rapidform.wands;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalmenix.rapidform.ModTestBase;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

class ItemSmoothTerrainWandTest extends ModTestBase
{
	private static final IBlockState AIR = Blocks.field_150350_a.func_176223_P();
	private static final IBlockState GRASS = Blocks.field_150349_c.func_176223_P();

	@Test
	void levelsALonePillarIntoTheGround()
	{
		// Stone stands at x 0 from y 64 to 66. Radius 0 must clear all of it to air while the
		// grass beside it stays at 63 with air above.
		fill(new BlockPos(0, 64, 0), new BlockPos(0, 66, 0), Blocks.field_150348_b.func_176223_P());
		hold("smoothterrainwand", "radius", 0);
		use(new BlockPos(0, 63, 0), EnumFacing.UP);
		settle();
		assertEquals(AIR, state(0, 64, 0));
		assertEquals(AIR, state(0, 66, 0));
		assertEquals(GRASS, state(1, 63, 0));
		assertEquals(AIR, state(1, 64, 0));
	}

	@Test
	void surfaceSettingCoversEveryColumnInsideTheCircle()
	{
		// Sand must cover (0,4), at distance 4, and (-3,3), at about 4.24. Grass must stay at
		// (4,4), about 5.66, and at (0,5), exactly 5, so the circle holds only distances under 5.
		hold("smoothterrainwand", "radius", 0, "surface", 5);
		use(new BlockPos(0, 63, 0), EnumFacing.UP);
		settle();
		IBlockState sand = Blocks.field_150354_m.func_176223_P();
		assertEquals(sand, state(0, 63, 0));
		assertEquals(sand, state(0, 63, 4));
		assertEquals(sand, state(-3, 63, 3));
		assertEquals(GRASS, state(4, 63, 4));
		assertEquals(GRASS, state(0, 63, 5));
	}
}
