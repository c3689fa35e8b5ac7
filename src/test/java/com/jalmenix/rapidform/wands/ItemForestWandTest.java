/*
 * Plants a forest with a seeded world random and looks at y 64 within 8 blocks of the centre.
 * Every trunk found there must lie inside the circle, and at least one trunk and one grass block
 * must appear.
 */
package com.jalmenix.rapidform.wands;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalmenix.rapidform.ModTestBase;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

class ItemForestWandTest extends ModTestBase
{
	@Test
	void plantsTreesInsideTheCircleAndGrassAroundThem()
	{
		// radius 5, circle, spacing 3, acacia, grass on
		hold("forestwand", "radius", 4, "spacing", 0, "grass", 1);
		// A seeded world places the same trees on every run.
		_world.field_73012_v.setSeed(0);
		use(new BlockPos(0, 63, 0), EnumFacing.UP);
		settle();
		int trunks = 0;
		int grass = 0;
		for (int x = -8; x <= 8; x++)
		{
			for (int z = -8; z <= 8; z++)
			{
				Block block = state(x, 64, z).func_177230_c();
				if (block == Blocks.field_150363_s)
				{
					trunks++;
					// x² + z² ≤ 20 allows a trunk at (4, 2), since 16 + 4 = 20, but not at (4, 3),
					// where the sum is 25.
					assertTrue(x * x + z * z <= 20, "trunk outside the circle at " + x + "," + z);
				}
				grass += block == Blocks.field_150329_H ? 1 : 0;
			}
		}
		assertTrue(trunks > 0);
		assertTrue(grass > 0);
	}
}
