// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a living entity holding items in its hands.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
    private final ItemStack[] _hands = {ItemStack.field_190927_a, ItemStack.field_190927_a};

    public EntityLivingBase(World world) { super(world); }

    public ItemStack func_184586_b(EnumHand hand) { return _hands[hand.ordinal()]; }
    public void func_184611_a(EnumHand hand, ItemStack stack) { _hands[hand.ordinal()] = stack; }
    public ItemStack func_184614_ca() { return func_184586_b(EnumHand.MAIN_HAND); }
}
