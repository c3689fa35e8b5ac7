package com.jalmenix.rapidform.wands;

import static org.junit.jupiter.api.Assertions.*;

import com.jalmenix.rapidform.ModTestBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.junit.jupiter.api.Test;

/**
 * The rules every wand rests on.
 */
class ItemRFWandBaseTest extends ModTestBase
{
	/** Records which click handler ran, and on which side. */
	static class RecordingWand extends ItemRFWandBase
	{
		final List<String> calls = new ArrayList<>();

		RecordingWand()
		{
			super("recordingwand");
		}

		@Override
		protected void rightClick(ItemStack stack, World world, EntityPlayer player, BlockPos pos, EnumFacing side)
		{
			calls.add("rightClick remote=" + world.field_72995_K);
		}

		@Override
		protected void shiftRightClick(ItemStack stack, World world, EntityPlayer player, BlockPos pos, EnumFacing side)
		{
			calls.add("shiftRightClick remote=" + world.field_72995_K);
		}

		@Override
		protected void rightClickClient(ItemStack stack, World world, EntityPlayer player, BlockPos pos, EnumFacing side)
		{
			calls.add("rightClickClient remote=" + world.field_72995_K);
		}
	}

	@Test
	void clicksGoToTheClientHandlerThenToRightClickOrShiftRightClickOnTheServer()
	{
		RecordingWand wand = new RecordingWand();
		_loader.give(_player, new ItemStack(wand));
		use(new BlockPos(0, 63, 0), EnumFacing.UP);
		sneakUse(new BlockPos(0, 63, 0), EnumFacing.UP);

		assertEquals(List.of("rightClickClient remote=true", "rightClick remote=false",
				"rightClickClient remote=true", "shiftRightClick remote=false"), wand.calls);
	}

	@Test
	void mineshaftAndSpreaderDoNothingOnSneakClick()
	{
		IBlockState cobble = Blocks.field_150347_e.func_176223_P();
		_world.func_175656_a(new BlockPos(0, 64, 0), cobble);
		Map<BlockPos, IBlockState> before = snapshot();
		hold("mineshaftwand");
		sneakUse(new BlockPos(0, 63, 2), EnumFacing.UP);
		hold("spreaderwand");
		sneakUse(new BlockPos(0, 64, 0), EnumFacing.UP);
		settle();
		assertTrue(changes(before).isEmpty());

		use(new BlockPos(0, 64, 0), EnumFacing.UP);
		settle();
		assertEquals(cobble, state(1, 64, 0));
	}

	@Test
	void wandIdIsCreatedOnceInTheStackNbtAndKept()
	{
		ItemRFWandBase wand = (ItemRFWandBase) GameRegistry.getItem("circlewand");
		ItemStack stack = new ItemStack(wand);
		String id = wand.getWandId(stack);

		assertEquals(id, stack.func_77978_p().func_74779_i("wandId"));
		assertEquals(id, wand.getWandId(stack));
		assertNotEquals(id, wand.getWandId(new ItemStack(wand)));
	}

	@Test
	void chargeIsMaxDamageLessDamageAndAddChargeStopsAtFull()
	{
		ItemRFWandBase wand = (ItemRFWandBase) GameRegistry.getItem("survivalextrudewand");
		ItemStack stack = new ItemStack(wand);
		assertEquals(ItemRFWandBase.MAX_CHARGE, wand.getAvailableCharge(stack));

		stack.func_77964_b(300);
		assertEquals(ItemRFWandBase.MAX_CHARGE - 300, wand.getAvailableCharge(stack));
		ItemRFWandBase.addCharge(stack, 100);
		assertEquals(200, stack.func_77952_i());
		ItemRFWandBase.addCharge(stack, 5000);
		assertEquals(0, stack.func_77952_i());
	}

	@Test
	void sequencesIncludeTheEndAndLabelWithoutFloatNoise()
	{
		assertArrayEquals(new int[] { 1, 3, 5 }, ItemRFWandBase.makeSequence(1, 5, 2));
		assertArrayEquals(new String[] { "1", "3", "5" }, ItemRFWandBase.convertToString(new int[] { 1, 3, 5 }));

		double[] tenths = ItemRFWandBase.makeSequence(0.0, 1.0, 0.1);
		assertEquals(11, tenths.length);
		assertEquals(0.3, tenths[3]);
		assertEquals(1.0, tenths[10]);
		String[] labels = ItemRFWandBase.convertToString(tenths);
		assertEquals("0", labels[0]);
		assertEquals("0.3", labels[3]);
		assertEquals("1", labels[10]);
		assertEquals("2.5", ItemRFWandBase.convertToString(new double[] { 2.5 })[0]);
	}

	@Test
	void growthSequenceStepsTenfoldAfterTen()
	{
		assertEquals(List.of(1.0, 2.0, 3.0, 4.0, 5.0, 6.0, 7.0, 8.0, 9.0, 10.0, 20.0, 30.0, 40.0, 50.0, 60.0, 70.0, 80.0,
				90.0, 100.0, 200.0, 300.0), ItemRFWandBase._makeGrowthSequence(1, 300, 1));

		List<Double> fine = ItemRFWandBase._makeGrowthSequence(2.1, 12, 0.1);
		assertEquals(2.2, fine.get(1));
		assertEquals(10.0, fine.get(79));
		assertEquals(List.of(11.0, 12.0), fine.subList(80, fine.size()));
		assertArrayEquals(new double[] { 2.1, 2.2 }, ItemRFWandBase.listToArray(fine.subList(0, 2)));
	}
}
