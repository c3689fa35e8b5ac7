/*
 * Turns a click into a regular polygon built by SuperFormulaTask.createPolygon on the plane of the
 * clicked side. The nested Settings keeps six indices. The side count comes from this file's SIDES
 * table, while radius, rotation, thickness and height use ItemEllipseWand's package-visible tables
 * for their bounds, labels and values, so both wands offer the same ranges. The fill state falls
 * back to the ellipse wand's default block.
 */
package com.jalmenix.rapidform.wands;

import com.jalmenix.rapidform.tasks.BlockTask;
import com.jalmenix.rapidform.tasks.SuperFormulaTask;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Wand that draws a regular polygon outline of the chosen block on the plane of the clicked face.
 */
public class ItemPolygonWand extends ItemSelectedBlockWand {

  public static final String NAME = "polygonwand";

  public ItemPolygonWand() {
    super(NAME);
  }

  @Override
  public BlockTask initTask(ItemStack held, World worldIn, EntityPlayer player, BlockPos pos, EnumFacing side) {
    Settings settings = new Settings();
    settings.readFromNBT(held.func_77978_p());
    // The fallback is the ellipse wand's default block state, the same block that getDefaultBlock
    // reports.
    IBlockState fillState = reconstructStateFromNBT(held, ItemEllipseWand.DEFAULT_FILL.func_176223_P());
    return SuperFormulaTask.createPolygon(held, player, pos,
      settings.getSides(), settings.getRadius(), settings.getRotation(), settings.getThickness(),
      settings.getHeight(), side, settings.getReplace(), fillState);
  }

  @Override
  public IWandSettings createSettings() { return new Settings(); }

  @Override
  protected Block getDefaultBlock() {
    return ItemEllipseWand.DEFAULT_FILL;
  }

  /**
   * createPolygon knows shapes up to 8 sides. The other tables and the default block are the
   * ellipse wand's.
   */
  private static final int[] SIDES_VALUES = makeSequence(3, 8, 1);
  /**
   * SIDES_VALUES as text, index for index.
   */
  private static final String SIDES[] = convertToString(SIDES_VALUES);

  public static class Settings extends WandSettingsShorts {

    Settings() {
      // Indices into the tables: 6 sides, radius 5, rotation 0, thickness 1, height 1,
      // replace on.
      _values = new short[]{3, 3, 0, 0, 0, 1};
      // Each bound comes from the table that the matching label and getter read, so their index
      // limits agree.
      _lengths = new short[]{(short)SIDES.length, (short)ItemEllipseWand.RADIUS.length, (short)ItemEllipseWand.ROTATION.length,
        (short)ItemEllipseWand.THICKNESS.length, (short)ItemEllipseWand.HEIGHT.length, (short)GENERIC_ON_OFF.length};
      _keys = new String[]{"sides", "radius", "rotation", "thickness", "height", "replace"};
    }

    @Override
    public String getSettingsDisplayString(int setting) {
      if (setting == 0) {
        return I18n.func_135052_a("button.polygonwand.Sides.label") + ": " + SIDES[_values[setting]];
      }
      else if (setting == 1) {
        // Only the side count uses this file's table; this label and the next ones use the ellipse
        // wand's text tables.
        return I18n.func_135052_a("button.starwand.Radius.label") + ": " + ItemEllipseWand.RADIUS[_values[setting]];
      }
      else if (setting == 2) {
        return I18n.func_135052_a("button.starwand.Rotation.label") + ": " + ItemEllipseWand.ROTATION[_values[setting]];
      }
      else if (setting == 3) {
        return I18n.func_135052_a("button.starwand.Thickness.label") + ": " + ItemEllipseWand.THICKNESS[_values[setting]];
      }
      else if (setting == 4) {
        return I18n.func_135052_a("button.starwand.Height.label") + ": " + ItemEllipseWand.HEIGHT[_values[setting]];
      }
      else if (setting == 5) {
        // The on/off text is shown as it is, as in the ellipse wand.
        return I18n.func_135052_a("button.starwand.Replace.label") + ": " + GENERIC_ON_OFF[_values[setting]];
      }
      return "";
    }

    @Override
    public List<String> getMessageText() {
      List<String> messages = new ArrayList<>();
      // Describes the selected block from _blockId, with the ellipse wand's default block passed
      // as the default.
      messages.add(ItemRFWandBase.makeBlockString(_blockId, ItemEllipseWand.DEFAULT_FILL));
      return messages;
    }

    int getSides() {
      // Index 0 gives the smallest shape, a triangle.
      return SIDES_VALUES[_values[0]];
    }

    int getRadius() {
      return ItemEllipseWand.RADIUS_VALUES[_values[1]];
    }

    int getRotation() {
      return ItemEllipseWand.ROTATION_VALUES[_values[2]];
    }

    int getThickness() {
      return ItemEllipseWand.THICKNESS_VALUES[_values[3]];
    }

    int getHeight() {
      return ItemEllipseWand.HEIGHT_VALUES[_values[4]];
    }

    boolean getReplace() {
      // Replace sits in slot 5 here but in slot 6 in the ellipse wand, which has a revolutions
      // setting.
      return GENERIC_ON_OFF_VALUE[_values[5]];
    }
  }

}
