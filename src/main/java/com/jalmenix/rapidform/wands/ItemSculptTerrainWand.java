/*
 * Terrain-sculpting wand: five short settings in the stack's NBT choose the radius, shape, height
 * change, surface and fill, and initTask passes them to a SculptTerrainTask. The height also sets
 * a start delay of at most 7 seconds. That delay is computed the same way in initTask and
 * rightClickClient, so the client's warning countdown matches the delay the task is given. Surface
 * and fill can be turned off, in which case their getters return null.
 */
package com.jalmenix.rapidform.wands;

import com.jalmenix.rapidform.RapidForm;
import com.jalmenix.rapidform.tasks.BlockTask;
import com.jalmenix.rapidform.tasks.SculptTerrainTask;
import com.jalmenix.rapidform.tasks.WarningMessageTask;
import com.jalmenix.rapidform.util.BlockDictionary;
import com.jalmenix.rapidform.util.RapidUtils;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemSculptTerrainWand extends ItemBlockWand {
    public ItemSculptTerrainWand() {
        super(NAME, true);
    }

    public static final String NAME = "sculptterrainwand";

    @Override
    public BlockTask initTask(ItemStack stack, World world, EntityPlayer player, BlockPos pos, EnumFacing side) {
        Settings settings = new Settings();
        settings.readFromNBT(stack.func_77978_p());

        // The delay is a third of the height, rounded down and capped at 7. Height 20 gives 6,
        // height 25 gives 8 and is capped to 7, and a negative height such as -10 gives -4.
        int delaySecs = (int)Math.floor(settings.getHeight() / 3.0);
        delaySecs = Math.min(delaySecs, 7);

        return new SculptTerrainTask(stack,
                player, pos, settings.getRadius(),
                settings.getHeight(), settings.getShape(),
                delaySecs, settings.getFill(), settings.getSurface());
    }

    @Override
    protected void rightClickClient(ItemStack stack, World world, EntityPlayer player, BlockPos pos, EnumFacing side) {
        Settings settings = new Settings();
        settings.readFromNBT(stack.func_77978_p());

        int delaySecs = (int)Math.floor(settings.getHeight() / 3.0);
        delaySecs = Math.min(delaySecs, 7);
        // Delays of zero or less, which cover every height below 3, show no warning. This formula
        // must stay the same as the one in initTask.
        if (delaySecs > 0) {
            RapidForm.instance.addClientTickTask(new WarningMessageTask(player,
                    "chat.sculptTerrainWand.run", delaySecs));
        }
    }

    @Override
    public IWandSettings createSettings() {
        return new Settings();
    }

    public static class Settings extends WandSettingsShorts {
        Settings() {
            // Defaults are indices: height 16 is "+1" in HEIGHT, and surface and fill 0 are
            // "none". Radius and shape index the shared arrays in ItemRFWandBase.
            _values = new short[]{3, 2, 16, 0, 0};
            _lengths = new short[]{(short)ItemRFWandBase.AREA_RADIUS.length, (short)ItemRFWandBase.SHAPE.length,
                    (short)HEIGHT.length, (short) SURFACE.length, (short) FILL.length };
            _keys = new String[]{"radius", "shape", "height", "surface", "fill"};
        }

        @Override
        public String getSettingsDisplayString(int setting) {
            if (setting == 0) {
                return I18n.func_135052_a("button.generic.radius.label") + ": " + ItemRFWandBase.AREA_RADIUS[_values[setting]];
            } else if (setting == 1) {
                return I18n.func_135052_a("button.genericShape.label") + ": " +
                        I18n.func_135052_a("button.genericShape." + ItemRFWandBase.SHAPE[_values[setting]]);

            } else if (setting == 2) {
                return I18n.func_135052_a("button.generic.height.label") + ": " + HEIGHT[_values[setting]];
            } else if (setting == 3) {
                String label = I18n.func_135052_a("button.smoothterrainwand.surfaceType.label") + ": ";
                // Index 0 gets its own translated "none" text and is never looked up as a
                // BlockDictionary type.
                if (_values[setting] == 0) {
                    return label + I18n.func_135052_a("button.smoothterrainwand.surfaceType.none");
                } else {
                    return label + BlockDictionary.getInstance().getDisplayLabel(BlockDictionary.TYPE.valueOf(
                            SURFACE[_values[setting]].toUpperCase()));
                }

            } else if (setting == 4) {
                String label = I18n.func_135052_a("button.smoothterrainwand.fillType.label") + ": ";
                if (_values[setting] == 0) {
                    return label + I18n.func_135052_a("button.smoothterrainwand.fillType.none");
                } else {
                    return label + BlockDictionary.getInstance().getDisplayLabel(BlockDictionary.TYPE.valueOf(
                            FILL[_values[setting]].toUpperCase()));
                }
            }
            return "";
        }

        public int getRadius() { return ItemRFWandBase.AREA_RADIUS_VALUE[_values[0]]; }
        public RapidUtils.Shape getShape() { return ItemRFWandBase.SHAPE_VALUES[_values[1]]; }
        public int getHeight() { return HEIGHT_VALUE[_values[2]];}

        /**
         * Index 0 means no surface and is returned as null. Other entries are upper-cased into
         * TYPE names, so "gravel" becomes GRAVEL.
         */
        BlockDictionary.TYPE getSurface() {
            if (_values[3] == 0) {
                return null;
            }
            return BlockDictionary.TYPE.valueOf(SURFACE[_values[3]].toUpperCase());
        }
        /**
         * FILL has an extra "sandstone" entry, so the same index means different blocks here and
         * in getSurface: index 2 is sandstone for fill but dirt for surface.
         */
        BlockDictionary.TYPE getFill() {
            if (_values[4] == 0) {
                return null;
            }
            return BlockDictionary.TYPE.valueOf(FILL[_values[4]].toUpperCase());
        }
    }

    /**
     * HEIGHT and HEIGHT_VALUE are parallel, with 35 entries each, and the label at an index must
     * match the number at that index. The steps grow wider the further they are from zero.
     */
    public static final String[] HEIGHT = new String[] { "-30", "-25", "-20", "-16", "-12", "-10", "-9",
            "-8",            "-7",  "-6",  "-5",  "-4",  "-3", "-2", "-1", "0",
            "+1", "+2", "+3", "+4", "+5", "+6", "+7",
            "+8", "+9", "+10", "+12", "+15", "+20", "+25",
            "+30",
            "+35", "+40", "+45", "+50"};
    public static final int[] HEIGHT_VALUE = new int[] { -30, -25, -20, -16, -12, -10, -9,
            -8,           -7,  -6,  -5,  -4,  -3, -2, -1, 0,
            1, 2, 3, 4, 5, 6, 7,
            8, 9, 10, 12, 15, 20, 25,
            30,
            35, 40, 45, 50};
    public static final String[] SURFACE = new String[] { "none" , "stone", "dirt", "grass", "gravel", "sand"};
    public static final String[] FILL = new String[] { "none" , "stone", "sandstone", "dirt", "grass", "gravel", "sand" };

}
