/*
 * Turns a click into a CubeTask that is built from the wand's stored settings. The fill block
 * state is rebuilt from the stack's tag, with DEFAULT_FILL's default state as the fallback. The
 * nested Settings stores six indices into the radius, area-radius and fill-mode tables, lays its
 * buttons out in rows of 2, 2, 1 and 1, and lists the selected block as message text. The box
 * starts one block out from the clicked face, and the player's horizontal facing sets its
 * direction.
 */
package com.jalmenix.rapidform.wands;

import com.jalmenix.rapidform.tasks.BlockTask;
import com.jalmenix.rapidform.tasks.CubeTask;
import com.jalmenix.rapidform.util.AreaDimensions;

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
 * Wand that builds a box of the chosen block in the direction the player faces, starting from the
 * block in front of the clicked face.
 */
public class ItemCubeWand extends ItemSelectedBlockWand {

  public static final String NAME = "cubewand";

  public ItemCubeWand() {
    super(NAME);
  }

  @Override
  public BlockTask initTask(ItemStack held, World worldIn, EntityPlayer player, BlockPos pos, EnumFacing side) {
    Settings settings = new Settings();
    settings.readFromNBT(held.func_77978_p());
    // DEFAULT_FILL's default state is the fallback passed in, the same block that getDefaultBlock
    // reports.
    IBlockState fillState = reconstructStateFromNBT(held, DEFAULT_FILL.func_176223_P());
    AreaDimensions dimensions = new AreaDimensions(settings.getLeft(), settings.getRight(),
      settings.getUp(), settings.getDown(), settings.getDepth());
    // Offsetting by the side starts the box in front of the clicked face, so the clicked block is
    // not its first cell.
    return new CubeTask(held, player, pos.func_177972_a(side), dimensions, player.func_174811_aO(),
      settings.getFillMode(), fillState);
  }

  @Override
  public IWandSettings createSettings() { return new Settings(); }

  @Override
  protected Block getDefaultBlock() {
    return DEFAULT_FILL;
  }

  /**
   * CubeTask spans left + right + 1 across, up + down high (the start row counts as down) and
   * depth deep. Depth starts at 1: a zero extent on an inner axis never ends the traversal.
   */
  private static final String[] FILL_MODE = {"solid", "hollow", "frame"};
  /**
   * Parallel to FILL_MODE: one index gives the label, which also ends the translation key, and the
   * task's mode.
   */
  private static final CubeTask.FILL_MODE[] FILL_MODE_VALUES = {
    CubeTask.FILL_MODE.SOLID, CubeTask.FILL_MODE.HOLLOW, CubeTask.FILL_MODE.FRAME};

  private static final Block DEFAULT_FILL = Blocks.field_150417_aV;


  public static class Settings extends WandSettingsShorts {

    Settings() {
      // Indices into GENERIC_RADIUS, AREA_RADIUS (depth) and FILL_MODE: left 2, right 2, up 4,
      // down 1, depth 5, solid; a 5x5x5 box.
      _values = new short[]{2, 2, 4, 1, 4, 0};
      // Depth alone uses AREA_RADIUS for its bound while getDepth reads AREA_RADIUS_VALUE, so
      // those two tables need the same length.
      _lengths = new short[]{(short)GENERIC_RADIUS.length, (short)GENERIC_RADIUS.length, (short)GENERIC_RADIUS.length,
        (short)GENERIC_RADIUS.length, (short)AREA_RADIUS.length, (short)FILL_MODE.length};
      _keys = new String[]{"left", "right", "up", "down", "depth", "fillMode"};
    }

    @Override
    public int[] buttonsPerRow() { return new int[]{2, 2, 1, 1}; }

    @Override
    public String getSettingsDisplayString(int setting) {
      if (setting == 0) {
        return I18n.func_135052_a("button.generic.left.label") + ": " + GENERIC_RADIUS[_values[setting]];
      }
      else if (setting == 1) {
        return I18n.func_135052_a("button.generic.right.label") + ": " + GENERIC_RADIUS[_values[setting]];
      }
      else if (setting == 2) {
        return I18n.func_135052_a("button.generic.up.label") + ": " + GENERIC_RADIUS[_values[setting]];
      }
      else if (setting == 3) {
        return I18n.func_135052_a("button.generic.down.label") + ": " + GENERIC_RADIUS[_values[setting]];
      }
      else if (setting == 4) {
        return I18n.func_135052_a("button.generic.depth.label") + ": " + AREA_RADIUS[_values[setting]];
      }
      else if (setting == 5) {
        return I18n.func_135052_a("button.cubewand.FillMode.label") + ": "
          + I18n.func_135052_a("button.cubewand.FillMode." + FILL_MODE[_values[setting]]);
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

    int getLeft() {
      return GENERIC_RADIUS_VALUE[_values[0]];
    }

    int getRight() {
      return GENERIC_RADIUS_VALUE[_values[1]];
    }

    int getUp() {
      return GENERIC_RADIUS_VALUE[_values[2]];
    }

    int getDown() {
      return GENERIC_RADIUS_VALUE[_values[3]];
    }

    int getDepth() {
      return AREA_RADIUS_VALUE[_values[4]];
    }

    /**
     * Index 0 is solid, 1 is hollow and 2 is frame.
     */
    CubeTask.FILL_MODE getFillMode() {
      return FILL_MODE_VALUES[_values[5]];
    }
  }

}
