// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a player's own inventory container: main slots 9-35, hotbar 0-8, off hand.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;

public class ContainerPlayer extends Container {
    public ContainerPlayer(InventoryPlayer inventory, boolean localWorld, EntityPlayer player) {
        for (int i = 9; i < 36; ++i) func_75146_a(new Slot(inventory, i, 8 + (i % 9) * 18, 84 + (i / 9 - 1) * 18));
        for (int i = 0; i < 9; ++i) func_75146_a(new Slot(inventory, i, 8 + i * 18, 142));
        func_75146_a(new Slot(inventory, 40, 77, 62));
    }

    @Override public boolean func_75145_c(EntityPlayer player) { return true; }
}
