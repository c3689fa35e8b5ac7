/*
 * Survival form of the multi-builder wand that adds a require-all toggle stored under
 * REQUIRE_ALL_KEY. SurvivalSettings appends the toggle as one extra setting after the inherited
 * ones and saves it in the stack's compound, while requireAll reads the same key straight from the
 * stack, so the two must agree on the key and on the default of true. initTask starts a
 * SurvivalBuilderTask for the blueprint named in the stored settings.
 */
package com.jalmenix.rapidform.wands;

import com.jalmenix.rapidform.blueprint.BlueprintManager;
import com.jalmenix.rapidform.tasks.BlockTask;
import com.jalmenix.rapidform.tasks.SurvivalBuilderTask;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemSurvivalMultiBuilderWand extends ItemMultiBuilderWand {
    public static final String REQUIRE_ALL_KEY = "requireAll";
    public ItemSurvivalMultiBuilderWand(String itemName, String dictionary, String... bpModels) {
        super(itemName, dictionary, false, bpModels);
    }
    @Override
    boolean isSurvival() { return true; }
    /**
     * Reads the stack's compound on each call rather than going through a Settings object.
     */
    @Override boolean requireAll(ItemStack stack) { return getRequireAll(stack); }

    @Override int getBaseDelay(ItemStack stack) {
        // Fixed delay of 10 whatever the stack holds.
        return 10;
    }

    @Override
    public BlockTask initTask(ItemStack stack, World worldIn, EntityPlayer player, BlockPos pos, EnumFacing face) {
        // The plain Settings class is used here because only the model name is read from it.
        ItemMultiBuilderWand.Settings settings = new ItemMultiBuilderWand.Settings(this);
        settings.readFromNBT(stack.func_77978_p());
        return new SurvivalBuilderTask(stack, player, pos, BlueprintManager.getInstance().getBlueprint(settings.getModelName()));
    }

    @Override
    public IWandSettings createSettings() {
        return new ItemSurvivalMultiBuilderWand.SurvivalSettings(this);
    }


    public static class SurvivalSettings extends ItemMultiBuilderWand.Settings {

        public SurvivalSettings(ItemMultiBuilderWand owner) {
            super(owner);
        }

        @Override public void readFromNBT(NBTTagCompound compound) {
            super.readFromNBT(compound);
            // A null compound or a missing key leaves _requireAll as it was, which is true on a
            // new object.
            if(compound != null && compound.func_74764_b(REQUIRE_ALL_KEY)) {
                _requireAll = compound.func_74767_n(REQUIRE_ALL_KEY);
            }
        }

        @Override public void writeToNBT(NBTTagCompound compound) {
            super.writeToNBT(compound);
            // Calls a method on compound directly, so compound must not be null.
            compound.func_74757_a(REQUIRE_ALL_KEY, _requireAll);
        }

        @Override public int getNumSettings() { return super.getNumSettings() + 1; }

        @Override public void incrementSetting(int setting, int qty) {
            // The toggle sits at index super.getNumSettings(), one past the last inherited
            // setting; qty is ignored and each step just flips the flag, so increment and
            // decrement act alike.
            if(setting == super.getNumSettings()) {
                _requireAll = !_requireAll;
            } else {
                super.incrementSetting(setting, qty);
            }
        }

        @Override public void decrementSetting(int setting, int qty) {
            if(setting == super.getNumSettings()) {
                _requireAll = !_requireAll;
            } else {
                super.decrementSetting(setting, qty);
            }
        }

        @Override
        public String getSettingsDisplayString(int setting) {
            final String label;
            final String value;
            if (setting == super.getNumSettings()) {
                label = "button.genericRequireAll" + ".label";
                value = "button.genericOnOff" + "." + (_requireAll ? "on" : "off");
                return I18n.func_135052_a(label) + ": " + I18n.func_135052_a(value);
            }
            return super.getSettingsDisplayString(setting);
        }

        boolean _requireAll = true;
    }

    private boolean getRequireAll(ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag != null && tag.func_74764_b(REQUIRE_ALL_KEY)) {
            return tag.func_74767_n(REQUIRE_ALL_KEY);
        }
        // Matches the default of _requireAll when the key is absent.
        return true; // default
    }
}
