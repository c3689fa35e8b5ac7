/*
 * Checks the sculpt terrain wand on the grass start. Raising waits out a countdown in client chat
 * before any block changes. Lowering digs at once and posts nothing.
 */
package com.jalmenix.rapidform.wands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalmenix.rapidform.ModTestBase;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

class ItemSculptTerrainWandTest extends ModTestBase
{
	private static final IBlockState AIR = Blocks.field_150350_a.func_176223_P();
	private static final IBlockState GRASS = Blocks.field_150349_c.func_176223_P();

	@Test
	void raisesAHillAfterTheClientCountdown()
	{
		// radius 4, height +6: a two second warning
		hold("sculptterrainwand", "height", 21);
		use(new BlockPos(0, 63, 0), EnumFacing.UP);
		// Ten loader ticks still fall inside the warning, so the block above the click must still
		// be air.
		for (int i = 0; i < 10; i++)
		{
			_loader.tick();
		}
		assertEquals(AIR, state(0, 64, 0));
		settle();
		// After the countdown the hill's top is grass at y 68 with air at 69, while x 6 keeps its
		// grass at ground level.
		assertEquals(GRASS, state(0, 68, 0));
		assertEquals(AIR, state(0, 69, 0));
		assertEquals(GRASS, state(6, 63, 0));
		// The client chat holds the run line ending in the count 2, followed by the bare count 1.
		assertEquals(List.of(I18n.func_135052_a("chat.sculptTerrainWand.run") + " : 2", "1"), clientChat());
	}

	@Test
	void lowersWithoutAWarning()
	{
		// Dirt fills y 55 to 62 so there is ground to dig. After lowering, the column is air from
		// 63 down to 59 and the new top at 58 is grass.
		fill(new BlockPos(-8, 55, -8), new BlockPos(8, 62, 8), Blocks.field_150346_d.func_176223_P());
		// radius 4, height -6
		hold("sculptterrainwand", "height", 9);
		use(new BlockPos(0, 63, 0), EnumFacing.UP);
		settle();
		assertEquals(AIR, state(0, 63, 0));
		assertEquals(AIR, state(0, 59, 0));
		assertEquals(GRASS, state(0, 58, 0));
		assertTrue(chat().isEmpty());
	}
}
