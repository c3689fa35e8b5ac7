/*
 * Defines a wand whose right click hands spawner parameters to Spawnerator.place. The inner
 * Settings class keeps six scalar options and four weight, grade and type triples, each as a short
 * index. Its getters turn the scalar indices into delay, range and count numbers, while
 * getPotentials passes the triple indices on unchanged. The tooltip shows the eighteen slots as
 * six single lines followed by four rows of three.
 */
package com.jalmenix.rapidform.wands;

import com.jalmenix.rapidform.tasks.Spawnerator;

import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

public class ItemSpawnerWand extends ItemRFWandBase {

  public static final String NAME = "spawnerwand";

  /**
   * Each display array and its _VALUES twin are read with the same index, so they must match in
   * length and order.
   */
  public final static String[] MIN_SPAWN_DELAY = "20,40,60,80,100,120,150".split(",");
  public final static int[] MIN_SPAWN_DELAY_VALUES = new int[]{ 20,40,60,80,100,120,150 };

  public final static String[] MAX_SPAWN_DELAY = "50,100,150,200,400,800,1200".split(",");
  public final static int[] MAX_SPAWN_DELAY_VALUES = new int[]{ 50,100,150,200,400,800,1200 };

  public final static String[] PLAYER_RANGE = "4,8,16,24,32".split(",");
  public final static int[] PLAYER_RANGE_VALUES = new int[]{ 4,8,16,24,32 };

  public final static String[] SPAWN_RANGE = "2,3,4,5,6,7,8,10,12,14,16".split(",");
  public final static int[] SPAWN_RANGE_VALUES = new int[]{ 2,3,4,5,6,7,8,10,12,14,16 };

  public final static String[] SPAWN_COUNT = "1,2,3,4,5,6,7,8,10,12,14,16".split(",");
  public final static int[] SPAWN_COUNT_VALUES = new int[]{ 1,2,3,4,5,6,7,8,10,12,14,16 };

  public final static String[] MAX_NEARBY_ENTITIES = "2,3,4,5,6,7,8,10,12,14,16,18,20".split(",");
  public final static int[] MAX_NEARBY_ENTITIES_VALUES = new int[]{ 2,3,4,5,6,7,8,10,12,14,16,18,20 };



  public ItemSpawnerWand()
  {
    super(NAME, true);
  }

  @Override
  protected void rightClick(ItemStack held, World worldIn, EntityPlayer player, BlockPos pos, EnumFacing side) {
    Settings settings = new Settings();
    settings.readFromNBT(held.func_77978_p());
    // The target position comes from calling func_177984_a on the clicked pos rather than from pos
    // itself. The settings are read fresh from the stack on every click.
    Spawnerator.place(worldIn, pos.func_177984_a(), settings.getPotentials(), settings.getPlayerRange(), settings.getMinSpawnDelay(), settings.getMaxSpawnDelay(), settings.getSpawnRange(), settings.getSpawnCount(), settings.getMaxNearbyEntities());
  }

  @Override
  public IWandSettings createSettings(){ return new Settings(); }

  // allowing for six lines of settings and then four blocks with three lines each
  @Override
  public void func_77624_a(ItemStack held, EntityPlayer playerIn, List tooltip, boolean advanced) {
    IWandSettings settings = this.createSettings();
    if (settings != null) {
      settings.readFromNBT(held.func_77978_p());
      // Slots 0 to 5 each get their own tooltip line.
      for (int i=0; i < 6; i++)
      {
        tooltip.add(TextFormatting.GREEN + settings.getSettingsDisplayString(i));
      }
    }

    // Each row joins one potential's weight, grade and type; for example, i = 2 reads slots 12, 13
    // and 14.
    for (int i=0; i < 4; i++)
    {
      String label = TextFormatting.GREEN
          + settings.getSettingsDisplayString(6+(i*3)) + " "
          + settings.getSettingsDisplayString(7+(i*3)) + " "
          + settings.getSettingsDisplayString(8+(i*3));
      tooltip.add(label);
    }
  }

  /**
   * Unlike the Settings classes of the other wands, this one is an inner, non-static class, so
   * each instance is tied to an ItemSpawnerWand; createSettings supplies that enclosing instance.
   */
  public class Settings extends WandSettingsShorts {

