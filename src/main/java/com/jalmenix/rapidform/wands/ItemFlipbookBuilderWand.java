/*
 * Builds several blueprints stacked in one BuilderTask. Layers are registered through chained
 * withLayer calls, each layer as an array of model names. The nested Settings holds one index per
 * layer into that array and is sized from the owner's layers when it is built, so a Settings
 * object covers only the layers present at that moment. initTask builds a fresh Settings on each
 * use, loads each chosen model and adds the layers from the bottom up.
 */
package com.jalmenix.rapidform.wands;

import com.jalmenix.rapidform.blueprint.BlueprintManager;
import com.jalmenix.rapidform.tasks.BlockTask;
import com.jalmenix.rapidform.tasks.BuilderTask;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Builds a stack of blueprints, one chosen per layer. Layers are given top first, so the last
 * layer is built at the bottom.
 */
public class ItemFlipbookBuilderWand extends ItemBlockWand {

    public ItemFlipbookBuilderWand(String name) {
        super(name, true);
    }

    /**
     * Each call appends one layer, so the first call gives the top layer; returning this lets the
     * calls chain.
     */
    public ItemFlipbookBuilderWand withLayer(String... models) {
        _layers.add(models);
        return this;
    }

    @Override
    public BlockTask initTask(ItemStack stack, World world, EntityPlayer player, BlockPos pos, EnumFacing side) {
        Settings settings = new Settings(this);
        settings.readFromNBT(stack.func_77978_p());
        BuilderTask task = new BuilderTask(stack, player, pos);
        // BuilderTask stacks each blueprint above the one added before it, so add bottom first.
        for (int layer = _layers.size() - 1; layer >= 0; layer--) {
            String model = settings.getModelName(layer);
            // Makes sure the model's blueprint is registered before getBlueprint looks it up.
            BlueprintManager.getInstance().ensureBluePrintFromModel(model);
            task.addBlueprint(BlueprintManager.getInstance().getBlueprint(model));
        }
        // The result of generate() on the filled task is the one that gets returned.
        return task.generate();
    }

    @Override
    public IWandSettings createSettings() {
        return new Settings(this);
    }

    /**
     * One setting per layer, stored as "layer0", "layer1", ...
     */
    public static class Settings extends WandSettingsShorts {

        public Settings(ItemFlipbookBuilderWand owner) {
            _owner = owner;
            int count = owner._layers.size();
            _values = new short[count];
            _lengths = new short[count];
            _keys = new String[count];
            for (int i = 0; i < count; i++) {
                // A layer's option count is its number of models, so its index picks one model.
                _lengths[i] = (short) owner._layers.get(i).length;
                _keys[i] = "layer" + i;
            }
        }

        @Override
        public String getSettingsDisplayString(int setting) {
            // setting + 1 is passed as the format argument, so layer 0, the top layer, is shown as
            // 1.
            return I18n.func_135052_a("button.generic.layer.label", setting + 1) + ": " + getModelName(setting);
        }

        String getModelName(int layer) {
            // The stored index for the layer is used directly as a position in that layer's model
            // array.
            return _owner._layers.get(layer)[_values[layer]];
        }

        /**
         * Gives access to the owner's layer list, which holds the model names.
         */
        private final ItemFlipbookBuilderWand _owner;
    }

    private final List<String[]> _layers = new ArrayList<>();
}
