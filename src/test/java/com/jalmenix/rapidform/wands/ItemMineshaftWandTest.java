/*
 * Fills a 9x9 column of stone from y 8 to 62 and uses the mineshaft wand on the floor at the
 * centre. Each layer from y 62 down to 11 is then checked: the inner 7x7 area holds only air and
 * cobblestone slabs, with at least two slabs per layer, while x 4 stays stone.
 */
package com.jalmenix.rapidform.wands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalmenix.rapidform.ModTestBase;

import net.minecraft.block.BlockStoneSlab;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

class ItemMineshaftWandTest extends ModTestBase
{
	@Test
	void digsASpiralStairOfCobblestoneSlabsDownToLevelTen()
	{
		IBlockState stone = Blocks.field_150348_b.func_176223_P();
		fill(new BlockPos(-4, 8, -4), new BlockPos(4, 62, 4), stone);
		hold("mineshaftwand");
		use(new BlockPos(0, 63, 0), EnumFacing.UP);
		settle();
		for (int y = 11; y <= 62; y++)
		{
			int slabs = 0;
			for (int x = -3; x <= 3; x++)
			{
				for (int z = -3; z <= 3; z++)
				{
					IBlockState s = state(x, y, z);
					if (s.func_177230_c() == Blocks.field_150333_U)
					{
						slabs++;
						assertEquals(BlockStoneSlab.EnumType.COBBLESTONE, s.func_177229_b(BlockStoneSlab.field_176556_M));
					}
					else
					{
						assertEquals(Blocks.field_150350_a, s.func_177230_c(), x + "," + y + "," + z);
					}
				}
			}
			assertTrue(slabs >= 2, "no stairs at " + y);
			// x 4 lies just outside the inner 7x7 area, and it must still be stone on every layer.
			assertEquals(stone, state(4, y, 0));
		}
		// The shaft stops above y 10, where the centre keeps its stone.
		assertEquals(stone, state(0, 10, 0));
	}
}
