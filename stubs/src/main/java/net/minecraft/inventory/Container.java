// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: an open inventory view: a list of slots.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;

public abstract class Container {
    public List<Slot> field_75151_b = new ArrayList<>();
    public int field_75152_c;

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        return slot;
    }

    public Slot func_75139_a(int index) { return field_75151_b.get(index); }
    public abstract boolean func_75145_c(EntityPlayer player);
}
