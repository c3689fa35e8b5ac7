/*
 * Turns a click into an ellipse built by SuperFormulaTask.createEllipse on the plane of the
 * clicked side. The nested Settings keeps seven indices into the value tables declared here. Its
 * getters map each index to the squish, radius, rotation, thickness, height, revolutions or
 * replace value that is passed to the task. The radius, rotation, thickness and height tables and
 * DEFAULT_FILL are package-visible because ItemPolygonWand sizes, labels and reads its own
 * settings from them, so changing one of them changes both wands.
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
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Wand that draws an ellipse outline of the chosen block on the plane of the clicked face.
 */
public class ItemEllipseWand extends ItemSelectedBlockWand {

  public static final String NAME = "ellipsewand";

  public ItemEllipseWand() {
    super(NAME);
  }

  @Override
  public BlockTask initTask(ItemStack held, World worldIn, EntityPlayer player, BlockPos pos, EnumFacing side) {
    Settings settings = new Settings();
    settings.readFromNBT(held.func_77978_p());
    IBlockState fillState = reconstructStateFromNBT(held, DEFAULT_FILL.func_176223_P());
    // Passes the clicked position itself rather than one block out; the side picks the plane.
    return SuperFormulaTask.createEllipse(held, player, pos,
      settings.getSquish(), settings.getRadius(), settings.getRotation(), settings.getThickness(),
      settings.getHeight(), settings.getRevolutions(), side, settings.getReplace(), fillState);
  }

  @Override
  public IWandSettings createSettings() { return new Settings(); }

  @Override
  protected Block getDefaultBlock() {
    return DEFAULT_FILL;
  }

  /**
   * Squish n stretches one axis by n tenths; a negative squish stretches the other one.
   */
  private static final int[] SQUISH_VALUES = makeSequence(-20, 20, 1);
  private static final String SQUISH[] = convertToString(SQUISH_VALUES);

  /**
   * Shared with ItemPolygonWand, like the rotation, thickness and height tables below.
   */
  static final int[] RADIUS_VALUES = makeSequence(2, 64, 1);
  static final String RADIUS[] = convertToString(RADIUS_VALUES);

  static final int[] ROTATION_VALUES = makeSequence(0, 359, 1);
  static final String ROTATION[] = convertToString(ROTATION_VALUES);

  static final int[] THICKNESS_VALUES = makeSequence(1, 24, 1);
  static final String THICKNESS[] = convertToString(THICKNESS_VALUES);

  static final int[] HEIGHT_VALUES = makeSequence(1, 24, 1);
  static final String HEIGHT[] = convertToString(HEIGHT_VALUES);

  /**
   * The only table of doubles, in half-turn steps; convertToString is given the double array here.
   */
  private static final double[] REVOLUTIONS_VALUES = makeSequence(0.5, 10.0, 0.5);
  private static final String REVOLUTIONS[] = convertToString(REVOLUTIONS_VALUES);

  /**
   * Package-visible so the polygon wand uses the same fallback block.
   */
  static final Block DEFAULT_FILL = Blocks.field_150417_aV;


  public static class Settings extends WandSettingsShorts {

    Settings() {
      // Indices into the tables above: squish 5, radius 5, rotation 0, thickness 1, height 1,
      // 1 revolution, replace on.
      _values = new short[]{25, 3, 0, 0, 0, 1, 1};
      // Same order as _values and _keys; the getters read fixed slots 0 to 6 in this order.
      _lengths = new short[]{(short)SQUISH.length, (short)RADIUS.length, (short)ROTATION.length,
        (short)THICKNESS.length, (short)HEIGHT.length, (short)REVOLUTIONS.length, (short)GENERIC_ON_OFF.length};
      _keys = new String[]{"squish", "radius", "rotation", "thickness", "height", "revolutions", "replace"};
    }

    @Override
    public String getSettingsDisplayString(int setting) {
      if (setting == 0) {
        return I18n.func_135052_a("button.ellipsewand.Squish.label") + ": " + SQUISH[_values[setting]];
      }
      else if (setting == 1) {
        return I18n.func_135052_a("button.starwand.Radius.label") + ": " + RADIUS[_values[setting]];
      }
      else if (setting == 2) {
        return I18n.func_135052_a("button.starwand.Rotation.label") + ": " + ROTATION[_values[setting]];
      }
      else if (setting == 3) {
        return I18n.func_135052_a("button.starwand.Thickness.label") + ": " + THICKNESS[_values[setting]];
      }
      else if (setting == 4) {
        return I18n.func_135052_a("button.starwand.Height.label") + ": " + HEIGHT[_values[setting]];
      }
      else if (setting == 5) {
        return I18n.func_135052_a("button.formulawand.revolutions.label") + ": " + REVOLUTIONS[_values[setting]];
      }
      else if (setting == 6) {
        // The on/off text is shown as it is, without a translation lookup.
        return I18n.func_135052_a("button.starwand.Replace.label") + ": " + GENERIC_ON_OFF[_values[setting]];
      }
      return "";
    }

    @Override
    public List<String> getMessageText() {
      List<String> messages = new ArrayList<>();
      // Describes the selected block from _blockId, with DEFAULT_FILL passed as the default block.
      messages.add(ItemRFWandBase.makeBlockString(_blockId, DEFAULT_FILL));
      return messages;
    }

    int getSquish() {
      return SQUISH_VALUES[_values[0]];
    }

    int getRadius() {
      return RADIUS_VALUES[_values[1]];
    }

    int getRotation() {
      return ROTATION_VALUES[_values[2]];
    }

    int getThickness() {
      return THICKNESS_VALUES[_values[3]];
    }

    int getHeight() {
      return HEIGHT_VALUES[_values[4]];
    }

    /**
     * The only setting that reaches createEllipse as a double.
     */
    double getRevolutions() {
      return REVOLUTIONS_VALUES[_values[5]];
    }

    boolean getReplace() {
      return GENERIC_ON_OFF_VALUE[_values[6]];
    }
  }

}
