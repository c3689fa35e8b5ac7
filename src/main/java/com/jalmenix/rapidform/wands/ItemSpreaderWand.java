/*
 * Defines a wand that starts a SpreadTask with a radius and a replace flag. Its Settings holds two
 * named shorts instead of parallel short arrays. It reads, writes, steps and displays them itself,
 * each as an index into the GENERIC tables of ItemRFWandBase.
 */
package com.jalmenix.rapidform.wands;

import com.jalmenix.rapidform.tasks.BlockTask;
import com.jalmenix.rapidform.tasks.SpreadTask;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemSpreaderWand extends ItemBlockWand {
  public static final String NAME = "spreaderwand";

  public ItemSpreaderWand() {
    super(NAME, true);
  }

  @Override
  public BlockTask initTask(ItemStack held, World worldIn, EntityPlayer player, BlockPos pos, EnumFacing side) {
    Settings settings = new Settings();
    settings.readFromNBT(held.func_77978_p());
    return new SpreadTask(held, player, pos, side, settings.getRadius(), settings.getReplace());
  }

  @Override
  protected void shiftRightClick(ItemStack held, World worldIn, EntityPlayer player, BlockPos pos, EnumFacing side) {}

  @Override
  public IWandSettings createSettings(){ return new Settings(); }

  private static final String RADIUS_KEY = "radius";
  private static final String REPLACE_KEY = "replace";

  public static class Settings extends WandSettings {
    @Override
    public void readFromNBT(NBTTagCompound compound) {
      super.readFromNBT(compound);
      // A missing compound or a missing key leaves the current value unchanged, so a fresh stack
      // keeps the default of index 1 for both settings.
      if (compound != null) {
        if ( compound.func_74764_b(RADIUS_KEY)) {
          _radius = compound.func_74765_d(RADIUS_KEY);
        }

        if ( compound.func_74764_b(REPLACE_KEY)) {
          _replace = compound.func_74765_d(REPLACE_KEY);
        }
      }

    }

    @Override
    public void writeToNBT(NBTTagCompound compound) {
      super.writeToNBT(compound);
      // Both keys are written on every save, even if they were absent when the settings were read.
      compound.func_74777_a(RADIUS_KEY, _radius);
      compound.func_74777_a(REPLACE_KEY, _replace);
    }

    public int getNumSettings() {
      return 2;
    }

    /**
     * Setting 0 is the radius and setting 1 the replace flag; any other index has no options and
     * returns 0.
     */
    public int getNumOptions(int setting) {
      if (setting == 0) {
        return GENERIC_RADIUS.length;
      }
      else if (setting == 1){
        return GENERIC_ON_OFF.length;
      }
      return 0;
    }

    /**
     * Each step passes the matching table's length to the inherited helper as the bound for the
     * new index.
     */
    public void incrementSetting(int setting, int quantity) {
      if (setting == 0) {
        _radius = increment(_radius, quantity, ItemRFWandBase.GENERIC_RADIUS.length);
      }
      else if (setting == 1) {
        _replace = increment(_replace, quantity, ItemRFWandBase.GENERIC_ON_OFF.length);
      }
    }

    public void decrementSetting(int setting, int quantity) {
      if (setting == 0) {
        _radius = decrement(_radius, quantity, ItemRFWandBase.GENERIC_RADIUS.length);
      }
      else if (setting == 1 ) {
        _replace = decrement(_replace, quantity, ItemRFWandBase.GENERIC_ON_OFF.length);
      }
    }

    public String getSettingsDisplayString(int setting) {
      if (setting == 0) {
        // Shows the numeric radius from GENERIC_RADIUS_VALUE, the same value getRadius returns,
        // rather than an entry from GENERIC_RADIUS.
        return I18n.func_135052_a("button.generic.radius.label") + ": " + GENERIC_RADIUS_VALUE[_radius];
      }
      else if (setting == 1){
        return I18n.func_135052_a("button.spreaderReplace.label") + ": " + I18n.func_135052_a("button.genericOnOff." + GENERIC_ON_OFF[_replace]);
      }
      return "";
    }

    public int getRadius() {
      return GENERIC_RADIUS_VALUE[_radius];
    }
    public boolean getReplace() { return GENERIC_ON_OFF_VALUE[_replace];}

    private short _radius = 1;
    private short _replace = 1;
  }

}
