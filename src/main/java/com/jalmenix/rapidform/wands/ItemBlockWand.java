/*
 * Base for wands whose use builds a BlockTask at the clicked block and schedules it as a
 * BlockTaskInvoker among the mod's tick tasks. Subclasses supply initTask and may override the
 * package-level hooks isSurvival, breakFirst, dropBlock, getBaseDelay and requireAll, whose values
 * become the invoker's arguments. Survival wands must first pass an inventory check and a charge
 * check. getPreviewBlocks reuses initTask to list the affected blocks without scheduling anything.
 */
package com.jalmenix.rapidform.wands;

import com.jalmenix.rapidform.RapidForm;
import com.jalmenix.rapidform.network.SMessageBlockMissing;
import com.jalmenix.rapidform.tasks.BlockChangeRequest;
import com.jalmenix.rapidform.tasks.BlockTask;
import com.jalmenix.rapidform.tasks.BlockTaskInvoker;
import com.jalmenix.rapidform.util.InventoryUtils;
import com.jalmenix.rapidform.util.RapidUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class ItemBlockWand extends ItemRFWandBase
{
	public ItemBlockWand(String name, boolean creative)
	{
		super(name, creative);
	}

	@Override
	final protected void rightClick(ItemStack stack, World world, EntityPlayer player, BlockPos pos, EnumFacing side)
	{
		// A null task means nothing to do at this position, so neither the checks nor the
		// scheduling run.
		BlockTask task = initTask(stack, world, player, pos, side);
		if (task == null)
		{
			return;
		}

		// survival wands need the required blocks and enough charge
		if (isSurvival() && !checkSurvivalRequirements(stack, world, player, task))
		{
			return;
		}
		// The invoker gets the base delay, the pair !isSurvival() and isSurvival(), breakFirst()
		// and dropBlock(stack), in that order.
		RapidForm.instance.addTickTask(new BlockTaskInvoker(task, getBaseDelay(stack), !isSurvival(), isSurvival(), breakFirst(), dropBlock(stack)));
	}

	public List<BlockChangeRequest> getPreviewBlocks(ItemStack stack, World world, EntityPlayer player, BlockPos pos, EnumFacing side)
	{
		BlockTask task = initTask(stack, world, player, pos, side);
		if (task != null)
		{
			// The preview comes from the same task a click would build, so it matches what would
			// be placed; callers must handle null when no task applies.
			return RapidUtils.extractPreviewBlocks(task.getBlocks());
		}
		else
		{
			return null;
		}
	}

	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer playerIn, List tooltip, boolean advanced)
	{
		super.func_77624_a(stack, playerIn, tooltip, advanced);
		if (this.isSurvival())
		{
			// Survival wands add a green line with func_77958_k() minus func_77952_i() of the
			// stack; for example, 100 and 30 give 70.
			tooltip.add(TextFormatting.GREEN + Integer.toString((stack.func_77958_k() - stack.func_77952_i())));
		}
	}

	protected abstract BlockTask initTask(ItemStack stack, World world, EntityPlayer player, BlockPos pos, EnumFacing side);

	/**
	 * Hooks with non-survival defaults; survival subclasses override isSurvival, which also turns
	 * on dropping and the survival delay.
	 */
	boolean isSurvival()
	{
		return false;
	}

	boolean breakFirst()
	{
		return false;
	}

	boolean dropBlock(ItemStack stack)
	{
		return isSurvival();
	}

	int getBaseDelay(ItemStack stack)
	{
		// Survival wands wait survivalPlacementTickDelay ticks (20 by default), others none.
		return isSurvival() ? RapidForm.instance.getSurvivalTickDelay() : 0;
	}

	boolean requireAll(ItemStack stack)
	{
		return true;
	}

	private boolean checkSurvivalRequirements(ItemStack stack, World world, EntityPlayer player, BlockTask task)
	{
		// A non-empty map lists block states with counts that the inventory check reports for this
		// task.
		Map<IBlockState, Integer> summary = InventoryUtils.checkInventory(player.field_71069_bz, task.getBlocks(), task.getDefaultState());
		boolean requireAll = requireAll(stack);
		if (!summary.isEmpty())
		{
			printSummary(player, summary);
			// With requireAll true, the default, the use is refused. Otherwise it goes ahead, and
			// the charge check is skipped entirely.
			return !requireAll;
		}

		int chargeCost = RapidUtils.computeChargeCost(world, task.getBlocks());
		int availableCharge = getAvailableCharge(stack);

		// The comparison is strict, so a cost exactly equal to the available charge is allowed: a
		// cost of 12 with 12 available passes.
		if (chargeCost > availableCharge)
		{
			printChargeRequirement(player, availableCharge, chargeCost);
			return !requireAll;
		}

		return true;
	}

	private void printSummary(EntityPlayer player, Map<IBlockState, Integer> summary)
	{
		List<Integer> stateIds = new ArrayList<>();
		List<Integer> blockCounts = new ArrayList<>();
		for (Map.Entry<IBlockState, Integer> entry : summary.entrySet())
		{
			// Null entries are skipped on both lists together, so index i of stateIds and of
			// blockCounts always describes the same block.
			if (entry != null && entry.getKey() != null)
			{
				IBlockState state = entry.getKey();
				stateIds.add(Block.func_176210_f(state));
				blockCounts.add(entry.getValue());
			}
		}

		SMessageBlockMissing msg = new SMessageBlockMissing();
		msg.setIds(player.func_130014_f_().field_73011_w.getDimension(), player.func_145782_y());
		msg.setBlocksAndCounts(stateIds, blockCounts);

		// The summary is only sent to server-side players; in any other case it is logged as a
		// warning instead.
		if (player instanceof EntityPlayerMP)
		{
		    RapidForm.NETWORK.sendTo(msg, (EntityPlayerMP) player);
		}
		else
		{
			LOGGER.warn("Can't print summary: Player is no EntityPlayerMP");
		}
	}

	private void printChargeRequirement(EntityPlayer player, int availableCharge, int chargeCost)
	{
		// Formatted with the available charge first, then the cost, by the server's own translation.
		String msg = new TextComponentTranslation("chat.charge.insufficient", availableCharge, chargeCost).func_150260_c();
		player.func_146105_b(new TextComponentString(msg), false);
	}

	private static final Logger LOGGER = LogManager.getLogger();
}
