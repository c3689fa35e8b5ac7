/*
 * Container taking a player inventory and wand settings; the shown constructor adds no slots, and
 * its override returns true for any player.
 */
package com.jalmenix.rapidform.wands;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;

public class ContainerSlotWand extends Container
{

	ContainerSlotWand(InventoryPlayer playerInventory, IWandSettings settings)
	{
	}

	@Override
	public boolean func_75145_c(EntityPlayer playerIn)
	{
		return true;
	}
}
