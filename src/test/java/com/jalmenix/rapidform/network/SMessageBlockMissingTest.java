/*
 * Uses a survival extrude wand that is short of bricks on a row of three bricks. The
 * missing-blocks message must reach the client chat once, and only after a tick.
 */
package com.jalmenix.rapidform.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalmenix.rapidform.ModTestBase;
import com.jalmenix.rapidform.util.RapidUtils;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

class SMessageBlockMissingTest extends ModTestBase
{
	@Test
	void aSurvivalWandShortOfBlocksPrintsTheMissingBlocksOnTheClient()
	{
		IBlockState bricks = Blocks.field_150417_aV.func_176223_P();
		fill(new BlockPos(-1, 63, 0), new BlockPos(1, 63, 0), bricks);
		// radius 1, cube, length 1
		hold("survivalextrudewand", "radius", 0, "shape", 0, "length", 0);
		use(new BlockPos(0, 63, 0), EnumFacing.UP);
		// Nothing is in chat right after the use; the line appears only once _loader.tick() has
		// run.
		assertTrue(chat().isEmpty());
		_loader.tick();
		// The expected line is the translated key, a colon, then the missing count and the block's
		// text: 3 for the three bricks of the row at y 63.
		String line = I18n.func_135052_a("chat.block.missing") + ": 3 x " + RapidUtils.blockStateToString(bricks);
		assertEquals(List.of(line), chat());
		// The client player must hold exactly one chat line, so the message is not shown twice.
		assertEquals(1, clientPlayer().chat.size());
	}
}
