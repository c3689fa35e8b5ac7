/*
 * Captures a box of blocks with a sneak use of the copy/paste wand and pastes it with a normal
 * use, checking the changed positions against a snapshot. The tests cover pasting elsewhere, and a
 * capture and paste at the same block while facing east that gives back identical blocks. They
 * also check that a new capture replaces the blueprint named on the wand.
 */
package com.jalmenix.rapidform.wands;

import static org.junit.jupiter.api.Assertions.*;

import com.jalmenix.rapidform.ModTestBase;
import com.jalmenix.rapidform.blueprint.BlueprintManager;

import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;

import org.junit.jupiter.api.Test;

/**
 * The copy/paste wand and the capture rules it rests on (Blueprinter, DictionaryBuilder).
 */
class ItemCopyPasteWandTest extends ModTestBase
{
	private static final IBlockState AIR = block("air", 0);
	private static final IBlockState STONE = block("stone", 0);
	private static final IBlockState PLANKS = block("planks", 0);
	private static final IBlockState BRICKS = block("brick_block", 0);
	private static final IBlockState STAIRS = block("oak_stairs", 0);

	/** One block to the left and right, one up, two deep: the box in front of the clicked block. */
	private ItemStack holdWand()
	{
		return hold("copypastewand", "left", 1, "right", 1, "up", 1, "down", 0, "depth", 1);
	}

	private static String bpName(ItemStack stack)
	{
		// The name of the blueprint the wand stack currently refers to, read from its NBT.
		return stack.func_77978_p().func_74779_i("blueprintName");
	}

	@Test
	void sneakUseCopiesTheBoxInFrontAndUsePastesItElsewhere()
	{
		_world.func_175656_a(new BlockPos(0, 64, 0), STONE);
		_world.func_175656_a(new BlockPos(1, 64, 1), PLANKS);
		_world.func_175656_a(new BlockPos(-1, 65, 2), BRICKS);
		_world.func_175656_a(new BlockPos(0, 64, 2), STAIRS);
		_world.func_175656_a(new BlockPos(8, 64, 0), STONE);
		_world.func_175656_a(new BlockPos(8, 65, 1), STONE);
		holdWand();
		// With left 1, right 1, up 1 and depth 1, the copied blocks come from x -1..1, y 64..65, z
		// 1..2. Each is pasted moved by x +8, as the click is.
		sneakUse(new BlockPos(0, 64, 0), EnumFacing.UP);
		Map<BlockPos, IBlockState> before = snapshot();
		use(new BlockPos(8, 64, 0), EnumFacing.UP);
		settle();

		assertEquals(Map.of(new BlockPos(9, 64, 1), PLANKS, new BlockPos(7, 65, 2), BRICKS, new BlockPos(8, 64, 2), STAIRS), changes(before));
		// Air is not copied, so it leaves what stands there.
		assertEquals(STONE, state(8, 65, 1));
	}

	@Test
	void aCaptureFacingEastPastedAtTheSameBlockGivesBackTheSameBlocks()
	{
		// Yaw 270 turns both the server and client players to face east, so the box is taken
		// toward +x.
		_player.field_70177_z = clientPlayer().field_70177_z = 270;
		assertEquals(EnumFacing.EAST, _player.func_174811_aO());
		_world.func_175656_a(new BlockPos(2, 64, 0), STONE);
		_world.func_175656_a(new BlockPos(3, 64, 0), PLANKS);
		_world.func_175656_a(new BlockPos(4, 64, -1), STAIRS);
		_world.func_175656_a(new BlockPos(3, 65, 1), BRICKS);
		// A stairs block rotated 90 degrees clockwise checks that capturing and pasting with the
		// same facing keeps each block's rotation.
		_world.func_175656_a(new BlockPos(4, 65, 1), STAIRS.func_185907_a(Rotation.CLOCKWISE_90));
		Map<BlockPos, IBlockState> before = snapshot();
		holdWand();
		sneakUse(new BlockPos(2, 64, 0), EnumFacing.WEST);
		// Clearing x 3..4, y 64..65, z -1..1 removes the captured box. Only the paste can then
		// bring back the states of the snapshot taken before.
		fill(new BlockPos(3, 64, -1), new BlockPos(4, 65, 1), AIR);
		use(new BlockPos(2, 64, 0), EnumFacing.WEST);
		settle();

		assertEquals(Map.of(), changes(before));
	}

	@Test
	void aNewCaptureRemovesTheOldBlueprint()
	{
		_world.func_175656_a(new BlockPos(0, 64, 1), PLANKS);
		ItemStack wand = holdWand();
		// Before any capture, the tooltip shows a green "None".
		assertTrue(tooltip(wand).contains(TextFormatting.GREEN + "None"), tooltip(wand).toString());
		sneakUse(new BlockPos(0, 63, 0), EnumFacing.UP);
		String first = bpName(wand);
		assertTrue(BlueprintManager.getInstance().hasBlueprint(first));

		// A second capture from the same spot stores its blueprint under a new name, and the
		// manager no longer holds the first one.
		sneakUse(new BlockPos(0, 63, 0), EnumFacing.UP);
		assertFalse(BlueprintManager.getInstance().hasBlueprint(first));
		assertTrue(BlueprintManager.getInstance().hasBlueprint(bpName(wand)));
	}
}
