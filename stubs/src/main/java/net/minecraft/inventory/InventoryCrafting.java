// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: the crafting grid.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryCrafting implements IInventory {
    private final NonNullList<ItemStack> _stacks;
    private final int _width, _height;

    public InventoryCrafting(Container eventHandler, int width, int height) {
        _stacks = NonNullList.func_191197_a(width * height, ItemStack.field_190927_a);
        _width = width;
        _height = height;
    }

    public int func_70302_i_() { return _stacks.size(); }
    @Override public ItemStack func_70301_a(int index) { return index >= 0 && index < _stacks.size() ? _stacks.get(index) : ItemStack.field_190927_a; }
    /**
     * The container passed to the constructor is ignored, so setting a slot here never tells it
     * that the grid changed, unlike Minecraft, which calls the container's onCraftMatrixChanged.
     */
    @Override public void func_70299_a(int index, ItemStack stack) { _stacks.set(index, stack); }
    public int func_174922_i() { return _width; }
    public int func_174923_h() { return _height; }

    public ItemStack func_70463_b(int row, int column) {
        return row >= 0 && row < _width && column >= 0 && column < _height ? func_70301_a(row + column * _width) : ItemStack.field_190927_a;
    }
}
