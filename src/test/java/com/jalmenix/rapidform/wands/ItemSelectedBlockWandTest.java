/*
 * Uses each shape wand once on the grass floor at y 63 and checks the map of blocks that useOn
 * returns against the wand's settings. The circle, ellipse, polygon and fill wands have no chosen
 * block and are expected to place stone bricks. The cube and converter wands first take planks
 * from a sneak-click on a planks block, and the find-replace wand takes its two blocks from two
 * sneak-clicks. Two tests undo afterwards and compare the world with the snapshot taken before.
 */
package com.jalmenix.rapidform.wands;

import static org.junit.jupiter.api.Assertions.*;

import com.jalmenix.rapidform.ModTestBase;

import java.util.List;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

/**
 * The shape wands with a chosen block, each used on the grass floor of the start.
 */
class ItemSelectedBlockWandTest extends ModTestBase
{
	private static final IBlockState BRICKS = Blocks.field_150417_aV.func_176223_P();
	private static final IBlockState PLANKS = Blocks.field_150344_f.func_176223_P();
	private static final IBlockState STONE = Blocks.field_150348_b.func_176223_P();
	private static final IBlockState DIRT = Blocks.field_150346_d.func_176223_P();
	private static final BlockPos FLOOR = new BlockPos(0, 63, 0);

	/**
	 * Holds the undo wand and uses it with no block targeted. The callers then expect the world to
	 * match their snapshot.
	 */
	private void undo()
	{
		hold("undowand");
		use(null, null);
		settle();
	}

	@Test
	void circleWandBuildsARingOnTheClickedFaceAndUndoTakesItBack()
	{
		Map<BlockPos, IBlockState> before = snapshot();
		hold("circlewand", "radius", 1);
		Map<BlockPos, IBlockState> ring = useOn(FLOOR, EnumFacing.UP);

		// Radius setting 1 must reach two blocks out on each axis at y 64, one above the clicked
		// face. The centre stays open and every block lies within distance 3 of the axis.
		assertTrue(ring.keySet().containsAll(List.of(new BlockPos(2, 64, 0), new BlockPos(-2, 64, 0),
				new BlockPos(0, 64, 2), new BlockPos(0, 64, -2))));
		assertFalse(ring.containsKey(new BlockPos(0, 64, 0)));
		for (Map.Entry<BlockPos, IBlockState> e : ring.entrySet())
		{
			assertEquals(BRICKS, e.getValue());
			assertEquals(64, e.getKey().func_177956_o());
			assertTrue(Math.hypot(e.getKey().func_177958_n(), e.getKey().func_177952_p()) < 3, e.getKey().toString());
		}

		undo();
		assertTrue(changes(before).isEmpty());
	}

	@Test
	void cubeWandBuildsTheChosenBlockToThePlayersLeftAndAhead()
	{
		_world.func_175656_a(new BlockPos(-5, 64, -5), PLANKS);
		// The planks at (-5,64,-5) are sneak-clicked to become the wand's block, and only then is
		// the cube built from the floor.
		hold("cubewand", "left", 1, "right", 0, "up", 1, "down", 1, "depth", 1);
		sneakUse(new BlockPos(-5, 64, -5), EnumFacing.UP);
		Map<BlockPos, IBlockState> cube = useOn(FLOOR, EnumFacing.UP);

		// Facing south, left is east: x 0..1, two high, two deep.
		assertEquals(8, cube.size(), cube.toString());
		// The expected 8 is 2 x 2 x 2: x 0 to 1, y 64 to 65, and z 1 to 2. The cube therefore
		// starts one block ahead of the click.
		for (int x = 0; x <= 1; x++)
			for (int y = 64; y <= 65; y++)
				for (int z = 1; z <= 2; z++)
					assertEquals(PLANKS, cube.get(new BlockPos(x, y, z)));
	}

	@Test
	void ellipseWandDrawsASquishedOutlineInTheClickedPlane()
	{
		hold("ellipsewand", "squish", 25, "radius", 2);
		Map<BlockPos, IBlockState> ellipse = useOn(FLOOR, EnumFacing.UP);

		// Unlike the circle, the ellipse lies in the clicked block's own layer, y 63, and skips
		// that block. The largest |x| and |z| seen must differ, whichever axis squish 25 shortens.
		int maxX = 0, maxZ = 0;
		for (Map.Entry<BlockPos, IBlockState> e : ellipse.entrySet())
		{
			assertEquals(BRICKS, e.getValue());
			assertEquals(63, e.getKey().func_177956_o());
			maxX = Math.max(maxX, Math.abs(e.getKey().func_177958_n()));
			maxZ = Math.max(maxZ, Math.abs(e.getKey().func_177952_p()));
		}
		assertFalse(ellipse.containsKey(FLOOR));
		assertNotEquals(maxX, maxZ, ellipse.keySet().toString());
	}

