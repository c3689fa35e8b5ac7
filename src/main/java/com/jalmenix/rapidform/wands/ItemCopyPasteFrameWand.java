package com.jalmenix.rapidform.wands;

import com.jalmenix.rapidform.blueprint.Blueprint;
import com.jalmenix.rapidform.blueprint.BlueprintManager;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Sneak-right-click on a frame block copies everything inside the frame; right-click pastes it.
 */
public class ItemCopyPasteFrameWand extends ItemBlueprintCaptureWand
{
	public static final String NAME = "copypasteframewand";

	public ItemCopyPasteFrameWand()
	{
		super(NAME);
	}

	@Override
	protected void shiftRightClick(ItemStack stack, World world, EntityPlayer player, BlockPos pos, EnumFacing side)
	{
		removeBlueprint(stack);
		Blueprint bp = BlueprintManager.getInstance().createBlueprint();
		// The player's facing is used, the same facing the paste uses.
		if (bp.load(world, pos, player.func_174811_aO()))
		{
			setBPName(stack, bp.getName());
		}
		else
		{
			BlueprintManager.getInstance().removeBlueprint(bp.getName());
		}
	}
}
