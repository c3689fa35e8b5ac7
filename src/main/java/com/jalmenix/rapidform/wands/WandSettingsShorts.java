package com.jalmenix.rapidform.wands;

import net.minecraft.nbt.NBTTagCompound;

/**
 * Each setting is an index into its option list. _values, _lengths and _keys are parallel arrays
 * of equal length, filled by the subclass constructor.
 */
public abstract class WandSettingsShorts extends WandSettings
{
	protected short[] _values;
	protected short[] _lengths;
	protected String[] _keys;

	@Override
	/**
	 * @param setting the (index) of the setting
	 */
	public void incrementSetting(int setting, int ammount)
	{
		// Wraps within 0 to _lengths[setting] - 1, however large the amount.
		_values[setting] = increment(_values[setting], ammount, _lengths[setting]);
	}

	@Override
	/**
	 * @param setting the (index) of the setting
	 */
	public void decrementSetting(int setting, int ammount)
	{
		_values[setting] = decrement(_values[setting], ammount, _lengths[setting]);
	}

	@Override
	public int getNumSettings()
	{
		return _values.length;
	}

	@Override
	/**
	 * @param setting the index of the setting
	 * @return number of options for this setting
	 */
	public int getNumOptions(int setting)
	{
		return _lengths[setting];
	}

	@Override
	/**
	 * @param setting the index of the setting
	 * @return tooltip name for this setting
	 */
	public String getSettingKey(int setting)
	{
		return _keys[setting];
	}

	@Override
	/**
	 * read in the NBTTag compound. This NBTTagCompound will be stored on the wand
	 */
	public void readFromNBT(NBTTagCompound compound)
	{
		// The base read runs first, so the wand id is set even when the compound is null.
		super.readFromNBT(compound);
		if (compound == null)
		{
			return;
		}
		for (int i = 0; i < getNumSettings(); i++)
		{
			String name = getSettingKey(i);
			if (compound.func_74764_b(name))
			{
				_values[i] = compound.func_74765_d(name);
			}
			// A stored index at or above the option count falls back to 0 instead of indexing past
			// the option list.
			_values[i] = checkLimit(_values[i], _lengths[i]);
		}
		if (compound.func_74764_b("id"))
		{
			_blockId = compound.func_74762_e("id");
		}
		if (compound.func_74764_b("id2"))
		{
			_blockId2 = compound.func_74762_e("id2");
		}
	}

	@Override
	public void writeToNBT(NBTTagCompound compound)
	{
		super.writeToNBT(compound);
		if (compound == null)
		{
			return;
		}
		for (int i = 0; i < getNumSettings(); i++)
		{
			compound.func_74777_a(getSettingKey(i), _values[i]);
		}
	}

	public static short checkLimit(short value, int length)
	{
		if (value >= length)
		{
			return 0;
		}
		return value;
	}
	
	/**
	 * Stays -1 until an "id" or "id2" tag is read.
	 */
	protected int _blockId = -1;
	protected int _blockId2 = -1;
}
