/*
 * Turns a click into a BuilderTask for one blueprint chosen from a fixed list of models. Unlike
 * the other wands, its Settings extends WandSettings directly and keeps a single int that is
 * written as a short under MODEL_KEY. That index is stepped with increment and decrement over the
 * model count and reset to 0 when it reads past the end of the list. initTask asks Settings for
 * the model name, which also loads the blueprint, and gives no task when no blueprint comes back.
 */
package com.jalmenix.rapidform.wands;

import com.jalmenix.rapidform.blueprint.Blueprint;
import com.jalmenix.rapidform.blueprint.BlueprintManager;
import com.jalmenix.rapidform.tasks.BlockTask;
import com.jalmenix.rapidform.tasks.BuilderTask;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Builds one of a list of blueprint models, chosen on the settings screen. With a dictionary, each
 * model is read as the dictionary file followed by the model file.
 */
public class ItemMultiBuilderWand extends ItemBlockWand {

    public ItemMultiBuilderWand(String name, String dictionary, String[] models) {
        // Passes true as the creative flag.
        this(name, dictionary, true, models);
    }

    public ItemMultiBuilderWand(String name, String dictionary, boolean creative, String... models) {
        super(name, creative);
        _dictionary = dictionary;
        _models = models;
    }

    @Override
    public BlockTask initTask(ItemStack stack, World world, EntityPlayer player, BlockPos pos, EnumFacing side) {
        Settings settings = new Settings(this);
        settings.readFromNBT(stack.func_77978_p());
        // getModelName loads the blueprint before this lookup, so the lookup finds it when loading
        // worked.
        Blueprint bp = BlueprintManager.getInstance().getBlueprint(settings.getModelName());
        // A model that failed to load gives no task.
        if (bp == null) {
            return null;
        }
        return new BuilderTask(stack, player, pos, bp);
    }

    @Override
    public IWandSettings createSettings() {
        return new Settings(this);
    }

    /**
     * One setting: the index of the chosen model, stored under "model".
     */
    public static class Settings extends WandSettings {

        public Settings(ItemMultiBuilderWand owner) {
            _owner = owner;
        }

        @Override
        public void readFromNBT(NBTTagCompound compound) {
            super.readFromNBT(compound);
            // A missing key keeps the current index, which is 0 for a new Settings.
            if (compound != null && compound.func_74764_b(MODEL_KEY)) {
                _model = compound.func_74765_d(MODEL_KEY);
            }
            // Catches a stored index from a longer model list: index 5 with three models, for
            // example, falls back to 0.
            if (_model >= _owner._models.length) {
                _model = 0;
            }
        }

        @Override
        public void writeToNBT(NBTTagCompound compound) {
            super.writeToNBT(compound);
            // Narrowed to a short, which holds indices up to 32767.
            compound.func_74777_a(MODEL_KEY, (short) _model);
        }

        @Override
        public int getNumSettings() { return 1; }

        @Override
        public int getNumOptions(int setting) {
            return _owner._models.length;
        }

        @Override
        public void incrementSetting(int setting, int qty) {
            // The setting and qty arguments are not used; increment is bounded by the model count.
            _model = increment(_model, _owner._models.length);
        }

        @Override
        public void decrementSetting(int setting, int qty) {
            _model = decrement(_model, _owner._models.length);
        }

        @Override
        public String getSettingsDisplayString(int setting) {
            return I18n.func_135052_a("button.generic.model.label") + ": " + _owner._models[_model];
        }

        /**
         * Loads the chosen blueprint when it is not registered yet and returns its name, or null
         * when it cannot be loaded.
         */
        public String getModelName() {
            String model = _owner._models[_model];
            boolean loaded;
            if (_owner._dictionary == null) {
                loaded = BlueprintManager.getInstance().ensureBluePrintFromModel(model);
            } else {
                // With a dictionary, the model name serves both as the blueprint's name and as the
                // file read after the dictionary.
                loaded = BlueprintManager.getInstance().ensureBluePrintFromModel(model, _owner._dictionary, model);
            }
            return loaded ? model : null;
        }

        private final ItemMultiBuilderWand _owner;
        /**
         * Index into the owner's models, starting at the first one.
         */
        private int _model = 0;
    }

    private static final String MODEL_KEY = "model";
    private final String _dictionary;
    private final String[] _models;
}
