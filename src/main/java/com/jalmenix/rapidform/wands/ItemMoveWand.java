/*
 * Turns a click into a MoveBlocksTask that gets the clicked position and side, a distance, a
 * shape, a radius and a match rule. The nested Settings holds four indices. Its getters map them
 * through DISTANCE_VALUES, the shared radius and shape tables and MATCH_VALUES, and
 * getSettingsDisplayString builds translated labels from the same indices.
 */
package com.jalmenix.rapidform.wands;

import com.jalmenix.rapidform.tasks.BlockTask;
import com.jalmenix.rapidform.tasks.MoveBlocksTask;
import com.jalmenix.rapidform.util.RapidUtils;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Wand that moves the matching blocks around the clicked block by a distance in the direction of
 * the clicked face.
 */
public class ItemMoveWand extends ItemBlockWand {

    public static final String NAME = "movewand";

    /**
     * Distance choices; DISTANCE holds the same numbers as text, indexed alike.
     */
    private static final int[] DISTANCE_VALUES = makeSequence(1, 32, 1);
    private static final String[] DISTANCE = convertToString(DISTANCE_VALUES);

    /**
     * Parallel to MATCH_VALUES; each label is also the last part of its translation key.
     */
    private static final String[] MATCH = { "any", "notAir", "notSurface" };
    private static final MoveBlocksTask.MATCH[] MATCH_VALUES = { MoveBlocksTask.MATCH.ANY,
            MoveBlocksTask.MATCH.NOT_AIR, MoveBlocksTask.MATCH.NOT_SURFACE };

    public ItemMoveWand() {
        super(NAME, true);
    }

    @Override
    public BlockTask initTask(ItemStack stack, World world, EntityPlayer player, BlockPos pos, EnumFacing side) {
        Settings settings = new Settings();
        settings.readFromNBT(stack.func_77978_p());
        // The task takes the shape before the radius, the reverse of the order the settings store
        // them in.
        return new MoveBlocksTask(stack, player, pos, side, settings.getDistance(), settings.getShape(),
                settings.getRadius(), settings.getMatch());
    }

    @Override
    public IWandSettings createSettings() {
        return new Settings();
    }

    public static class Settings extends WandSettingsShorts {
        Settings() {
            // Indices: distance 3, radius 3, sphere, not air.
            _values = new short[] { 2, 2, 2, 1 };
            // Same order as _values and _keys, and the getters read these slots.
            _lengths = new short[] { (short) DISTANCE.length, (short) AREA_RADIUS.length, (short) SHAPE.length,
                    (short) MATCH.length };
            _keys = new String[] { "distance", "radius", "shape", "match" };
        }

        @Override
        public String getSettingsDisplayString(int setting) {
            if (setting == 0) {
                return I18n.func_135052_a("button.movewand.Distance.label") + ": " + DISTANCE[_values[setting]];
            } else if (setting == 1) {
                return I18n.func_135052_a("button.generic.radius.label") + ": " + AREA_RADIUS[_values[setting]];
            } else if (setting == 2) {
                return I18n.func_135052_a("button.genericShape.label") + ": " +
                        I18n.func_135052_a("button.genericShape." + SHAPE[_values[setting]]);
            } else if (setting == 3) {
                return I18n.func_135052_a("button.movewand.Match.label") + ": " +
                        I18n.func_135052_a("button.movewand.Match." + MATCH[_values[setting]]);
            }
            return "";
        }

        int getDistance() { return DISTANCE_VALUES[_values[0]]; }
        int getRadius() { return AREA_RADIUS_VALUE[_values[1]]; }
        RapidUtils.Solid getShape() { return SOLID_VALUES[_values[2]]; }
        /**
         * Slot 3 picks from MATCH_VALUES, where index 0 is ANY.
         */
        MoveBlocksTask.MATCH getMatch() { return MATCH_VALUES[_values[3]]; }
    }
}
