/*
 * Builds a BreakerTask from six index settings kept in the stack's NBT. Each getter maps an index
 * through its value table. Settings are read fresh on each use, so an edit made between clicks
 * applies to the next dig.
 */
package com.jalmenix.rapidform.wands;

import com.jalmenix.rapidform.tasks.BlockTask;
import com.jalmenix.rapidform.tasks.BreakerTask;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Survival wand that digs a box into the clicked face. Each block is broken with its drops after a
 * wait that follows its hardness, and charge is spent as it goes.
 */
public class ItemBreakerWand extends ItemBlockWand {

    public static final String NAME = "breakerwand";

    private static final int[] SIDE_VALUES = makeSequence(0, 16, 1);
    private static final String[] SIDE = convertToString(SIDE_VALUES);
    private static final int[] DEPTH_VALUES = makeSequence(1, 32, 1);
    private static final String[] DEPTH = convertToString(DEPTH_VALUES);

    public ItemBreakerWand() {
        super(NAME, false);
    }

    @Override
    boolean isSurvival() { return true; }

    @Override
    boolean breakFirst() { return true; }

    @Override
    public BlockTask initTask(ItemStack stack, World world, EntityPlayer player, BlockPos pos, EnumFacing side) {
        Settings settings = new Settings();
        settings.readFromNBT(stack.func_77978_p());
        // The values are passed in key order with down before up, matching the task's parameter
        // order. The clicked face goes through func_176734_d rather than being passed as is.
        return new BreakerTask(stack, player, pos, settings.getLeft(), settings.getRight(), settings.getDown(),
                settings.getUp(), settings.getDepth(), side.func_176734_d(), settings.getAnyType());
    }

    @Override
    public IWandSettings createSettings() {
        return new Settings();
    }

    public static class Settings extends WandSettingsShorts {
        Settings() {
            // Indices: one block to each side, above and below (a 3x3 hole), depth 3, any type on.
            _values = new short[] { 1, 1, 1, 1, 2, 1 };
            // The lengths bound each index. The getters read the _VALUES arrays with the same
            // index the labels use, so each label array must stay as long as its value array.
            _lengths = new short[] { (short) SIDE.length, (short) SIDE.length, (short) SIDE.length,
                    (short) SIDE.length, (short) DEPTH.length, (short) GENERIC_ON_OFF.length };
            // Keys, values and lengths line up by position, so setting i in the display string and
            // the getters is the i-th key here.
            _keys = new String[] { "left", "right", "down", "up", "depth", "anyType" };
        }

        @Override
        public String getSettingsDisplayString(int setting) {
            // Only indices 0 to 5 have labels; any other setting shows an empty string.
            if (setting == 0) {
                return I18n.func_135052_a("button.generic.left.label") + ": " + SIDE[_values[setting]];
            } else if (setting == 1) {
                return I18n.func_135052_a("button.generic.right.label") + ": " + SIDE[_values[setting]];
            } else if (setting == 2) {
                return I18n.func_135052_a("button.generic.down.label") + ": " + SIDE[_values[setting]];
            } else if (setting == 3) {
                return I18n.func_135052_a("button.generic.up.label") + ": " + SIDE[_values[setting]];
            } else if (setting == 4) {
                return I18n.func_135052_a("button.generic.depth.label") + ": " + DEPTH[_values[setting]];
            } else if (setting == 5) {
                // The on/off wording comes from a translation key built from the GENERIC_ON_OFF
                // entry at the stored index.
                return I18n.func_135052_a("button.breakerwand.AnyType.label") + ": " +
                        I18n.func_135052_a("button.genericOnOff." + GENERIC_ON_OFF[_values[setting]]);
            }
            return "";
        }

        int getLeft() { return SIDE_VALUES[_values[0]]; }
        int getRight() { return SIDE_VALUES[_values[1]]; }
        int getDown() { return SIDE_VALUES[_values[2]]; }
        int getUp() { return SIDE_VALUES[_values[3]]; }
        int getDepth() { return DEPTH_VALUES[_values[4]]; }
        /**
         * Index 5 is read through GENERIC_ON_OFF_VALUE, parallel to the GENERIC_ON_OFF labels used
         * for display.
         */
        boolean getAnyType() { return GENERIC_ON_OFF_VALUE[_values[5]]; }
    }
}
