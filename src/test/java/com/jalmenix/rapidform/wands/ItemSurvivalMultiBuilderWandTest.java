/*
 * Checks that the basic structures wand builds only from blocks in the player's inventory and
 * removes what it uses. stack turns a block state into an item stack with the state's meta as
 * damage, missing forms the chat line for a shortfall, and count sums one block's stacks across
 * the main inventory. With require-all on, a shortfall builds nothing and reports each missing
 * block; with it off, the wand builds what the inventory covers.
 */
package com.jalmenix.rapidform.wands;

import static org.junit.jupiter.api.Assertions.*;

import com.jalmenix.rapidform.ModTestBase;

import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

/**
 * The basic structures wand: a survival wand that builds only from the inventory.
 * Its cobblestoneWall model is 15 cobblestone under a row of 5 cobblestone walls.
 */
class ItemSurvivalMultiBuilderWandTest extends ModTestBase
{
	private static final IBlockState COBBLESTONE = block("cobblestone", 0);
	private static final IBlockState WALL = block("cobblestone_wall", 0);

	private static ItemStack stack(IBlockState state, int count)
	{
		return new ItemStack(state.func_177230_c(), count, state.func_177230_c().func_176201_c(state));
	}

	private static String missing(IBlockState state, int count)
	{
		return I18n.func_135052_a("chat.block.missing") + ": " + count + " x " + stack(state, 1).func_82833_r();
	}

	private int count(Block block)
	{
		int n = 0;
		// Empty stacks are skipped, and only items whose block is the given one are counted.
		for (ItemStack s : _player.field_71071_by.field_70462_a)
			if (!s.func_190926_b() && Block.func_149634_a(s.func_77973_b()) == block)
				n += s.func_190916_E();
		return n;
	}

	@Test
	void buildsOnlyWithTheBlocksInTheInventoryAndTakesThem()
	{
		hold("basicstructureswand", "model", 4);
		// With an empty inventory nothing is built, and chat must name both shortfalls: 15
		// cobblestone and 5 walls.
		assertTrue(useOn(new BlockPos(0, 63, 0), EnumFacing.UP).isEmpty());
		assertTrue(chat().containsAll(List.of(missing(COBBLESTONE, 15), missing(WALL, 5))), chat().toString());

		// 20 cobblestone and 5 walls cover the model. 20 blocks are built, 15 of them cobblestone,
		// leaving 5 cobblestone and no walls in the inventory.
		_player.field_71071_by.func_70441_a(stack(COBBLESTONE, 20));
		_player.field_71071_by.func_70441_a(stack(WALL, 5));
		Map<BlockPos, IBlockState> built = useOn(new BlockPos(0, 63, 0), EnumFacing.UP);
		assertEquals(20, built.size());
		assertEquals(15, built.values().stream().filter(COBBLESTONE::equals).count());
		assertEquals(5, count(COBBLESTONE.func_177230_c()));
		assertEquals(0, count(WALL.func_177230_c()));
	}

	@Test
	void withRequireAllOffItBuildsWithWhatThereIs()
	{
		ItemStack wand = hold("basicstructureswand", "model", 4);
		// The require-all flag in the wand's NBT is set to false. With only 15 cobblestone held,
		// just those 15 are placed, the 5 walls are reported missing, and the cobblestone runs
		// out.
		wand.func_77978_p().func_74757_a(ItemSurvivalMultiBuilderWand.REQUIRE_ALL_KEY, false);
		_player.field_71071_by.func_70441_a(stack(COBBLESTONE, 15));
		Map<BlockPos, IBlockState> built = useOn(new BlockPos(0, 63, 0), EnumFacing.UP);

		assertTrue(chat().contains(missing(WALL, 5)), chat().toString());
		assertEquals(15, built.size());
		assertTrue(built.values().stream().allMatch(COBBLESTONE::equals));
		assertEquals(0, count(COBBLESTONE.func_177230_c()));
	}
}
