// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: creative inventory tabs (the twelve vanilla slots are left empty).
package net.minecraft.creativetab;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {
    public static CreativeTabs[] field_78032_a = new CreativeTabs[12];

    public CreativeTabs(int index, String label) {
        if (index >= field_78032_a.length) field_78032_a = Arrays.copyOf(field_78032_a, index + 1);
        field_78032_a[index] = this;
    }

    public static int getNextID() { return field_78032_a.length; }
    public abstract ItemStack func_78016_d();

    /** Stand-in: forgets the mods' tabs (between runs). */
    public static void reset() { field_78032_a = new CreativeTabs[12]; }
}
