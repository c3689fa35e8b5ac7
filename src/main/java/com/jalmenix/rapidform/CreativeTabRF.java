package com.jalmenix.rapidform;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

//---------------------------------------------------------
// This class defines the Rapidform Creative Tab
//---------------------------------------------------------

public class CreativeTabRF extends CreativeTabs {

	/**
	 * getNextID claims the next free tab index, so every construction adds another tab.
	 */
	public CreativeTabRF() {
		// "rapidformCreative" is used as the translation key.
		super(CreativeTabs.getNextID(),"rapidformCreative");
	}

	/**
	 * Client-only; a fresh stack is built on each call.
	 */
	@SideOnly(Side.CLIENT)
	public ItemStack func_78016_d() {
		// Tab icon is the Aging Wand.
		return new ItemStack(RapidForm.ITEM_AGING_WAND);
	}

}
