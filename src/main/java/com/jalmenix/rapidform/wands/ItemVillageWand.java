/*
 * Wand that builds a village building chosen by two cycling settings, village type and building.
 * Settings stores the two choices as plain indices, saves them as shorts, and turns the pair into
 * a blueprint name; if BlueprintManager does not yet hold that blueprint, it is loaded from
 * resources on demand. initTask then starts a BuilderTask for that blueprint, or returns null if
 * loading fails.
 */
package com.jalmenix.rapidform.wands;

import com.jalmenix.rapidform.blueprint.BlueprintManager;
import com.jalmenix.rapidform.tasks.BlockTask;
import com.jalmenix.rapidform.tasks.BuilderTask;
import com.jalmenix.rapidform.util.RapidUtils;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ItemVillageWand extends ItemBlockWand {

    public static final String NAME = "villagewand";
    public static final String[] TYPE = {"plains", "desert", "stone", "ocean", "end"};
    public static final String[] BUILDING = {"blacksmith", "butcherA", "butcherB", "church", "hutA", "hutB",
            "largeHouseA", "largeHouseB", "libraryA", "libraryB", "smallHouseA", "smallHouseB", "tinkersHouse"};

    public ItemVillageWand() {
        super(NAME, true);
        this.func_77625_d(1);
        this.func_77656_e(65535);
    }

    @Override
    public BlockTask initTask(ItemStack stack, World worldIn, EntityPlayer player, BlockPos pos, EnumFacing face) {
        ItemVillageWand.Settings settings = new ItemVillageWand.Settings();
        settings.readFromNBT(stack.func_77978_p());
        String name = settings.getModelName();
        // A null name means the blueprint was neither registered nor loadable, so no BuilderTask
        // is made.
        if (name == null) {
            LOGGER.debug("Failed to readFromNBT no model name");
            return null;
        }

        return new BuilderTask(stack, player, pos, BlueprintManager.getInstance().getBlueprint(name));
    }

    @Override
    public IWandSettings createSettings() {
        return new Settings();
    }

    public static class Settings extends WandSettings {
        @Override
        public void readFromNBT(NBTTagCompound compound) {
            super.readFromNBT(compound);
            if (compound != null) {
                if (compound.func_74764_b("type")) {
                    _type = compound.func_74765_d("type");
                }
                if (compound.func_74764_b("building")) {
                    _building = compound.func_74765_d("building");
                }
            }
            // Stored indices at or past the end of their array fall back to 0.
            if (_type >= TYPE.length) {
                _type = 0;
            }
            if (_building >= BUILDING.length) {
                _building = 0;
            }
        }

        @Override
        public void writeToNBT(NBTTagCompound compound) {
            super.writeToNBT(compound);
            compound.func_74777_a("type", (short) _type);
            compound.func_74777_a("building", (short) _building);
        }

        @Override
        public int getNumSettings() { return 2; }

        @Override
        public int getNumOptions(int setting) {
            // Any setting other than 0 reports the building count.
            if (setting == 0) {
                return TYPE.length;
            } else {
                return BUILDING.length;
            }
        }

        @Override
        public void incrementSetting(int setting, int qty) {
            // qty is ignored; each call moves one step and wraps, so building 12 steps to 13,
            // which equals BUILDING.length, and resets to 0.
            if (setting == 0) {
                _type ++;
                if (_type >= TYPE.length) {
                    _type = 0;
                }
            } else if (setting == 1) {
                _building ++;
                if (_building >= BUILDING.length) {
                    _building = 0;
                }
            }
        }

        @Override
        public void decrementSetting(int setting, int qty) {
            if (setting == 0) {
                _type --;
                // Stepping back from 0 wraps to the last entry: type goes to -1, then to 4.
                if (_type < 0) {
                    _type = TYPE.length - 1;
                }
            } else if (setting == 1) {
                _building --;
                if (_building < 0) {
                    _building = BUILDING.length - 1;
                }
            }
        }

        @Override
        public String getSettingsDisplayString(int setting) {
            final String label;
            if (setting == 0) {
                label = "button.villagetype.label";
                final String value = "button.villagetype." + TYPE[_type];
                return I18n.func_135052_a(label) + ": " + I18n.func_135052_a(value);
            } else if (setting == 1) {
                label = "button.villagebuilding.label";
                final String value = "button.villagebuilding." + BUILDING[_building];
                return I18n.func_135052_a(label) + ": " + I18n.func_135052_a(value);
            }
            return "";
        }

        public String getModelName() {
            // makeBPRegName must build the same string loadBuilding registers under, or
            // hasBlueprint would fail and every call would reload the blueprint.
            String bpName = makeBPRegName(TYPE[_type], BUILDING[_building]);
            if (!BlueprintManager.getInstance().hasBlueprint(bpName)) {
                if (!loadBuilding(TYPE[_type], BUILDING[_building])) { return null; }
            }

            return bpName;
        }

        /**
         * Both indices start at 0, plains and blacksmith, until readFromNBT or the step methods
         * change them.
         */
        private int _type = 0;
        private int _building = 0;
    }

    /**
     * Loads all 5 × 13 = 65 type and building pairs up front, ignoring each result.
     */
    public static void loadAllVillageBlueprints() {
        for (String type : TYPE) {
            for (String building : BUILDING) {
                loadBuilding(type, building);
            }
        }
    }

    private static boolean loadBuilding(String type, String building) {
            String s = RapidUtils.ucfirst(building);
            // The dictionary depends only on type and the model only on building, so one
            // dictionary serves all thirteen buildings of a type; bpName follows makeBPRegName's
            // format.
            String dictionary = "villageDictionary" + RapidUtils.ucfirst(type);
            String model = "village" + RapidUtils.ucfirst(s);
            String bpName = type + "Village" + s;
            return BlueprintManager.getInstance().loadBlueprintFromResource(bpName, dictionary, model);
        }

    private static String makeBPRegName(String type, String building) {
        return type + "Village" + RapidUtils.ucfirst(building);
    }

    private static final Logger LOGGER = LogManager.getLogger();
}
