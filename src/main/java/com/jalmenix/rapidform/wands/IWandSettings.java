package com.jalmenix.rapidform.wands;

import java.util.List;

import net.minecraft.nbt.NBTTagCompound;

/**
 * Settings edited by the wand screen. They are addressed by index 0 to getNumSettings() - 1 and
 * kept in the stack's NBT.
 */
public interface IWandSettings
{
	String getWandId();
	void readFromNBT(NBTTagCompound compound);
	void writeToNBT(NBTTagCompound compound);
	int getNumSettings();
	int getNumOptions(int settingNumber);
	void incrementSetting(int settingNumber, int quantity);
	void decrementSetting(int settingNumber, int quantity);
	String getSettingsDisplayString(int settingNumber);
	String getSettingKey(int settingNumber);
	List<String> getMessageText();

	/**
	 * Optional specification of the number of buttons per row. Default behavior will
	 * plug all settings into one column
	 *
	 */
	int[] buttonsPerRow();
}
