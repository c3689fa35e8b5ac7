/*
 * Drives the road wand on the grass start and checks which blocks at ground level, y 63, become
 * grass path. buildFrom clicks the top face of the ground block at a given x, and at reads the
 * ground block at x, z. The tests cover a straight run, sneak-clicked waypoints that bend the road
 * once, clearing the waypoints by sneaking in the air, and how the smoothness and style settings
 * meet raised stone.
 */
package com.jalmenix.rapidform.wands;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalmenix.rapidform.ModTestBase;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

class ItemRoadWandTest extends ModTestBase
{
	private static final Block PATH = Blocks.field_185774_da;
	private static final Block GRASS = Blocks.field_150349_c;

	private Block at(int x, int z)
	{
		return state(x, 63, z).func_177230_c();
	}

	private void buildFrom(int x)
	{
		use(new BlockPos(x, 63, 0), EnumFacing.UP);
		settle();
	}

	@Test
	void laysAStraightPathThreeWideAlongTheFacing()
	{
		hold("roadwand");
		buildFrom(0);
		// A click at x 0 must lay path from x -1 to 1 for z 0 to 15 and stop at z 16. Grass at x 2
		// bounds the width to three, and air at y 64 shows nothing is built up.
		for (int z = 0; z < 16; z++)
		{
			assertEquals(PATH, at(-1, z));
			assertEquals(PATH, at(1, z));
			assertEquals(GRASS, at(2, z));
		}
		assertEquals(GRASS, at(0, 16));
		assertEquals(Blocks.field_150350_a, state(0, 64, 5).func_177230_c());
	}

	@Test
	void curvesThroughSneakClickedWaypointsOnceThenRunsStraight()
	{
		hold("roadwand");
		// The waypoints are (0,12) and then (5,6). The road from x 0 must pass (4,6) and (1,12)
		// while (0,4) and (1,13) stay grass, so it bends out to them instead of running straight.
		sneakUse(new BlockPos(0, 63, 12), EnumFacing.UP);
		sneakUse(new BlockPos(5, 63, 6), EnumFacing.UP);
		buildFrom(0);
		assertEquals(PATH, at(4, 6));
		assertEquals(PATH, at(1, 12));
		assertEquals(GRASS, at(0, 4));
		assertEquals(GRASS, at(1, 13));
		// A second build from x -8 must run straight to z 15, so the waypoints served only the
		// first build.
		buildFrom(-8);
		assertEquals(PATH, at(-8, 15));
	}

	@Test
	void aWaypointBesideTheClickTurnsTheRoadTowardIt()
	{
		hold("roadwand");
		// A single waypoint at x -4, level with the click. Path at (-3,0) and grass at (2,0) and
		// (0,1) show the road turns west toward it instead of running along z.
		sneakUse(new BlockPos(-4, 63, 0), EnumFacing.UP);
		buildFrom(0);
		assertEquals(PATH, at(-3, 0));
		assertEquals(GRASS, at(2, 0));
		assertEquals(GRASS, at(0, 1));
	}

	@Test
	void sneakingInTheAirClearsTheWaypoints()
	{
		hold("roadwand");
		sneakUse(new BlockPos(5, 63, 6), EnumFacing.UP);
		// sneakUse(null, null) is a sneak with no block targeted. It must post only the
		// clear-waypoints chat line, after which the build runs straight to (0,15) and misses
		// (4,6).
		sneakUse(null, null);
		assertEquals(List.of(I18n.func_135052_a("chat.roadWand.clearWaypoints")), chat());
		buildFrom(0);
		assertEquals(PATH, at(0, 15));
		assertEquals(GRASS, at(4, 6));
	}

	@Test
	void smoothingCutsThroughABumpThatAnUnsmoothedRoadClimbs()
	{
		// A stone bar two high, y 64 to 65, across x -1 to 7 at z 5. With smoothness 0 the road
		// climbs it and its path tops out at y 65. With the default smoothness, the road from x 6
		// stays at y 63 and the bar above it is cut to air.
		fill(new BlockPos(-1, 64, 5), new BlockPos(7, 65, 5), Blocks.field_150348_b.func_176223_P());
		hold("roadwand", "smoothness", 0);
		buildFrom(0);
		assertEquals(PATH, state(0, 65, 5).func_177230_c());
		hold("roadwand");
		buildFrom(6);
		assertEquals(PATH, at(6, 5));
		assertEquals(Blocks.field_150350_a, state(6, 65, 5).func_177230_c());
	}

	@Test
	void lowSmoothingKeepsTheRoadOnAnEvenSlope()
	{
		// Each row from z 5 rises one block above the last, topping at y 59 + z: 64 at z 5, 74 at
		// z 15. Smoothness 1 must put path on top of every row of this steady slope.
		for (int z = 5; z < 16; z++)
		{
			fill(new BlockPos(-1, 64, z), new BlockPos(1, 59 + z, z), Blocks.field_150348_b.func_176223_P());
		}
		hold("roadwand", "smoothness", 1);
		buildFrom(0);
		for (int z = 5; z < 16; z++)
		{
			assertEquals(PATH, state(0, 59 + z, z).func_177230_c(), "row " + z);
		}
	}

	@Test
	void slabAndStairStylesUseTheFullBlockWhereTheTypeHasNone()
	{
		for (int z = 5; z < 16; z++)
		{
			fill(new BlockPos(-1, 64, z), new BlockPos(7, 59 + z, z), Blocks.field_150348_b.func_176223_P());
		}
		// Styles 1 and 2 build side by side over the same stone slope with smoothness 0. Every row
		// of both must still be a full path block, and so must the foot of the rise at (0,64,4).
		hold("roadwand", "smoothness", 0, "style", 1);
		buildFrom(0);
		hold("roadwand", "smoothness", 0, "style", 2);
		buildFrom(6);
		// The slab at the foot of the rise and the stairs up it are full blocks.
		assertEquals(PATH, state(0, 64, 4).func_177230_c());
		for (int z = 5; z < 16; z++)
		{
			assertEquals(PATH, state(0, 59 + z, z).func_177230_c(), "slab style row " + z);
			assertEquals(PATH, state(6, 59 + z, z).func_177230_c(), "stairs style row " + z);
		}
	}
}
