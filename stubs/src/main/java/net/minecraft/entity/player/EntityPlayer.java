// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a player: inventory and its container, chat received, experience, GUIs.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.internal.FMLNetworkHandler;

public class EntityPlayer extends EntityLivingBase {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public Container field_71069_bz;
    public Container field_71070_bA;
    public int field_71068_ca;
    /** Stand-in: every chat component the player received, in order. */
    public final List<ITextComponent> chat = new ArrayList<>();
    private final String _name;

    public EntityPlayer(World world, String name) {
        super(world);
        _name = name;
        field_71069_bz = field_71070_bA = new ContainerPlayer(field_71071_by, world == null || !world.field_72995_K, this);
    }

    @Override public String func_70005_c_() { return _name; }

    @Override
    public ItemStack func_184586_b(EnumHand hand) {
        return hand == EnumHand.MAIN_HAND ? field_71071_by.func_70448_g() : field_71071_by.field_184439_c.get(0);
    }

    @Override
    public void func_184611_a(EnumHand hand, ItemStack stack) {
        if (hand == EnumHand.MAIN_HAND) field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
        else field_71071_by.field_184439_c.set(0, stack);
    }

    public void func_146105_b(ITextComponent text, boolean actionBar) { chat.add(text); }
    public void func_145747_a(ITextComponent text) { chat.add(text); }

    public void func_82242_a(int levels) { field_71068_ca = Math.max(0, field_71068_ca + levels); }
    public void func_71013_b(int levels) { func_82242_a(-levels); }

    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        FMLNetworkHandler.openGui(this, mod, modGuiId, world, x, y, z);
    }
}
