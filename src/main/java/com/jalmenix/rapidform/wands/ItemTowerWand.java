/*
 * Wand that builds a tower from a block type and nine settings. Settings keeps each choice as a
 * short index into the static name and value arrays here; the display strings and the getters both
 * index those arrays, and fixThickness runs after every change to keep the wall thickness below
 * the outer radius. initTask reads the stack's compound into a fresh Settings and passes the
 * decoded values to TowerTask.
 */
package com.jalmenix.rapidform.wands;

import com.jalmenix.rapidform.tasks.BlockTask;
import com.jalmenix.rapidform.tasks.TowerTask;
import com.jalmenix.rapidform.util.BlockDictionary;
import com.jalmenix.rapidform.util.RapidUtils;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemTowerWand extends ItemBlockWand {

    public static final String NAME = "towerwand";
    /**
     * Each entry is upper-cased and passed to BlockDictionary.TYPE.valueOf, so it must match an
     * enum constant name or valueOf throws IllegalArgumentException.
     */
    public static final String[] TYPE_2 = {"stonebrick", "cobblestone", "sandstone", "red_sandstone",
            "stone", "dirt", "brick", "quartz", "nether", "prismarine", "glass"};

    /**
     * Parallel with TOWER_SHAPE: index 0 is circle and index 1 square in both arrays.
     */
    private static final RapidUtils.Shape[] TOWER_SHAPE_VALUES = { RapidUtils.Shape.CIRCLE, RapidUtils.Shape.SQUARE };
    private static final String[] TOWER_SHAPE = { "circle", "square" };

    private static final int[] RADIUS_VALUES;
    private static final String[] RADIUS;

    private static final int[] THICKNESS_VALUES;
    private static final String[] THICKNESS;

    private static final int[] FLOORS_VALUES;
    private static final String[] FLOORS;

    private static final int[] BASEMENTS_VALUES;
    private static final String[] BASEMENTS;

    /**
     * Click locations list center first while stair locations list edge first, so the same stored
     * index means different places in the two settings.
     */
    private static final TowerTask.ClickLocation[] CLICK_LOCATION_VALUE = { TowerTask.ClickLocation.CENTER, TowerTask.ClickLocation.EDGE };
    private static final String[] CLICK_LOCATION = { "center", "edge" };

    private static final TowerTask.StairLocation[] STAIR_LOCATION_VALUE = { TowerTask.StairLocation.EDGE, TowerTask.StairLocation.CENTER };
    private static final String[] STAIR_LOCATION = { "edge", "center" };

    static {
        // Each label array is derived from its value array, keeping the two index-aligned.
        RADIUS_VALUES = ItemRFWandBase.makeSequence(4, 30, 1);
        RADIUS = ItemRFWandBase.convertToString(RADIUS_VALUES);
        THICKNESS_VALUES = ItemRFWandBase.makeSequence(1, 27, 1);
        THICKNESS = ItemRFWandBase.convertToString(THICKNESS_VALUES);
        FLOORS_VALUES = ItemRFWandBase.makeSequence(1, 20, 1);
        FLOORS = ItemRFWandBase.convertToString(FLOORS_VALUES);
        BASEMENTS_VALUES = ItemRFWandBase.makeSequence(0, 16, 1);
        BASEMENTS = ItemRFWandBase.convertToString(BASEMENTS_VALUES);
    }

    public ItemTowerWand() {
        super(NAME, true);
    }

    @Override
    public BlockTask initTask(ItemStack stack, World worldIn, EntityPlayer player, BlockPos pos, EnumFacing face) {
        Settings settings = new Settings();
        settings.readFromNBT(stack.func_77978_p());

        // Arguments follow TowerTask's order, not the settings order: floors, basements,
        // expandInside, outside radius, thickness, type, shape, click location, stair location.
        return new TowerTask(stack, player, pos, settings.getFloors(), settings.getBasements(), settings.expandInside(),
                settings.getOutside(), settings.getThickness(), settings.getType(), settings.getShape(), settings.getClickLocation(),
                settings.getStairLocation());
    }

    @Override
    public IWandSettings createSettings() {
        return new Settings();
    }

    public static class Settings extends WandSettingsShorts {
        Settings() {
            super();
            // Defaults are indices: type 0, circle, radius index 2, the first thickness, floor and
            // basement entries, expandInside at index 1 of GENERIC_ON_OFF, center click and edge
            // stairs.
            _values = new short[] { 0, 0, 2, 0, 0, 0, 1, 0, 0 };
            _lengths = new short[] { (short)TYPE_2.length, (short)TOWER_SHAPE.length, (short)RADIUS.length,
                    (short)THICKNESS.length, (short)FLOORS.length, (short)BASEMENTS.length, (short)GENERIC_ON_OFF.length,
                    (short)CLICK_LOCATION.length, (short)STAIR_LOCATION.length};
            _keys = new String [] {"type", "shape", "outside", "thickness", "floors", "basements", "expandInside",
                    "clickLocation", "stairLocation"};
        }

        @Override
        public String getSettingsDisplayString(int setting) {
            final String label;
            if (setting == 0) {
                // The type setting shows the dictionary's own label for the type rather than a
                // localized key.
                return BlockDictionary.getInstance().getDisplayLabel(BlockDictionary.TYPE.valueOf(TYPE_2[_values[setting]].toUpperCase()));
            } else if (setting == 1) {
                label = "button.genericShape.label";
                final String value = "button.genericShape." + TOWER_SHAPE[_values[setting]];
                return I18n.func_135052_a(label) + ": " + I18n.func_135052_a(value);
            } else if (setting == 2) {
                label = "button.generic.outsideRadius" + ".label";
                return I18n.func_135052_a(label) + ": " + RADIUS[_values[setting]];
            } else if (setting == 3) {
                label = "button.generic.thickness.label";
                return I18n.func_135052_a(label) + ": " + THICKNESS[_values[setting]];
            } else if (setting == 4) {
                label = "button.towerWandFloors.label";
                return I18n.func_135052_a(label) + ": " + FLOORS[_values[setting]];
            } else if (setting == 5) {
                label = "button.towerWandBasements.label";
                return I18n.func_135052_a(label) + ": " + BASEMENTS[_values[setting]];
            } else if (setting == 6) {
                label = "button.towerWandExpandInside.label";
                // The on/off value is localized through a button.genericOnOff key.
                final String value = "button.genericOnOff." + GENERIC_ON_OFF[_values[setting]];
                return I18n.func_135052_a(label) + ": " + I18n.func_135052_a(value);
            } else if (setting == 7) {
                label = "button.towerWandClickLocation.label";
                final String value = "button.clickLocation." + CLICK_LOCATION[_values[setting]];
                return I18n.func_135052_a(label) + ": " + I18n.func_135052_a(value);
            } else if (setting == 8) {
                label = "button.towerWandStairLocation.label";
                final String value = "button.stairLocation." + STAIR_LOCATION[_values[setting]];
                return I18n.func_135052_a(label) + ": " + I18n.func_135052_a(value);
            }
            return "";
        }
        @Override
        public int[] buttonsPerRow() { return new int[] {1, 1, 2, 2, 1, 1, 1}; }

        @Override
        public void incrementSetting(int setting, int qty) {
            super.incrementSetting(setting, qty);
            // The clamp runs after any setting changes, so lowering the radius can also lower the
            // thickness.
            fixThickness();
        }

        @Override
        public void decrementSetting(int setting, int qty) {
            super.decrementSetting(setting, qty);
            fixThickness();
        }


        /**
         * Only ever lowers thickness. Radius and thickness are compared as values but the result
         * is stored as an index: with radius 4 and thickness 3, 3 is greater than 4 - 2, so
         * _values[3] becomes 1.
         */
        private void fixThickness() {
            // make sure thickness is sane
            int radius = RADIUS_VALUES[_values[2]];
            int thickness = THICKNESS_VALUES[_values[3]];
            if(thickness > radius - 2) {
                _values[3] = (short)(radius - 3);
            }
        }

        /**
         * Upper-casing the stored name yields the enum constant, the same lookup that setting 0's
         * display string uses.
         */
        BlockDictionary.TYPE getType() { return BlockDictionary.TYPE.valueOf(TYPE_2[_values[0]].toUpperCase()); }
        public RapidUtils.Shape getShape() { return TOWER_SHAPE_VALUES[_values[1]]; }
        public int getOutside() { return RADIUS_VALUES[_values[2]]; }
        public int getThickness() { return THICKNESS_VALUES[_values[3]]; }
        public int getFloors() { return FLOORS_VALUES[_values[4]]; }
        public int getBasements() { return BASEMENTS_VALUES[_values[5]]; }
        public boolean expandInside() { return ItemRFWandBase.GENERIC_ON_OFF_VALUE[_values[6]]; }
        public TowerTask.ClickLocation getClickLocation() { return CLICK_LOCATION_VALUE[_values[7]]; }
        public TowerTask.StairLocation getStairLocation() { return STAIR_LOCATION_VALUE[_values[8]]; }
    }
}
