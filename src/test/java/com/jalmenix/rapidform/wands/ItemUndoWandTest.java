/*
 * Checks that the undo wand reverts only the newest change of the player who holds it. The test
 * player ages two cobblestone blocks in turn and a second player, Alex, ages a third. One undo
 * must then restore only the test player's second block.
 */
package com.jalmenix.rapidform.wands;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalmenix.rapidform.ModTestBase;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

class ItemUndoWandTest extends ModTestBase
{
	@Test
	void takesBackOnlyTheNewestChangeOfItsPlayer()
	{
		IBlockState cobble = Blocks.field_150347_e.func_176223_P();
		IBlockState mossy = Blocks.field_150341_Y.func_176223_P();
		for (int x = -3; x <= 3; x += 3)
		{
			fill(new BlockPos(x, 63, 0), new BlockPos(x, 63, 0), cobble);
		}
		EntityPlayerMP alex = _loader.addPlayer("Alex", new BlockPos(5, 64, -6));
		// Alex gets a copy of the same aging wand, so his click is recorded as his own change.
		_loader.give(alex, hold("agingwand", "radius", 0, "chance", 5).func_77946_l());
		use(new BlockPos(-3, 63, 0), EnumFacing.UP);
		settle();
		use(new BlockPos(0, 63, 0), EnumFacing.UP);
		settle();
		_loader.rightClick(alex, new BlockPos(3, 63, 0), EnumFacing.UP);
		settle();
		assertEquals(mossy, state(0, 63, 0));
		assertEquals(mossy, state(3, 63, 0));

		hold("undowand");
		use(null, null);
		settle();
		// Only (0,63,0), the test player's newest change, goes back to cobblestone. The earlier
		// (-3,63,0) and Alex's (3,63,0) stay mossy.
		assertEquals(cobble, state(0, 63, 0));
		assertEquals(mossy, state(-3, 63, 0));
		assertEquals(mossy, state(3, 63, 0));
	}
}
