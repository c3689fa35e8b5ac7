// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a player's inventory: 36 main slots (0-8 hotbar), armour, off hand.
package net.minecraft.entity.player;

import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryPlayer implements IInventory {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    private final List<NonNullList<ItemStack>> _all = List.of(field_70462_a, field_70460_b, field_184439_c);
    public int field_70461_c;

    public ItemStack func_70448_g() { return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a.get(field_70461_c) : ItemStack.field_190927_a; }
    public int func_70302_i_() { return 41; }

    @Override
    public ItemStack func_70301_a(int index) {
        for (NonNullList<ItemStack> l : _all) {
            if (index < l.size()) return l.get(index);
            index -= l.size();
        }
        return ItemStack.field_190927_a;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        for (NonNullList<ItemStack> l : _all) {
            if (index < l.size()) { l.set(index, stack); return; }
            index -= l.size();
        }
    }

    public boolean func_70441_a(ItemStack stack) {
        // This walks slots 0 to 35 in order and puts the whole stack into the first empty slot,
        // even when a matching partial stack comes later. Minecraft first tops up partial stacks,
        // starting with the held one, before it uses an empty slot.
        for (int i = 0; i < 36 && !stack.func_190926_b(); ++i) {
            ItemStack s = field_70462_a.get(i);
            if (s.func_190926_b()) {
                field_70462_a.set(i, stack.func_77946_l());
                stack.func_190920_e(0);
            } else if (s.func_77969_a(stack) && ItemStack.func_77970_a(s, stack)) {
                int n = Math.min(stack.func_190916_E(), s.func_77976_d() - s.func_190916_E());
                s.func_190917_f(n);
                stack.func_190918_g(n);
            }
        }
        return stack.func_190926_b();
    }

    public void func_70455_b(InventoryPlayer other) {
        for (int i = 0; i < func_70302_i_(); ++i) func_70299_a(i, other.func_70301_a(i).func_77946_l());
        field_70461_c = other.field_70461_c;
    }
}
