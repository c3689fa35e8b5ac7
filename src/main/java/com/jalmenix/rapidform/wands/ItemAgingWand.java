/*
 * Creative block wand whose task, an AgingTask, runs around the clicked position using a radius
 * and a chance chosen in the wand's settings. The settings hold indexes into the radius and chance
 * tables, stored as shorts in the stack's NBT and edited one step at a time by the settings
 * screen. initTask reads a fresh Settings from the stack on every use, so the task always reflects
 * the current tag.
 */
package com.jalmenix.rapidform.wands;

import com.jalmenix.rapidform.tasks.AgingTask;
import com.jalmenix.rapidform.tasks.BlockTask;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemAgingWand extends ItemBlockWand
{
	public static String NAME = "agingwand";

	public ItemAgingWand()
	{
		super(NAME, true);
	}

	@Override
	public BlockTask initTask(ItemStack stack, World world, EntityPlayer player, BlockPos pos, EnumFacing side)
	{
		Settings settings = new Settings();
		settings.readFromNBT(stack.func_77978_p());
		return new AgingTask(stack, player, pos, settings.getRadius(), settings.getChance());
	}

	@Override
	public IWandSettings createSettings()
	{
		return new Settings();
	}

	/**
	 * Labels and fractions pair by index: "40" is shown for 0.4f, which is also the default, index
	 * 2.
	 */
	public static final String[] CHANCE = new String[] {"10", "20", "40", "60", "80", "100"};
	public static final float[] CHANCE_VALUE = new float[] {0.1f, 0.2f, 0.4f, 0.6f, 0.8f, 1.0f};
	private static final String RADIUS_KEY = "radius";
	private static final String CHANCE_KEY = "chance";

	public static class Settings extends WandSettings
	{
		@Override
		public void readFromNBT(NBTTagCompound compound)
		{
			super.readFromNBT(compound);
			if (compound == null)
			{
				return;
			}

			if (compound.func_74764_b(RADIUS_KEY))
			{
				short radius = compound.func_74765_d(RADIUS_KEY);
				// Stored indexes outside the tables are ignored, which keeps the previous value,
				// or the default of 2, instead of failing later on the array lookup.
				if (radius >= 0 && radius < ItemRFWandBase.GENERIC_RADIUS_VALUE.length)
				{
					_radius = radius;
				}
			}

			if (compound.func_74764_b(CHANCE_KEY))
			{
				short chance = compound.func_74765_d(CHANCE_KEY);
				if (chance >= 0 && chance < CHANCE.length && chance < CHANCE_VALUE.length)
				{
					_chance = chance;
				}
			}
		}

		@Override
		public void writeToNBT(NBTTagCompound compound)
		{
			super.writeToNBT(compound);

			compound.func_74777_a(RADIUS_KEY, _radius);
			compound.func_74777_a(CHANCE_KEY, _chance);
		}

		@Override
		public int getNumSettings()
		{
			return 2;
		}

		@Override
		public int getNumOptions(int settingNumber)
		{
			if (settingNumber == 0)
			{
				// Every setting number other than 0 reports the chance count.
				return ItemRFWandBase.GENERIC_RADIUS.length;
			}
			else
			{
				return CHANCE.length;
			}
		}

		@Override
		public void incrementSetting(int settingNumber, int quantity)
		{
			if (settingNumber == 0)
			{
				// The option count goes to the inherited helper as the bound for the new index.
				_radius = increment(_radius, quantity, ItemRFWandBase.GENERIC_RADIUS.length);
			}
			else if (settingNumber == 1)
			{
				_chance = increment(_chance, quantity, CHANCE.length);
			}
		}

		@Override
		public void decrementSetting(int settingNumber, int quantity)
		{
			if (settingNumber == 0)
			{
				_radius = decrement(_radius, quantity, ItemRFWandBase.GENERIC_RADIUS.length);
			}
			else if (settingNumber == 1)
			{
				_chance = decrement(_chance, quantity, CHANCE.length);
			}
		}

		@Override
		public String getSettingsDisplayString(int settingNumber)
		{
			if (settingNumber == 0)
			{
				return (I18n.func_135052_a("button.generic.radius.label")) + ": " + ItemRFWandBase.GENERIC_RADIUS_VALUE[_radius];
			}
			else if (settingNumber == 1)
			{
				// The chance text is translated from a key built from its label, e.g.
				// "button.genericChance.40" at the default.
				return (I18n.func_135052_a("button.genericChance.label")) + ": " + I18n.func_135052_a("button.genericChance." + CHANCE[_chance]);
			}
			else
			{
				return "";
			}
		}

		public int getRadius()
		{
			// Resolves the stored index into the actual radius value.
			return ItemRFWandBase.GENERIC_RADIUS_VALUE[_radius];
		}

		public float getChance()
		{
			return CHANCE_VALUE[_chance];
		}

		private short _radius = 2;
		private short _chance = 2;
	}
}
