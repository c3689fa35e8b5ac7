/*
 * Checks the tower wand on the ground at the origin: the default round stone brick tower, and a
 * square one with two floors.
 */
package com.jalmenix.rapidform.wands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.jalmenix.rapidform.ModTestBase;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

class ItemTowerWandTest extends ModTestBase
{
	private static final IBlockState BRICK = Blocks.field_150417_aV.func_176223_P();
	private static final IBlockState AIR = Blocks.field_150350_a.func_176223_P();

	@Test
	void buildsARoundStoneBrickTowerOnTheClickedBlock()
	{
		hold("towerwand", "outside", 0);
		use(new BlockPos(0, 63, 0), EnumFacing.UP);
		settle();
		// For the round tower, wall bricks are expected at (-3,63,0), (-4,65,0) and (0,66,-4).
		// Inside at (-2,-2) there is air at 65, roof brick at 67 and air at 68. The corner
		// (4,65,4) is air over grass, so the corners are left out.
		assertEquals(BRICK, state(-3, 63, 0));
		assertEquals(BRICK, state(-4, 65, 0));
		assertEquals(BRICK, state(0, 66, -4));
		assertEquals(AIR, state(-2, 65, -2));
		assertEquals(BRICK, state(-2, 67, -2));
		assertEquals(AIR, state(-2, 68, -2));
		assertEquals(AIR, state(4, 65, 4));
		assertEquals(Blocks.field_150349_c.func_176223_P(), state(4, 63, 4));
	}

	@Test
	void squareTowerOfTwoFloorsHasCornersAFloorBetweenAndTheRoofOnTop()
	{
		hold("towerwand", "outside", 0, "shape", 1, "floors", 1);
		use(new BlockPos(0, 63, 0), EnumFacing.UP);
		settle();
		// The square tower has brick at the corner (4,65,4). Inside at (-2,-2), y 67 holds a block
		// that is neither air nor brick, the floor between storeys, with air at 69, roof brick at
		// 71 and air at 72.
		assertEquals(BRICK, state(4, 65, 4));
		assertEquals(BRICK, state(-4, 70, -4));
		assertNotEquals(AIR, state(-2, 67, -2));
		assertNotEquals(BRICK, state(-2, 67, -2));
		assertEquals(AIR, state(-2, 69, -2));
		assertEquals(BRICK, state(-2, 71, -2));
		assertEquals(AIR, state(-2, 72, -2));
	}
}
