/*
 * Reads radius, thickness and height indices plus a selected block from the held stack. It hands
 * CircleTask the neighbour of the clicked block on the clicked face as centre. DEFAULT_FILL serves
 * as the fallback block for the fill state, as getDefaultBlock, and in the message text.
 */
package com.jalmenix.rapidform.wands;

import com.jalmenix.rapidform.tasks.BlockTask;
import com.jalmenix.rapidform.tasks.CircleTask;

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
 * Wand that builds a ring of the chosen block, stacked upward, centered on the block in front of
 * the clicked face.
 */
public class ItemCircleWand extends ItemSelectedBlockWand {

  public static final String NAME = "circlewand";

  public ItemCircleWand() {
    super(NAME);
  }

  @Override
  public BlockTask initTask(ItemStack held, World worldIn, EntityPlayer player, BlockPos pos, EnumFacing side) {
    Settings settings = new Settings();
    settings.readFromNBT(held.func_77978_p());
    // The default passed here is DEFAULT_FILL's default state, the same block that getDefaultBlock
    // reports.
    IBlockState fillState = reconstructStateFromNBT(held, DEFAULT_FILL.func_176223_P());
    // The centre is offset by one block toward the clicked face, unlike the clear-terrain and
    // converter wands, which pass the clicked block itself.
    return new CircleTask(held, player, pos.func_177972_a(side),
      settings.getRadius(), settings.getThickness(), settings.getHeight(), fillState);
  }

  @Override
  public IWandSettings createSettings() { return new Settings(); }

  @Override
  protected Block getDefaultBlock() {
    return DEFAULT_FILL;
  }

  private static final Block DEFAULT_FILL = Blocks.field_150417_aV;


  public static class Settings extends WandSettingsShorts {

    Settings() {
      // Indices into AREA_RADIUS and the ellipse wand's tables: radius 5, thickness 1, height 1.
      _values = new short[]{4, 0, 0};
      // Thickness and height share ItemEllipseWand's tables, so changing those tables changes this
      // wand's choices too.
      _lengths = new short[]{(short)AREA_RADIUS.length, (short)ItemEllipseWand.THICKNESS.length, (short)ItemEllipseWand.HEIGHT.length};
      _keys = new String[]{"radius", "thickness", "height"};
    }

    @Override
    public String getSettingsDisplayString(int setting) {
      if (setting == 0) {
        return I18n.func_135052_a("button.generic.radius.label") + ": " + AREA_RADIUS[_values[setting]];
      }
      else if (setting == 1) {
        return I18n.func_135052_a("button.generic.thickness.label") + ": " + ItemEllipseWand.THICKNESS[_values[setting]];
      }
      else if (setting == 2) {
        return I18n.func_135052_a("button.generic.height.label") + ": " + ItemEllipseWand.HEIGHT[_values[setting]];
      }
      return "";
    }

    @Override
    public List<String> getMessageText() {
      List<String> messages = new ArrayList<>();
      // One message line names the selected block from _blockId, with DEFAULT_FILL passed as the
      // default block.
      messages.add(ItemRFWandBase.makeBlockString(_blockId, DEFAULT_FILL));
      return messages;
    }

    int getRadius() {
      return AREA_RADIUS_VALUE[_values[0]];
    }

    int getThickness() {
      // The index is read through ItemEllipseWand's value table, parallel to the label table used
      // for display.
      return ItemEllipseWand.THICKNESS_VALUES[_values[1]];
    }

    int getHeight() {
      return ItemEllipseWand.HEIGHT_VALUES[_values[2]];
    }
  }

}