    public Settings() {
      // There are eighteen parallel slots: six scalars, then weight, grade and type for each of
      // four potentials. The default indices give min delay 100, max delay 800, player range 16,
      // spawn range 4, spawn count 4 and max nearby entities 5, and index 0 for every potential
      // field.
      _values = new short[]{4,5,2,2,3,3,  0,0,0, 0,0,0, 0,0,0, 0,0,0};
      _lengths = new short[]{(short)MIN_SPAWN_DELAY.length, (short)MAX_SPAWN_DELAY.length, (short)PLAYER_RANGE.length, (short) SPAWN_RANGE.length, (short) SPAWN_COUNT.length, (short) MAX_NEARBY_ENTITIES.length,
          (short) Spawnerator.WEIGHTS.length, (short) Spawnerator.GRADES.length, (short) Spawnerator.TYPE.length, (short) Spawnerator.WEIGHTS.length, (short) Spawnerator.GRADES.length,  (short) Spawnerator.TYPE.length,
          (short) Spawnerator.WEIGHTS.length, (short) Spawnerator.GRADES.length, (short) Spawnerator.TYPE.length, (short) Spawnerator.WEIGHTS.length,  (short) Spawnerator.GRADES.length, (short) Spawnerator.TYPE.length};
      _keys = new String[]{"minSpawnDelay","maxSpawnDelay","playerRange","spawnRange","spawnCount","maxNearbyEntities",
          "weight1", "grade1", "type1", "weight2", "grade2", "type2",
          "weight3", "grade3", "type3", "weight4", "grade4", "type4"};
    }

    @Override
    public String getSettingsDisplayString(int setting) {
      if (setting == 0) {
        return I18n.func_135052_a("button.spawnerwand.minSpawnDelay.label") + ": " + MIN_SPAWN_DELAY[_values[setting]];
      }
      else if (setting == 1){
        return I18n.func_135052_a("button.spawnerwand.maxSpawnDelay.label") + ": " + MAX_SPAWN_DELAY[_values[setting]];
      }
      else if (setting == 2){
        return I18n.func_135052_a("button.spawnerwand.playerRadius.label") + ": " + PLAYER_RANGE[_values[setting]];
      }
      else if (setting == 3){
        return I18n.func_135052_a("button.spawnerwand.spawnRange.label") + ": " + SPAWN_RANGE[_values[setting]];
      }
      else if (setting == 4){
        return I18n.func_135052_a("button.spawnerwand.spawnCount.label") + ": " + SPAWN_COUNT[_values[setting]];
      }
      else if (setting == 5){
        return I18n.func_135052_a("button.spawnerwand.maxNearbyEntities.label") + ": " + MAX_NEARBY_ENTITIES[_values[setting]];
      }
      else {
        // Settings from 6 on come in triples, and potentialSetting % 3 picks weight (0), grade (1) or
        // type (2). For example, setting 13 gives 7 % 3 = 1, which is a grade.
        int potentialSetting = setting - 6;
        if ( potentialSetting % 3 == 0) {
          // Weights and grades are shown through translation keys built from the option name,
          // while types use the entity name key.
          return I18n.func_135052_a("button.spawnerwand.weight." + Spawnerator.WEIGHTS[_values[setting]]);
        }
        else if (potentialSetting % 3 == 1){
          return I18n.func_135052_a("button.spawnerwand.grade." + Spawnerator.GRADES[_values[setting]]);
        }
        else if (potentialSetting % 3 == 2){
          return I18n.func_135052_a("entity."+Spawnerator.TYPE[_values[setting]]  + ".name");
        }
      }
      // Reached only for a negative setting: the remainder is then negative and matches no branch,
      // so no slot is read.
      return null;
    }

    @Override
    public int[] buttonsPerRow() {
      // Seven rows that sum to eighteen buttons: three rows of two cover the six scalar settings,
      // then each potential gets one row of three.
      return new int[]{2,2,2, 3,3,3, 3};
    }

    int getMinSpawnDelay() {
      return MIN_SPAWN_DELAY_VALUES[_values[0]];
    }

    int getMaxSpawnDelay() {
      return MAX_SPAWN_DELAY_VALUES[_values[1]];
    }

    int getPlayerRange() {
      return PLAYER_RANGE_VALUES[_values[2]];
    }

    int getSpawnRange() {
      return SPAWN_RANGE_VALUES[_values[3]];
    }

    int getSpawnCount() {
      return SPAWN_COUNT_VALUES[_values[4]];
    }

    int getMaxNearbyEntities() {
      return MAX_NEARBY_ENTITIES_VALUES[_values[5]];
    }

    /**
     * Builds the four potentials from slots 6-8, 9-11, 12-14 and 15-17, passing the stored option
     * indices rather than looked-up values.
     */
    Spawnerator.Potential[] getPotentials() {
      return new Spawnerator.Potential[]{
        new Spawnerator.Potential(_values[6], _values[7], _values[8]),
        new Spawnerator.Potential(_values[9], _values[10], _values[11]),
        new Spawnerator.Potential(_values[12], _values[13], _values[14]),
        new Spawnerator.Potential(_values[15], _values[16], _values[17]) };
    }
  }
}
