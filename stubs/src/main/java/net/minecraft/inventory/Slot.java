// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: one slot of a container, backed by an inventory index.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class Slot {
    public final IInventory field_75224_c;
    private final int _index;
    public int field_75222_d;
    public int field_75223_e, field_75221_f;

    public Slot(IInventory inventory, int index, int x, int y) {
        field_75224_c = inventory; _index = index; field_75223_e = x; field_75221_f = y;
    }

    public int getSlotIndex() { return _index; }
    public ItemStack func_75211_c() { return field_75224_c.func_70301_a(_index); }
    public boolean func_75216_d() { return !func_75211_c().func_190926_b(); }
    public void func_75215_d(ItemStack stack) { field_75224_c.func_70299_a(_index, stack); }
}
