/*
 * Reads a radius index and a shape index from the stack's NBT and starts a ClearTerrainTask at the
 * clicked block. Settings holds the two indices and maps each through a value table.
 */
package com.jalmenix.rapidform.wands;

import com.jalmenix.rapidform.tasks.BlockTask;
import com.jalmenix.rapidform.tasks.ClearTerrainTask;
import com.jalmenix.rapidform.util.RapidUtils;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Wand that clears what stands on the natural terrain surface in an area around the clicked block.
 */
public class ItemClearTerrainWand extends ItemBlockWand {

    public static final String NAME = "clearterrainwand";

    public ItemClearTerrainWand() {
        super(NAME, true);
    }

    @Override
    public BlockTask initTask(ItemStack stack, World world, EntityPlayer player, BlockPos pos, EnumFacing side) {
        Settings settings = new Settings();
        settings.readFromNBT(stack.func_77978_p());
        // The clicked block itself is the centre, and the clicked face is not used.
        return new ClearTerrainTask(stack, player, pos, settings.getRadius(), settings.getShape());
    }

    @Override
    public IWandSettings createSettings() {
        return new Settings();
    }

    /**
     * Radius and shape, shared with the flatten terrain wand.
     */
    public static class Settings extends WandSettingsShorts {
        Settings() {
            // Indices: radius 4, circle.
            _values = new short[] { 3, 2 };
            // Each index is bounded by the label array whose value twin the getter reads:
            // AREA_RADIUS with AREA_RADIUS_VALUE, SHAPE with SHAPE_VALUES.
            _lengths = new short[] { (short) AREA_RADIUS.length, (short) SHAPE.length };
            _keys = new String[] { "radius", "shape" };
        }

        @Override
        public String getSettingsDisplayString(int setting) {
            if (setting == 0) {
                return I18n.func_135052_a("button.generic.radius.label") + ": " + AREA_RADIUS[_values[setting]];
            } else if (setting == 1) {
                // The shape wording comes from a translation key built from the SHAPE entry at the
                // stored index.
                return I18n.func_135052_a("button.genericShape.label") + ": " +
                        I18n.func_135052_a("button.genericShape." + SHAPE[_values[setting]]);
            }
            return "";
        }

        int getRadius() { return AREA_RADIUS_VALUE[_values[0]]; }
        RapidUtils.Shape getShape() { return SHAPE_VALUES[_values[1]]; }
    }
}
