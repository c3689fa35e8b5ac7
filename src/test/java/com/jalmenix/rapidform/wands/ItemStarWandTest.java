/*
 * Checks the star wand clicked on the south face of the ground block at the origin, comparing
 * every changed block with a snapshot.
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

class ItemStarWandTest extends ModTestBase
{
	@Test
	void standsTwoDeepOnTheClickedFaceAndKeepsTheGroundWithoutReplace()
	{
		// radius 4, 5 points, 2 high, replace off
		hold("starwand", "radius", 2, "points", 4, "height", 1, "replace", 0);
		Map<BlockPos, IBlockState> before = snapshot();
		use(new BlockPos(0, 63, 0), EnumFacing.SOUTH);
		settle();
		Map<BlockPos, IBlockState> changes = changes(before);
		assertTrue(changes.size() > 10);
		for (Map.Entry<BlockPos, IBlockState> e : changes.entrySet())
		{
			BlockPos p = e.getKey();
			// Clicked on the south face, the star must lie in z 0 and 1 and never touch the ground
			// row y 63, since replace is off. Each block must also have a partner at z 1 - z, so
			// both layers match.
			assertTrue(p.func_177952_p() == 0 || p.func_177952_p() == 1, p.toString());
			assertTrue(p.func_177956_o() != 63, p.toString());
			assertEquals(Blocks.field_150417_aV.func_176223_P(), e.getValue());
			assertTrue(changes.containsKey(new BlockPos(p.func_177958_n(), p.func_177956_o(), 1 - p.func_177952_p())), p.toString());
		}
	}
}
