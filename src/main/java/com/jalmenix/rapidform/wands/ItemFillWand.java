/*
 * Turns a click into a FillTask that starts one block past the clicked face and uses the radius
 * and shape from the shared area-and-shape settings class. The same settings class, given
 * DEFAULT_FILL, backs the settings screen. The fill block state is rebuilt from the stack's tag,
 * with DEFAULT_FILL's default state as the fallback.
 */
package com.jalmenix.rapidform.wands;

import com.jalmenix.rapidform.tasks.BlockTask;
import com.jalmenix.rapidform.tasks.FillTask;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Wand that fills the open space around the block in front of the clicked face with the chosen
 * block, within a radius and solid shape.
 */
public class ItemFillWand extends ItemSelectedBlockWand {

  public static final String NAME = "fillwand";

  public ItemFillWand() {
    super(NAME);
  }

  @Override
  public BlockTask initTask(ItemStack held, World worldIn, EntityPlayer player, BlockPos pos, EnumFacing side) {
    WandSettingsAreaShapeShorts settings = new WandSettingsAreaShapeShorts(DEFAULT_FILL);
    settings.readFromNBT(held.func_77978_p());
    IBlockState fillState = reconstructStateFromNBT(held, DEFAULT_FILL.func_176223_P());
    // Offsetting by the side starts the fill in the space in front of the face, not in the clicked
    // block.
    return new FillTask(held, player, pos.func_177972_a(side), settings.getRadius(), settings.getShape(), fillState);
  }

  @Override
  public IWandSettings createSettings() { return new WandSettingsAreaShapeShorts(DEFAULT_FILL); }

  @Override
  protected Block getDefaultBlock() {
    return DEFAULT_FILL;
  }

  private static final Block DEFAULT_FILL = Blocks.field_150417_aV;
}
