/*
 * Holds a wand's id and stores it in NBT under "wandId", and gives default answers for optional
 * settings methods. Its static helpers move a setting index forward or back around a cycle of
 * options so that it stays within the valid range.
 */
package com.jalmenix.rapidform.wands;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class WandSettings implements IWandSettings
{
	private static final Logger LOGGER = LogManager.getLogger();
	private String _id;

	@Override
	public String getWandId() {
		return _id;
	}

	@Override
	public int[] buttonsPerRow() {
		return null;
	}
	
	@Override
	/**
	 * @param setting the index of the setting
	 * @return tooltip name for this setting
	 */
	public String getSettingKey(int setting)
	{
		return "";
	}
	
	@Override
	public List<String> getMessageText()
	{
		return Collections.emptyList();
	}

	@Override
	/**
	 * read in the NBTTag compound. This NBTTagCompound will be stored on the wand
	 */
	public void readFromNBT(NBTTagCompound compound) {
		// With no compound a new random id is used, but it is not stored anywhere.
		if (compound == null)
		{
			_id = UUID.randomUUID().toString();
			return;
		}
		if (compound.func_74764_b("wandId"))
		{
			_id = compound.func_74779_i("wandId");
		} else
		{
			// A missing id is created and written straight back into the compound, so later reads
			// of that tag give the same id.
			_id = UUID.randomUUID().toString();
			compound.func_74778_a("wandId", _id);
		}
	}

	@Override
	public void writeToNBT(NBTTagCompound compound)
	{
		if (compound == null)
		{
			return;
		}
		compound.func_74778_a("wandId", _id);
	}

	public static int increment(int value, int max)
	{
		value++;
		// Wraps past the last option; value 2, max 3 becomes 3 and then 0.
		if (value >= max)
		{
			value = 0;
		}
		return value;
	}

	public static int decrement(int value, int max)
	{
		value--;
		if (value < 0)
		{
			// Value 0, max 3 becomes -1 and then 2.
			value = max - 1;
		}
		return value;
	}

	public static short increment(short value, int quantity, int max)
	{
		value += quantity;
		// Loops so that steps larger than max still wrap; value 1, quantity 5, max 3 gives 6, then
		// 3, then 0.
		while (value >= max)
		{
			value -= max;
		}
		return value;
	}

	public static short decrement(short value, int quantity, int max)
	{
		value -= quantity;
		// Value 0, quantity 4, max 3 gives -4, then -1, then 2.
		while (value < 0)
		{
			value += max;
		}
		return value;
	}
	
}
