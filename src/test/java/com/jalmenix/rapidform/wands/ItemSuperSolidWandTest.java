/*
 * Checks the super solid wand clicked on the ground top, comparing every change with a snapshot
 * taken before.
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

class ItemSuperSolidWandTest extends ModTestBase
{
	@Test
	void buildsTheSolidAroundTheClickWithinItsRadiiKeepingTheGroundWithoutReplace()
	{
		// starfish, 3 across, 4 high, replace off
		hold("supersolidwand", "xyradius", 1, "zradius", 2, "replace", 0);
		Map<BlockPos, IBlockState> before = snapshot();
		use(new BlockPos(0, 63, 0), EnumFacing.UP);
		settle();
		Map<BlockPos, IBlockState> changes = changes(before);
		int above = 0;
		for (Map.Entry<BlockPos, IBlockState> e : changes.entrySet())
		{
			BlockPos p = e.getKey();
			assertEquals(Blocks.field_150417_aV.func_176223_P(), e.getValue());
			// Each change must be stone brick within 3 of the click on x and z and within 4 of y
			// 63, never on 63 itself since replace is off. Counting the blocks above 63 lets the
			// final assert check that the solid reaches both above and below the ground.
			assertTrue(Math.abs(p.func_177958_n()) <= 3 && Math.abs(p.func_177952_p()) <= 3, p.toString());
			assertTrue(p.func_177956_o() != 63 && Math.abs(p.func_177956_o() - 63) <= 4, p.toString());
			above += p.func_177956_o() > 63 ? 1 : 0;
		}
		assertTrue(above > 0 && above < changes.size());
	}
}
