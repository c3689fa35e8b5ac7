package com.jalmenix.rapidform.wands;

import com.jalmenix.rapidform.blueprint.Blueprint;
import com.jalmenix.rapidform.blueprint.BlueprintManager;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Sneak-right-click copies a box of blocks starting in front of the clicked block: depth blocks
 * forward, left and right to the sides, down and up from the clicked block's level. Air is not
 * copied. Right-click pastes it.
 */
public class ItemCopyPasteWand extends ItemBlueprintCaptureWand
{
	public static final String NAME = "copypastewand";

	public ItemCopyPasteWand()
	{
		super(NAME);
	}

	@Override
	protected void shiftRightClick(ItemStack stack, World world, EntityPlayer player, BlockPos pos, EnumFacing side)
	{
		removeBlueprint(stack);
		Settings settings = new Settings();
		settings.readFromNBT(stack.func_77978_p());
		Blueprint bp = BlueprintManager.getInstance().createBlueprint();
		// The player's facing is used, the same facing the paste uses.
		if (bp.load(world, pos, player.func_174811_aO(), settings.getLeft(), settings.getRight(), settings.getUp(), settings.getDown(), settings.getDepth(), Blocks.field_150350_a.func_176223_P()))
		{
			setBPName(stack, bp.getName());
		}
		else
		{
			BlueprintManager.getInstance().removeBlueprint(bp.getName());
		}
	}

	@Override
	public IWandSettings createSettings()
	{
		return new Settings();
	}

	public static class Settings extends WandSettingsShorts
	{
		Settings()
		{
			_values = new short[]{2, 2, 4, 0, 4};
			_lengths = new short[]{(short) GENERIC_RADIUS.length, (short) GENERIC_RADIUS.length, (short) GENERIC_RADIUS.length, (short) GENERIC_RADIUS.length, (short) AREA_RADIUS.length};
			_keys = new String[]{"left", "right", "up", "down", "depth"};
		}

		@Override
		public String getSettingsDisplayString(int setting)
		{
			String[] labels = (setting == 4) ? AREA_RADIUS : GENERIC_RADIUS;
			return I18n.func_135052_a("button.generic." + _keys[setting] + ".label") + ": " + labels[_values[setting]];
		}

		int getLeft()
		{
			return GENERIC_RADIUS_VALUE[_values[0]];
		}

		int getRight()
		{
			return GENERIC_RADIUS_VALUE[_values[1]];
		}

		int getUp()
		{
			return GENERIC_RADIUS_VALUE[_values[2]];
		}

		int getDown()
		{
			return GENERIC_RADIUS_VALUE[_values[3]];
		}

		int getDepth()
		{
			return AREA_RADIUS_VALUE[_values[4]];
		}
	}
}
