/*
 * Defines a wand that reads seven stored options and a chosen fill block, then passes them to
 * SuperFormulaTask.createStar. Each numeric option is kept as a short index into a value table
 * made by makeSequence, with a matching display table converted from it. Settings maps the indices
 * back to values for initTask. The fill block state is rebuilt from the held stack by
 * reconstructStateFromNBT, which is given the default state of Blocks.field_150417_aV.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ItemStarWand extends ItemSelectedBlockWand {

  public static final String NAME = "starwand";

  public ItemStarWand() {
    super(NAME);
  }

  @Override
  public BlockTask initTask(ItemStack held, World worldIn, EntityPlayer player, BlockPos pos, EnumFacing side) {
    Settings settings = new Settings();
    settings.readFromNBT(held.func_77978_p());
    // This names the same block as DEFAULT_FILL directly, so changing one without the other would
    // let the passed state and getDefaultBlock disagree.
    IBlockState fillState = reconstructStateFromNBT(held, Blocks.field_150417_aV.func_176223_P());
    return SuperFormulaTask.createStar(held, player, pos,
      settings.getPoints(), settings.getRadius(), settings.getPull(), settings.getRotation(),
      settings.getThickness(), settings.getHeight(), side, settings.getReplace(), fillState);
  }

  @Override
  public IWandSettings createSettings(){ return new Settings(); }

  @Override
  protected Block getDefaultBlock() {
    return DEFAULT_FILL;
  }


  /**
   * Each string table is converted from its value array, so the two share indices. Settings stores
   * positions in these arrays, not the numbers themselves.
   */
  private static final int[] RADIUS_VALUES = makeSequence(2,64,1);
  private static final String RADIUS[] = convertToString(RADIUS_VALUES);

  private static final int[] POINTS_VALUES = makeSequence(1,16,1);
  private static final String POINTS[] = convertToString(POINTS_VALUES);

  private static final int[] IN_VALUES = makeSequence(0,11,1);
  private static final String IN[] = convertToString(IN_VALUES);

  private static final int[] ROTATION_VALUES = makeSequence(0,359,1);
  private static final String ROTATION[] = convertToString(ROTATION_VALUES);

  private static final int[] THICKNESS_VALUES = makeSequence(1,24,1);
  private static final String THICKNESS[] = convertToString(THICKNESS_VALUES);

  private static final int[] HEIGHT_VALUES = makeSequence(1,24,1);
  private static final String HEIGHT[] = convertToString(HEIGHT_VALUES);

  private static final Block DEFAULT_FILL = Blocks.field_150417_aV;

  private static final Logger LOGGER = LogManager.getLogger();


  public static class Settings extends WandSettingsShorts {

    Settings(){
      // These slots are parallel with _lengths and _keys: radius, points, in, rotation, thickness,
      // height, replace. The defaults are indices, for example 6 into RADIUS_VALUES and 1 into
      // GENERIC_ON_OFF_VALUE for replace.
      _values = new short[]{6,2,5,0,0,0,1};
      _lengths = new short[]{(short)RADIUS.length,(short)POINTS.length,(short)IN.length,(short)ROTATION.length,(short)THICKNESS.length,(short)HEIGHT.length,(short)GENERIC_ON_OFF.length};
      _keys = new String[]{"radius","points", "in", "rotation", "thickness", "height", "replace"};
    }

    @Override
    public String getSettingsDisplayString(int setting) {
      if (setting == 0) {
        return I18n.func_135052_a("button.starwand.Radius.label") + ": " + RADIUS[_values[setting]];
      }
      else if (setting == 1){
        return I18n.func_135052_a("button.starwand.Points.label") + ": " + POINTS[_values[setting]];
      }
      else if (setting == 2){
        return I18n.func_135052_a("button.starwand.In.label") + ": " + IN[_values[setting]];
      }
      else if (setting == 3){
        return I18n.func_135052_a("button.starwand.Rotation.label") + ": " + ROTATION[_values[setting]];
      }
      else if (setting == 4){
        return I18n.func_135052_a("button.starwand.Thickness.label") + ": " + THICKNESS[_values[setting]];
      }
      else if (setting == 5){
        return I18n.func_135052_a("button.starwand.Height.label") + ": " + HEIGHT[_values[setting]];
      }
      else if (setting == 6){
        // Unlike the other labels, the replace value is shown as the raw GENERIC_ON_OFF entry
        // without a translation lookup.
        return I18n.func_135052_a("button.starwand.Replace.label") + ": " + GENERIC_ON_OFF[_values[setting]];
      }
      return "";
    }

    @Override
    public List<String> getMessageText(){
      List<String> messages = new ArrayList<>();
      messages.add(ItemRFWandBase.makeBlockString(_blockId, DEFAULT_FILL));
      return messages;
    }

    int getRadius() {
      return RADIUS_VALUES[_values[0]];
    }

    int getPoints() {
      return POINTS_VALUES[_values[1]];
    }

    /**
     * The "in" option is the value that SuperFormulaTask.createStar receives as its pull argument.
     */
    int getPull() {
      return IN_VALUES[_values[2]];
    }

    int getRotation() {
      return ROTATION_VALUES[_values[3]];
    }

    int getThickness() {
      return THICKNESS_VALUES[_values[4]];
    }

    int getHeight() {
      return HEIGHT_VALUES[_values[5]];
    }

    boolean getReplace() {
      return GENERIC_ON_OFF_VALUE[_values[6]];
    }
  }

}
