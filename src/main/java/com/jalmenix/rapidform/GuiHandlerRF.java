/*
 * Picks what opens for a GUI request. The server side always returns a new ContainerAnyWand, and
 * the client side picks a screen from the held item. The id and coordinates are not used.
 */
package com.jalmenix.rapidform;

import com.jalmenix.rapidform.items.ItemInstructionBook;
import com.jalmenix.rapidform.wands.ContainerAnyWand;
import com.jalmenix.rapidform.wands.GuiWand;
import com.jalmenix.rapidform.wands.IWandSettings;
import com.jalmenix.rapidform.wands.ItemRFWandBase;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class GuiHandlerRF implements IGuiHandler {

	public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		return new ContainerAnyWand();
	}

	public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		ItemStack stack = player.func_184614_ca();
		if (stack == null) {
			// Returning null means no screen is opened.
			return null;    // Escape if player has no item in hand
		}
		Item item = stack.func_77973_b();
		if (item instanceof ItemRFWandBase) {
			ItemRFWandBase wand = (ItemRFWandBase) item;
			// A wand whose createSettings returns null gets no screen, because control falls
			// through to the final return null.
			IWandSettings settings = wand.createSettings();
			if (settings != null) {
				return new GuiWand(player, stack, settings);
			}
		} else if (item instanceof ItemInstructionBook) {
			return new GuiBook(player);
		}
		return null;
	}
}
