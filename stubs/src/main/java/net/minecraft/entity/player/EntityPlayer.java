// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a player: inventory and its container, chat received, experience, GUIs.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.internal.FMLNetworkHandler;

public class EntityPlayer extends Entity {
    public InventoryPlayer field_71071_by = new InventoryPlayer();
    public Container field_71069_bz = new ContainerPlayer(field_71071_by);
    public int field_71068_ca;
    /** Stand-in: every chat component the player received, in order. */
    public final List<ITextComponent> chat = new ArrayList<>();
    private final String _name;

    public EntityPlayer(World world, String name) {
        super(world);
        _name = name;
    }

    public String func_70005_c_() { return _name; }

    /**
     * Both hand methods here ignore the hand and use the selected hotbar slot, whereas Minecraft
     * reads and writes the off-hand slot when given EnumHand.OFF_HAND.
     */
    public ItemStack func_184586_b(EnumHand hand) { return field_71071_by.func_70448_g(); }
    public void func_184611_a(EnumHand hand, ItemStack stack) { field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack); }
    public ItemStack func_184614_ca() { return field_71071_by.func_70448_g(); }

    public void func_146105_b(ITextComponent text, boolean actionBar) { chat.add(text); }

    public void func_71013_b(int levels) { field_71068_ca = Math.max(0, field_71068_ca - levels); }

    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        FMLNetworkHandler.openGui(this, mod, modGuiId, world, x, y, z);
    }
}
