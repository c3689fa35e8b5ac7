/*
 * Wand that builds one of five solid shapes from a chosen block. initTask reads the stack's
 * compound into a fresh Settings, rebuilds the selected block state from the same stack, and hands
 * the shape, two radii and the replace flag to SuperSolidTask.createCommon. Settings stores each
 * choice as a short index into the static arrays here, and its getters turn those indices back
 * into values, so each array and the matching _values slot must keep the same order.
 */
package com.jalmenix.rapidform.wands;

import com.jalmenix.rapidform.tasks.BlockTask;
import com.jalmenix.rapidform.tasks.SuperSolidTask;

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

public class ItemSuperSolidWand extends ItemSelectedBlockWand {
    public static final String NAME = "supersolidwand";
    /**
     * Index i here pairs with MODELS_VALUES[i], and the name also ends the localization key built
     * in getSettingsDisplayString.
     */
    private static final String[] MODELS = {
            "starfish", "fourSpikeTower", "sixSpikeTower", "sixSidedPointyDome", "eightSidedSquareDome"
    };
    private static final int[] MODELS_VALUES = { 0, 1, 2, 3, 4 };

    private static final String[] RADIUS;
    private static final int[] RADIUS_VALUES;

    static {
        RADIUS_VALUES = ItemRFWandBase.makeSequence(2, 128, 1);
        // Built from RADIUS_VALUES, so one stored index gives both the shown label and the radius
        // passed to the task.
        RADIUS = ItemRFWandBase.convertToString(RADIUS_VALUES);
    }
  
    public ItemSuperSolidWand() {
        super(NAME);
    }


    @Override
    public BlockTask initTask(ItemStack stack, World worldIn, EntityPlayer player, BlockPos pos, EnumFacing face) {
        Settings settings = new Settings();
        settings.readFromNBT(stack.func_77978_p());
        // When the stack holds no block choice, this falls back to the default state of the same
        // block as DEFAULT_FILL.
        IBlockState block = reconstructStateFromNBT(stack, Blocks.field_150417_aV.func_176223_P());

        // The argument order (replace, block, model, xy radius, z radius) differs from the
        // settings order.
        return SuperSolidTask.createCommon(player, stack, pos, settings.getReplace(), block, settings.getModel(), settings.getXYRadius(), settings.getZRadius());
    }

    @Override
    public IWandSettings createSettings() {
        return new Settings();
    }

    @Override protected Block getDefaultBlock(){
        return DEFAULT_FILL;
    }

    private static final Block DEFAULT_FILL = Blocks.field_150417_aV;


    public static class Settings extends WandSettingsShorts {
        Settings() {
            super();
            // Defaults are indices, not values: model 0, both radii at index 30 of RADIUS_VALUES,
            // replace at index 1 of GENERIC_ON_OFF; _lengths and _keys follow the same four-slot
            // order.
            _values = new short[] { 0, 30, 30, 1 };
            _lengths = new short[] { (short)MODELS.length, (short) ItemSuperSolidWand.RADIUS.length,
                    (short)ItemSuperSolidWand.RADIUS.length, (short)ItemRFWandBase.GENERIC_ON_OFF.length};
            _keys = new String [] {"model", "xyradius", "zradius", "replace"};
        }

        @Override
        public String getSettingsDisplayString(int setting) {
            final String label;
            if (setting == 0) {
                label = "button."+ItemSuperSolidWand.NAME+".model.label";
                final String value = "button."+ItemSuperSolidWand.NAME + ".model." + ItemSuperSolidWand.MODELS[_values[setting]];
                return I18n.func_135052_a(label) + ": " + I18n.func_135052_a(value);
            } else if (setting == 1) {
                label = "button.generic.hradius.label";
                return I18n.func_135052_a(label) + ": " + ItemSuperSolidWand.RADIUS[_values[setting]];
            } else if (setting == 2) {
                label = "button.generic.vradius.label";
                return I18n.func_135052_a(label) + ": " + ItemSuperSolidWand.RADIUS[_values[setting]];
            } else if (setting == 3) {
                label = "button.generic.replace.label";
                return I18n.func_135052_a(label) + ": " + ItemRFWandBase.GENERIC_ON_OFF[_values[setting]];
            }
            return "";
        }

        @Override
        public List<String> getMessageText() {
            List<String> text = new ArrayList<>();
            text.add(ItemRFWandBase.makeBlockString(_blockId, DEFAULT_FILL));
            return text;
        }

        /**
         * An index past the end of its value array would throw here, so each _values entry must
         * stay below its _lengths entry.
         */
        int getModel() {
            return ItemSuperSolidWand.MODELS_VALUES[_values[0]];
        }

        int getXYRadius() {
            return ItemSuperSolidWand.RADIUS_VALUES[_values[1]];
        }

        int getZRadius() {
            return ItemSuperSolidWand.RADIUS_VALUES[_values[2]];
        }

        boolean getReplace() {
            return ItemRFWandBase.GENERIC_ON_OFF_VALUE[_values[3]];
        }

    }
}
