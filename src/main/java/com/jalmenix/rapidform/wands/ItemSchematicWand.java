/*
 * Wand that builds a stored schematic. The constructor collects model names from the schematic
 * files in a directory, and the stack's NBT keeps the index of the chosen model. initTask loads
 * that model through BlueprintManager and wraps it in a BuilderTask. The nested Settings exposes
 * the model choice as one cyclic setting that reads the wand's model list, and getBillOfMaterials
 * and getDisplayName read the same index to summarise or name the model.
 */
package com.jalmenix.rapidform.wands;

import com.jalmenix.rapidform.blueprint.Blueprint;
import com.jalmenix.rapidform.blueprint.BlueprintManager;
import com.jalmenix.rapidform.tasks.BlockTask;
import com.jalmenix.rapidform.tasks.BuilderTask;
import com.jalmenix.rapidform.util.RapidUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ItemSchematicWand extends ItemBlockWand {
    public static final String NAME = "schematicwand";

    public ItemSchematicWand(String directory) {
        super(NAME, true);
        _directory = directory;
        File dir = new File(directory);
        if (!dir.exists() || !dir.isDirectory()) {
            LOGGER.info("Path {} doesn't exist or isn't a directory.", directory);
        } else {
            // Each "<name>.schematic" file in the directory becomes a selectable model
            File[] files = dir.listFiles();
            if (files != null) {
                for (File f : files) {
                    if (f.isFile()) {
                        String[] flds = f.getName().split("\\.");
                        // Only names with exactly one dot count: "house.schematic" adds "house",
                        // while "my.house.schematic" splits into three parts and is skipped. The
                        // order of models follows listFiles, which Java does not guarantee.
                        if (flds.length==2 && "schematic".equals(flds[1])) {
                            _models.add(flds[0]);
                        }
                    }
                }
            }
        }

    }

    @Override
    public BlockTask initTask(ItemStack stack, World world, EntityPlayer player, BlockPos pos, EnumFacing side) {
        Settings settings = new Settings(this);
        settings.readFromNBT(stack.func_77978_p());

        // ensureSchematic must succeed before getSchematic is used. On failure the error is logged
        // and null is returned instead of a task.
        if (BlueprintManager.getInstance().ensureSchematic(_directory, settings.getModelName())) {
            Blueprint bp = BlueprintManager.getInstance().getSchematic(settings.getModelName());
            return new BuilderTask(stack, player, pos, bp);
        } else {
            LOGGER.error("Failed to load schematic {}", settings.getModelName());
            return null;
        }
    }

    @Override
    public IWandSettings createSettings() {
        return new Settings(this);
    }

    public String getBillOfMaterials(ItemStack itemStack)
    {
        Settings settings = new Settings(this);
        settings.readFromNBT(itemStack.func_77978_p());
        // Returns null when the model cannot be loaded, rather than an empty summary.
        if (!BlueprintManager.getInstance().ensureSchematic(_directory, settings.getModelName())) {
            return null;
        }
        Blueprint bp = BlueprintManager.getInstance().getSchematic(settings.getModelName());
        Map<IBlockState, Integer> summary = bp.getBillOfMaterials();
        return RapidUtils.summaryToString(summary);
    }

    public String getDisplayName(ItemStack itemStack)
    {
        Settings settings = new Settings(this);
        settings.readFromNBT(itemStack.func_77978_p());
        // Needs at least one model, because the display string indexes the model list directly.
        return settings.getSettingsDisplayString(0);
    }

    /**
     * With no model there is no setting and getModelName gives null.
     */
    public static class Settings extends WandSettings {
        public Settings(ItemSchematicWand wand) {
            _wand = wand;
        }
        @Override
        public void readFromNBT(NBTTagCompound compound) {
            super.readFromNBT(compound);
            _modelNum = 0;
            if (compound != null && compound.func_74764_b("modelNum")) {
                _modelNum = compound.func_74762_e("modelNum");
            }
            // An index at or past the model count falls back to 0; for example, a stored 5 with
            // three models reads as 0.
            if (_modelNum >= _wand._models.size()) {
                _modelNum = 0;
            }
        }

        @Override
        public void writeToNBT(NBTTagCompound compound) {
            super.writeToNBT(compound);
            compound.func_74768_a("modelNum", _modelNum);

        }

        @Override
        public int getNumSettings() { return _wand._models.isEmpty() ? 0 : 1; }

        @Override
        public int getNumOptions(int setting) {
            // Every setting reports the model count, since there is at most one setting.
            return _wand._models.size();
        }

        @Override
        public void incrementSetting(int setting, int quantity) {
            // quantity is not used: each call moves by one model and wraps around. With three
            // models, incrementing from 2 gives 0, and decrementing from 0 gives 2.
            _modelNum++;
            if (_modelNum >= _wand._models.size()) {
                _modelNum = 0;
            }
        }

        @Override
        public void decrementSetting(int setting, int quantity) {
            _modelNum--;
            if (_modelNum < 0) {
                _modelNum = _wand._models.size() - 1;
            }
        }

        @Override
        public String getSettingsDisplayString(int setting) {
            return _wand._models.get(_modelNum);
        }

        final ItemSchematicWand _wand;
        int _modelNum;

        public String getModelName() {
            return _wand._models.isEmpty() ? null : _wand._models.get(_modelNum);
        }
    }

    private final String _directory;
    private final List<String> _models = new ArrayList<>();
    private static final Logger LOGGER = LogManager.getLogger();
}
