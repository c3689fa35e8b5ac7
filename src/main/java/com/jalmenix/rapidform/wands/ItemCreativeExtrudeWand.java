/*
 * Builds an ExtrudeTask from the wand's stored settings when the wand is used on a block. The
 * nested Settings holds five short indices, each pointing into a table of choices: radius, shape,
 * length and two on/off switches. readFromNBT fills these indices from the stack's tag, the
 * getters turn each index into the value passed to the task, and getSettingsDisplayString turns
 * the same index into a translated label. The two-argument constructor lets a subclass pick its
 * own name and creative flag while keeping the same settings and task.
 */
package com.jalmenix.rapidform.wands;

import com.jalmenix.rapidform.tasks.BlockTask;
import com.jalmenix.rapidform.tasks.ExtrudeTask;
import com.jalmenix.rapidform.util.RapidUtils;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Wand that extrudes the blocks matching the clicked one out of the clicked face. The survival
 * extrude wand extends it.
 */
public class ItemCreativeExtrudeWand extends ItemBlockWand {

    public static final String NAME = "creativeextrudewand";

    /**
     * Length choices; LENGTH holds the same numbers as text, so the display and the value share
     * one index.
     */
    private static final int[] LENGTH_VALUES = makeSequence(1, 32, 1);
    private static final String[] LENGTH = convertToString(LENGTH_VALUES);

    public ItemCreativeExtrudeWand() {
        this(NAME, true);
    }

    public ItemCreativeExtrudeWand(String name, boolean creative) {
        super(name, creative);
    }

    @Override
    public BlockTask initTask(ItemStack stack, World world, EntityPlayer player, BlockPos pos, EnumFacing side) {
        Settings settings = new Settings();
        // The stack's tag decides every setting, and the clicked side goes to the task so the
        // extrusion leaves that face.
        settings.readFromNBT(stack.func_77978_p());
        return new ExtrudeTask(stack, player, pos, settings.getRadius(), settings.getShape(), settings.getLength(),
                settings.getReplace(), settings.getSingleFace(), side);
    }

    @Override
    public IWandSettings createSettings() {
        return new Settings();
    }

    public static class Settings extends WandSettingsShorts {
        Settings() {
            // Indices: radius 3, sphere, length 3, replace off, single face on.
            _values = new short[] { 2, 2, 2, 0, 1 };
            // Each entry is the option count of the matching setting, so an index in _values must
            // stay below it for the getters' array lookups.
            _lengths = new short[] { (short) AREA_RADIUS.length, (short) SHAPE.length, (short) LENGTH.length,
                    (short) GENERIC_ON_OFF.length, (short) GENERIC_ON_OFF.length };
            // Same order as _values and _lengths; the display code and the getters read fixed
            // slots 0 to 4 in this order.
            _keys = new String[] { "radius", "shape", "length", "replace", "singleFace" };
        }

        @Override
        public String getSettingsDisplayString(int setting) {
            if (setting == 0) {
                return I18n.func_135052_a("button.generic.radius.label") + ": " + AREA_RADIUS[_values[setting]];
            } else if (setting == 1) {
                return I18n.func_135052_a("button.genericShape.label") + ": " +
                        I18n.func_135052_a("button.genericShape." + SHAPE[_values[setting]]);
            } else if (setting == 2) {
                return I18n.func_135052_a("button.creativeextrudewand.Length.label") + ": " + LENGTH[_values[setting]];
            } else if (setting == 3) {
                return I18n.func_135052_a("button.generic.replace.label") + ": " +
                        I18n.func_135052_a("button.genericOnOff." + GENERIC_ON_OFF[_values[setting]]);
            } else if (setting == 4) {
                return I18n.func_135052_a("button.creativeextrudewand.SingleFace.label") + ": " +
                        I18n.func_135052_a("button.genericOnOff." + GENERIC_ON_OFF[_values[setting]]);
            }
            // Any index outside 0 to 4 shows nothing.
            return "";
        }

        /**
         * Each getter maps its fixed slot through a value table that runs parallel to the table
         * used for its label.
         */
        int getRadius() { return AREA_RADIUS_VALUE[_values[0]]; }
        RapidUtils.Solid getShape() { return SOLID_VALUES[_values[1]]; }
        int getLength() { return LENGTH_VALUES[_values[2]]; }
        boolean getReplace() { return GENERIC_ON_OFF_VALUE[_values[3]]; }
        boolean getSingleFace() { return GENERIC_ON_OFF_VALUE[_values[4]]; }
    }
}
