package com.jalmenix.rapidform.wands;

import com.jalmenix.rapidform.tasks.BlockTask;
import com.jalmenix.rapidform.tasks.RemoveWaterTask;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Wand that removes the water connected to the block in front of the clicked face, down from that
 * height and within the radius and solid shape.
 */
public class ItemRemoveWaterWand extends ItemBlockWand {

    public static final String NAME = "removewaterwand";

    public ItemRemoveWaterWand() {
        super(NAME, true);
    }

    @Override
    public BlockTask initTask(ItemStack stack, World world, EntityPlayer player, BlockPos pos, EnumFacing side) {
        WandSettingsAreaShapeShorts settings = new WandSettingsAreaShapeShorts(Blocks.field_150355_j);
        settings.readFromNBT(stack.func_77978_p());
        return new RemoveWaterTask(stack, player, pos, settings.getRadius(), settings.getShape());
    }

    @Override
    public IWandSettings createSettings() {
        return new WandSettingsAreaShapeShorts(Blocks.field_150355_j);
    }
}