	@Test
	void polygonWandWithoutReplaceOnlyFillsTheAirOfItsStack()
	{
		// With replace 0, every block placed must be at y 64 within 3 of the centre. The grass at
		// 63 is left alone and (0,64,0) stays open.
		hold("polygonwand", "sides", 1, "radius", 1, "height", 1, "replace", 0);
		Map<BlockPos, IBlockState> polygon = useOn(FLOOR, EnumFacing.UP);

		assertFalse(polygon.isEmpty());
		for (Map.Entry<BlockPos, IBlockState> e : polygon.entrySet())
		{
			assertEquals(BRICKS, e.getValue());
			assertEquals(64, e.getKey().func_177956_o());
			assertTrue(Math.abs(e.getKey().func_177958_n()) <= 3 && Math.abs(e.getKey().func_177952_p()) <= 3);
		}
		assertFalse(polygon.containsKey(new BlockPos(0, 64, 0)));
	}

	@Test
	void fillWandFillsTheOpenSpaceInFrontOfTheFaceUpToItsHeight()
	{
		// A stone block at (1,64,1) stands in the fill area. The 8 blocks expected at y 64 match a
		// 3 x 3 layer less that stone, though only the count and height are checked, and the stone
		// must stay.
		_world.func_175656_a(new BlockPos(1, 64, 1), STONE);
		Map<BlockPos, IBlockState> before = snapshot();
		hold("fillwand", "radius", 0, "shape", 0);
		Map<BlockPos, IBlockState> fill = useOn(FLOOR, EnumFacing.UP);

		assertEquals(8, fill.size(), fill.toString());
		for (Map.Entry<BlockPos, IBlockState> e : fill.entrySet())
		{
			assertEquals(BRICKS, e.getValue());
			assertEquals(64, e.getKey().func_177956_o());
		}
		assertEquals(STONE, state(1, 64, 1));

		undo();
		assertTrue(changes(before).isEmpty());
	}

	@Test
	void converterWandTurnsTheConnectedClickedBlocksIntoTheChosenOne()
	{
		// Dirt at (1,63,0) breaks up the grass. With radius 1, the 24 converted blocks at y 63
		// within 2 of the click are a 5 x 5 square less that dirt, and the dirt stays.
		_world.func_175656_a(new BlockPos(1, 63, 0), DIRT);
		_world.func_175656_a(new BlockPos(-5, 64, -5), PLANKS);
		hold("converterwand", "radius", 1, "shape", 0);
		sneakUse(new BlockPos(-5, 64, -5), EnumFacing.UP);
		Map<BlockPos, IBlockState> converted = useOn(FLOOR, EnumFacing.UP);

		assertEquals(24, converted.size());
		for (Map.Entry<BlockPos, IBlockState> e : converted.entrySet())
		{
			assertEquals(PLANKS, e.getValue());
			assertEquals(63, e.getKey().func_177956_o());
			assertTrue(Math.abs(e.getKey().func_177958_n()) <= 2 && Math.abs(e.getKey().func_177952_p()) <= 2);
		}
		assertEquals(DIRT, state(1, 63, 0));
	}

	@Test
	void findReplaceWandReplacesInsideTheClickedFrameOnceBothBlocksAreChosen()
	{
		// A hollow obsidian frame spans 2 to 6 on each axis with air from 3 to 5 inside. The dirt
		// at (4,65,4) and (3,67,5) is inside it, while the dirt and stone at x -3 and -4 are there
		// only to be sneak-clicked.
		IBlockState frame = Blocks.field_150343_Z.func_176223_P();
		fill(new BlockPos(2, 64, 2), new BlockPos(6, 68, 6), frame);
		fill(new BlockPos(3, 65, 3), new BlockPos(5, 67, 5), Blocks.field_150350_a.func_176223_P());
		_world.func_175656_a(new BlockPos(4, 65, 4), DIRT);
		_world.func_175656_a(new BlockPos(3, 67, 5), DIRT);
		_world.func_175656_a(new BlockPos(-3, 64, 0), DIRT);
		_world.func_175656_a(new BlockPos(-4, 64, 0), STONE);
		BlockPos frameBlock = new BlockPos(2, 66, 4);

		hold("findreplacewand");
		sneakUse(new BlockPos(-3, 64, 0), EnumFacing.UP);
		// With only the block to find chosen, a click on the frame's west face changes nothing.
		assertTrue(useOn(frameBlock, EnumFacing.WEST).isEmpty());

		sneakUse(new BlockPos(-4, 64, 0), EnumFacing.UP);
		// Once the second sneak-click picks stone, the same click must turn exactly the two dirt
		// blocks inside the frame to stone. The dirt outside is left as it is.
		Map<BlockPos, IBlockState> replaced = useOn(frameBlock, EnumFacing.WEST);
		assertEquals(Map.of(new BlockPos(4, 65, 4), STONE, new BlockPos(3, 67, 5), STONE), replaced);
	}
}
