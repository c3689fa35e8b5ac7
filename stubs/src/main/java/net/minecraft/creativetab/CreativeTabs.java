// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: creative inventory tabs (the twelve vanilla slots are left empty).
package net.minecraft.creativetab;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {
    public static CreativeTabs[] field_78032_a = new CreativeTabs[12];
    private final int _index;
    private final String _label;

    public CreativeTabs(int index, String label) {
        if (index >= field_78032_a.length) field_78032_a = Arrays.copyOf(field_78032_a, index + 1);
        _index = index;
        _label = label;
        field_78032_a[index] = this;
    }

    public CreativeTabs(String label) { this(getNextID(), label); }

    public static int getNextID() { return field_78032_a.length; }
    public int func_78021_a() { return _index; }
    public String func_78013_b() { return _label; }
    public abstract ItemStack func_78016_d();
    public ItemStack func_151244_d() { return func_78016_d(); }

    /** Stand-in: forgets the mods' tabs (between runs). */
    public static void reset() { field_78032_a = new CreativeTabs[12]; }
}
