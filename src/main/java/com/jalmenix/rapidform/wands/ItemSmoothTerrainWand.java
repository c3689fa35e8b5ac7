/*
 * Defines a wand that builds a SmoothTask from options saved on the held stack. Each option is
 * stored as a short index into one of the static tables below. Settings reads those indices back
 * from the stack's NBT compound, and its getters turn them into a radius, a shape, a smoothing
 * radius and an optional surface and fill block type. For surface and fill, index 0 means none and
 * yields null.
 */
package com.jalmenix.rapidform.wands;

import com.jalmenix.rapidform.tasks.BlockTask;
import com.jalmenix.rapidform.tasks.SmoothTask;
import com.jalmenix.rapidform.util.BlockDictionary;
import com.jalmenix.rapidform.util.RapidUtils;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemSmoothTerrainWand extends ItemBlockWand {

  public static final String NAME = "smoothterrainwand";

  /**
   * The display strings and RADIUS_VALUE must keep the same length and order, because one stored
   * index reads both. Index 3, the default, shows "12" and yields 12.
   */
  public static final String RADIUS[] = "4,6,8,12,16,24,32,40,48,56,64".split(",");
  public static final int[] RADIUS_VALUE = new int[]{4,6,8,12,16,24,32,40,48,56,64 };

  public static final String SMOOTH_RADIUS[] = "1,2,3,4,5".split(",");
  public static final int[] SMOOTH_RADIUS_VALUE = new int[]{1,2,3,4,5 };

  /**
   * Each entry after none must match a BlockDictionary.TYPE constant once upper-cased, or valueOf
   * throws. SURFACE and FILL list their blocks in a different order, so the same index means
   * different blocks: 2 is dirt for surface but sandstone for fill.
   */
  public static final String SURFACE[] = "none,stone,dirt,grass,gravel,sand".split(",");
  public static final String FILL[] = "none,stone,sandstone,dirt,grass,gravel,sand".split(",");

  public ItemSmoothTerrainWand()
  {
    super(NAME, true);
  }

  @Override
  public BlockTask initTask(ItemStack held, World worldIn, EntityPlayer player,BlockPos pos, EnumFacing side) {
    // A fresh Settings is read on each use, so the task receives the options as they are stored at
    // this moment as plain values and enums.
    Settings settings = new Settings();
    settings.readFromNBT(held.func_77978_p());
    return new SmoothTask(held, player, pos, settings.getRadius(), settings.getShape(), settings.getSmoothRadius(), settings.getFill(), settings.getSurface());
  }

  @Override
  public IWandSettings createSettings()
  {
    return new Settings();
  }

  public static class Settings extends WandSettingsShorts {


    Settings(){
      // The three arrays are parallel by slot: radius, shape, smoothRadius, surface, fill. The
      // defaults give radius 12, smoothing radius 3 and no surface or fill.
      _values = new short[]{3,2,2,0,0};
      _lengths = new short[]{(short)RADIUS.length, (short)SHAPE.length, (short)SMOOTH_RADIUS.length, (short)SURFACE.length, (short)FILL.length};
      _keys = new String[]{"radius","shape","smoothRadius", "surface", "fill"};
    }

    @Override
    public String getSettingsDisplayString(int setting) {
      if (setting == 0) {
        return I18n.func_135052_a("button.generic.radius.label") + ": " + RADIUS[_values[setting]];
      }
      else if (setting == 1)
      {
        return I18n.func_135052_a("button.genericShape.label") + ": " + I18n.func_135052_a("button.genericShape." + SHAPE[_values[setting]]);
      }
      else if (setting == 2)
      {
        return I18n.func_135052_a("button.smoothterrainwand.smoothRadius.label") + ": " + SMOOTH_RADIUS[_values[setting]];
      }
      else if (setting == 3)
      {
        String label = I18n.func_135052_a("button.smoothterrainwand.surfaceType.label")+ ": ";
        if (_values[setting] == 0)
        {
          return label + I18n.func_135052_a("button.smoothterrainwand.surfaceType.none");
        }
        else
        {
          return label + BlockDictionary.getInstance().getDisplayLabel(BlockDictionary.TYPE.valueOf(SURFACE[_values[setting]].toUpperCase()));
        }
      }
      else if (setting == 4)
      {
        String label = I18n.func_135052_a("button.smoothterrainwand.fillType.label")+ ": ";
        if (_values[setting] == 0)
        {
          return label + I18n.func_135052_a("button.smoothterrainwand.fillType.none");
        }
        else
        {
          return label + BlockDictionary.getInstance().getDisplayLabel(BlockDictionary.TYPE.valueOf(FILL[_values[setting]].toUpperCase()));
        }
      }
      return "";
    }

    int getRadius() {
      return RADIUS_VALUE[_values[0]];
    }

    RapidUtils.Shape getShape() { return SHAPE_VALUES[_values[1]]; }

    int getSmoothRadius() { return SMOOTH_RADIUS_VALUE[_values[2]]; }

    BlockDictionary.TYPE getSurface() {
      // Index 0 is none and returns null, so SmoothTask receives null rather than a block type;
      // getFill follows the same rule.
      if (_values[3] == 0){
        return null;
      }
      return BlockDictionary.TYPE.valueOf(SURFACE[_values[3]].toUpperCase());
    }

    BlockDictionary.TYPE getFill() {
      if (_values[4] == 0) {
        return null;
      }
      return BlockDictionary.TYPE.valueOf(FILL[_values[4]].toUpperCase());
    }
  }
}
