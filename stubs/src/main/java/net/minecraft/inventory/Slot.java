// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: one slot of a container, backed by an inventory index.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class Slot {
    public final IInventory field_75224_c;
    private final int _index;

    public Slot(IInventory inventory, int index) { field_75224_c = inventory; _index = index; }

    public ItemStack func_75211_c() { return field_75224_c.func_70301_a(_index); }
    public void func_75215_d(ItemStack stack) { field_75224_c.func_70299_a(_index, stack); }
}
