/*
 * Uses the landing pad wand with no target at three player positions and checks the block below
 * the player each time. Dirt is placed in air and over water, while grass is left alone.
 */
package com.jalmenix.rapidform.wands;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalmenix.rapidform.ModTestBase;

import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

class ItemLandingPadWandTest extends ModTestBase
{
	@Test
	void putsDirtUnderThePlayerOverAirOrWaterOnly()
	{
		hold("landingpadwand");
		// At (0.5, 70, -5.5), the block under the player's feet is (0, 69, -6).
		_player.func_70107_b(0.5, 70, -5.5);
		use(null, null);
		assertEquals(Blocks.field_150346_d.func_176223_P(), state(0, 69, -6));

		fill(new BlockPos(3, 63, -6), new BlockPos(3, 63, -6), Blocks.field_150355_j.func_176223_P());
		_player.func_70107_b(3.5, 64, -5.5);
		use(null, null);
		assertEquals(Blocks.field_150346_d.func_176223_P(), state(3, 63, -6));

		_player.func_70107_b(6.5, 64, -5.5);
		use(null, null);
		assertEquals(Blocks.field_150349_c.func_176223_P(), state(6, 63, -6));
	}
}
