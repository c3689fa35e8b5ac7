/*
 * Empty container that GuiWand wraps; it adds no slots and its override accepts every player.
 */
package com.jalmenix.rapidform.wands;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

public class ContainerAnyWand extends Container
{
	@Override
	public boolean func_75145_c(EntityPlayer playerIn)
	{
		return true;
	}
}
