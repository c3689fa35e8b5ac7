// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: something holding stacks in numbered slots.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface IInventory {
    ItemStack func_70301_a(int index);
    void func_70299_a(int index, ItemStack stack);
}
