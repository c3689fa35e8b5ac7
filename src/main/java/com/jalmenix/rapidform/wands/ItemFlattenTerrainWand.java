/*
 * Turns a click into a FlattenAreaTask for the clicked block, using a radius and a shape. It has
 * no settings class of its own: initTask and createSettings both use
 * ItemClearTerrainWand.Settings, so the two wands share one setting layout.
 */
package com.jalmenix.rapidform.wands;

import com.jalmenix.rapidform.tasks.BlockTask;
import com.jalmenix.rapidform.tasks.FlattenAreaTask;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Wand that levels the terrain in an area down to the height of the clicked block.
 */
public class ItemFlattenTerrainWand extends ItemBlockWand {

    public static final String NAME = "flattenterrainwand";

    public ItemFlattenTerrainWand() {
        super(NAME, true);
    }

    @Override
    public BlockTask initTask(ItemStack stack, World world, EntityPlayer player, BlockPos pos, EnumFacing side) {
        // Only the radius and shape are read from the clear-terrain settings.
        ItemClearTerrainWand.Settings settings = new ItemClearTerrainWand.Settings();
        settings.readFromNBT(stack.func_77978_p());
        return new FlattenAreaTask(stack, player, pos, settings.getRadius(), settings.getShape());
    }

    @Override
    public IWandSettings createSettings() {
        return new ItemClearTerrainWand.Settings();
    }
}
