/*
 * Creative block wand that rebuilds a stored blueprint, whose name is kept in the stack's NBT, by
 * running a BuilderTask at the clicked position. Using it while player.func_70093_af() holds
 * forgets the blueprint: the server removes it from BlueprintManager and clears the name, while
 * the client posts the chat message. The tooltip shows the stored name, or "None".
 */
package com.jalmenix.rapidform.wands;

import com.jalmenix.rapidform.blueprint.Blueprint;
import com.jalmenix.rapidform.blueprint.BlueprintManager;
import com.jalmenix.rapidform.tasks.BlockTask;
import com.jalmenix.rapidform.tasks.BuilderTask;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

public abstract class ItemBlueprintCaptureWand extends ItemBlockWand
{

	public ItemBlueprintCaptureWand(String name)
	{
		super(name, true);
	}

	@Override
	public BlockTask initTask(ItemStack stack, World world, EntityPlayer player, BlockPos pos, EnumFacing side)
	{
		String bpName = getBPName(stack);
		if (bpName != null)
		{
			Blueprint bp = BlueprintManager.getInstance().getBlueprint(bpName);
			if (bp != null)
			{
				return new BuilderTask(stack, player, pos, bp);
			}
			else
			{
				// A name whose blueprint the manager no longer knows is cleared, so the stack
				// stops pointing at it; returning null makes the click do nothing.
				clearBPName(stack);
			}
		}
		return null;
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand)
	{
		ItemStack itemStack = player.func_184586_b(hand);
		if (player.func_70093_af())
		{
			// The removal runs only where world.field_72995_K is false, and the message only where
			// it is true, so each happens once.
			if (!world.field_72995_K)
			{
				removeBlueprint(itemStack);
			}
			else
			{
				addChatMessage(player, "clearedBlueprint");
			}

		}
		else
		{
			super.func_77659_a(world, player, hand);
		}

		// SUCCESS with the held stack is returned on both branches, whatever the inherited call
		// produced.
		return new ActionResult(EnumActionResult.SUCCESS, itemStack);
	}

	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer playerIn, List tooltip, boolean advanced)
	{
		super.func_77624_a(stack, playerIn, tooltip, advanced);
		String bpName = getBPName(stack);
		if (bpName != null)
		{
			tooltip.add(TextFormatting.GREEN + bpName);
		}
		else
		{
			tooltip.add(TextFormatting.GREEN + "None");
		}
	}

	protected String getBPName(ItemStack stack)
	{
		NBTTagCompound nbt = stack.func_77978_p();
		if (nbt != null && nbt.func_74764_b(BP_TAG_NAME))
		{
			return nbt.func_74779_i(BP_TAG_NAME);
		}
		else
		{
			return null;
		}
	}

	protected void setBPName(ItemStack stack, String name)
	{
		NBTTagCompound nbt = stack.func_77978_p();
		if (nbt == null)
		{
			nbt = new NBTTagCompound();
		}
		nbt.func_74778_a(BP_TAG_NAME, name);
		// The tag is set again after the write, so a compound created here gets attached to the
		// stack.
		stack.func_77982_d(nbt);
	}

	protected void clearBPName(ItemStack stack)
	{
		// Precondition: the stack has a tag; both callers only call this after getBPName returned
		// a name, which requires one.
		NBTTagCompound nbt = stack.func_77978_p();
		nbt.func_82580_o(BP_TAG_NAME);
		stack.func_77982_d(nbt);
	}

	public void removeBlueprint(ItemStack stack)
	{
		String bpName = getBPName(stack);
		if (bpName != null)
		{
			// The blueprint is removed from the manager, not just from this stack, and the name is
			// read before it is cleared.
			BlueprintManager.getInstance().removeBlueprint(bpName);
			clearBPName(stack);
		}
	}

	private static final String BP_TAG_NAME = "blueprintName";
}
