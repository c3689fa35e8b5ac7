// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a player's own inventory container: main slots 9-35, hotbar 0-8, off hand.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;

public class ContainerPlayer extends Container {
    public ContainerPlayer(InventoryPlayer inventory) {
        for (int i = 9; i < 36; ++i) field_75151_b.add(new Slot(inventory, i));
        for (int i = 0; i < 9; ++i) field_75151_b.add(new Slot(inventory, i));
        field_75151_b.add(new Slot(inventory, 40));
    }

    @Override public boolean func_75145_c(EntityPlayer player) { return true; }
}
