// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: an open inventory view: a list of slots.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;

public abstract class Container {
    public List<Slot> field_75151_b = new ArrayList<>();

    public abstract boolean func_75145_c(EntityPlayer player);
}
