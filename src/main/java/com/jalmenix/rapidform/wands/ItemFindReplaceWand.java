package com.jalmenix.rapidform.wands;

import com.jalmenix.rapidform.tasks.BlockTask;
import com.jalmenix.rapidform.tasks.FindReplaceTask;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

/**
 * Wand that replaces every block of one state with another inside the frame whose block is
 * clicked. The first sneak-click on a block picks the block to find (NBT "id"), the next the
 * replacement ("id2"); a further sneak-click starts a new pair. Sneak-click in the air clears both.
 */
public class ItemFindReplaceWand extends ItemSelectedBlockWand {

  public static final String NAME = "findreplacewand";

  public ItemFindReplaceWand() {
    super(NAME);
  }

  @Override
  protected void shiftRightClick(ItemStack stack, World world, EntityPlayer player, BlockPos pos, EnumFacing side) {
    NBTTagCompound nbt = getOrCreateTag(stack);
    if (nbt.func_74764_b("id") && !nbt.func_74764_b("id2")) {
      nbt.func_74768_a("id2", Block.func_176210_f(world.func_180495_p(pos)));
    }
    else {
      nbt.func_82580_o("id2");
      setNBTFromSpot(stack, world, pos);
    }
  }

  @Override
  public BlockTask initTask(ItemStack held, World worldIn, EntityPlayer player, BlockPos pos, EnumFacing side) {
    NBTTagCompound nbt = held.func_77978_p();
    // No task until both blocks are chosen.
    if (nbt == null || !nbt.func_74764_b("id") || !nbt.func_74764_b("id2")) {
      return null;
    }
    return new FindReplaceTask(held, player, pos,
      Block.func_176220_d(nbt.func_74762_e("id")), Block.func_176220_d(nbt.func_74762_e("id2")));
  }

  @Override
  public IWandSettings createSettings() { return new Settings(); }

  /**
   * Not shown: this wand has no default block and lists both of its blocks itself.
   */
  @Override
  protected Block getDefaultBlock() {
    return Blocks.field_150350_a;
  }

  @Override
  public void func_77624_a(ItemStack stack, EntityPlayer playerIn, List tooltip, boolean advanced) {
    Settings settings = new Settings();
    settings.readFromNBT(stack.func_77978_p());
    for (String line : settings.getMessageText()) {
      tooltip.add(TextFormatting.GREEN + line);
    }
  }


  /**
   * No settings to step; the screen and the tooltip show the two chosen blocks.
   */
  public static class Settings extends WandSettingsShorts {

    Settings() {
      _values = new short[0];
      _lengths = new short[0];
      _keys = new String[0];
    }

    @Override
    public String getSettingsDisplayString(int setting) {
      return "";
    }

    @Override
    public List<String> getMessageText() {
      List<String> messages = new ArrayList<>();
      messages.add(I18n.func_135052_a("button.findreplacewand.Find.label") + ": " + blockText(_blockId));
      messages.add(I18n.func_135052_a("button.findreplacewand.Replace.label") + ": " + blockText(_blockId2));
      return messages;
    }

    private static String blockText(int id) {
      return id == -1 ? I18n.func_135052_a("button.findreplacewand.none") : ItemRFWandBase.makeBlockString(id, Blocks.field_150350_a);
    }
  }

}
