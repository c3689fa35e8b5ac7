/*
 * Road-building wand whose settings and waypoint positions are kept in the item stack's NBT.
 * shiftRightClick adds the clicked position to the stored waypoints by reading, changing and
 * writing back the tag. initTask then reads the settings, builds a path from the clicked block
 * plus those waypoints, clears them from the stack and hands everything to a RoadTask, so each
 * waypoint set serves one road. The nested Settings keeps nine short indices into the static
 * option arrays and saves the waypoints as a list of packed longs.
 */
package com.jalmenix.rapidform.wands;

import com.jalmenix.rapidform.tasks.BlockTask;
import com.jalmenix.rapidform.tasks.RoadTask;
import com.jalmenix.rapidform.util.BlockDictionary;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ItemRoadWand extends ItemBlockWand {
    public static final String NAME = "roadwand";

    public ItemRoadWand() {
        super(NAME, true);
        func_77625_d(1);
        func_77656_e(4095);
    }

    @Override
    public BlockTask initTask(ItemStack stack, World world, EntityPlayer player, BlockPos pos, EnumFacing side) {
        Settings settings = new Settings();
        settings.readFromNBT(stack.func_77978_p());

        // waypoints stays null when none are stored, so RoadTask then gets null rather than an
        // empty list. Otherwise the list starts with the clicked position, followed by the stored
        // waypoints newest first, because addWayPoint pushes onto the front.
        List<BlockPos> waypoints = null;
        if (settings.getWayPointCount() > 0) {
            waypoints = new ArrayList<>();
            waypoints.add(pos);
            settings.getWaypoints(waypoints);
            // Clearing goes through a fresh Settings on the stack's own tag, so the list already
            // copied above survives, while the next road starts with no waypoints.
            clearWaypoints(stack);
        }

        return new RoadTask(stack, player, pos, player.func_174811_aO(),
                settings.getLength(),
                settings.getRoadSmoothness(),
                settings.getRoadType(),
                settings.getRoadStyle(),
                settings.getLeft(), settings.getRight(),
                settings.getHeight(), settings.getDepth(),
                settings.getStop(),
                waypoints);
    }

    @Override
    protected void shiftRightClick(ItemStack stack, World world, EntityPlayer player, BlockPos pos, EnumFacing side) {
        NBTTagCompound compound = stack.func_77978_p();
        Settings settings = new Settings();

        // A stack without a tag gets an empty one attached first, so the waypoint written below
        // stays on the stack.
        if (compound == null) {
            compound = new NBTTagCompound();
            stack.func_77982_d(compound);
        }
        // Loading before adding keeps earlier waypoints and setting values. There is no duplicate
        // check, so clicking the same block twice stores it twice.
        settings.readFromNBT(compound);
        settings.addWayPoint(pos);
        settings.writeToNBT(compound);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        ItemStack itemStack = player.func_184586_b(hand);
        // Both branches defer to the parent when func_70093_af is false. When it is true, the
        // branch where field_72995_K is false clears the stored waypoints, while the other branch
        // only sends the translated chat message; either way SUCCESS is returned below.
        if (!world.field_72995_K) {
            if (!player.func_70093_af()) {
                return super.func_77659_a(world, player, hand);
            } else {
                clearWaypoints(itemStack);
            }
        } else {
            if (!player.func_70093_af()) {
                return super.func_77659_a(world, player, hand);
            } else {
                player.func_146105_b(new TextComponentString(
                        new TextComponentTranslation("chat.roadWand.clearWaypoints").func_150260_c()), false);
            }
        }

        return new ActionResult(EnumActionResult.SUCCESS, itemStack);
    }

    @Override
    public IWandSettings createSettings() {
        return new Settings();
    }

    private void clearWaypoints(ItemStack itemStack) {
        NBTTagCompound compound = itemStack.func_77978_p();
        Settings settings = new Settings();

        // A stack without a tag has nothing to clear and is left without one.
        if (compound == null) {
            return;
        }
        // Reading first lets the write-back carry the same setting values together with an empty
        // waypoint list.
        settings.readFromNBT(compound);
        settings.clearWayPoints();
        settings.writeToNBT(compound);
    }

    public static class Settings extends WandSettingsShorts {
        Settings() {
            // The three arrays are parallel and follow the order used by getSettingsDisplayString
            // and the getters. Each _values entry is an index into the option array whose length
            // sits at the same position in _lengths, and it is stored under the matching _keys
            // name. Defaults: type 5 is "grass_path", style 0 is "block", left and right 1 give a
            // width of 1 on each side, and height and depth 0 pick the first entry of their
            // sequences.
            _values = new short[]{  5,      2,          0,   12,     1,  1, 0, 0, 1 };
            _lengths = new short[]{(short)TYPE_2.length,
                         (short)SMOOTHNESS.length,(short)STYLE_2.length,
                                   (short)LENGTH.length,
                                   (short)WIDTH.length, (short)WIDTH.length,
                                   (short)HEIGHT.length, (short)DEPTH.length,
                                   (short)GENERIC_ON_OFF.length };
            _keys = new String[]{ "type", "smoothness", "style", "length", "left", "right", "height", "depth", "stop" };
        }
        @Override
        public void readFromNBT(NBTTagCompound compound) {
            super.readFromNBT(compound);
            // The waypoint list is reset only when a compound is given, so reading null keeps any
            // waypoints already held. A compound with no waypoints key leaves the list empty.
            if (compound != null) {
                _waypoints.clear();
                if (compound.func_74764_b(WAYPOINTS_KEY)) {
                    // Tag type 10 selects compound entries. Each entry holds one position packed
                    // into a long under "point", and entries are restored in list order, so the
                    // head of _waypoints remains the most recently added point.
                    NBTTagList tagList = compound.func_150295_c(WAYPOINTS_KEY, 10);
                    for (int i = 0; i < tagList.func_74745_c(); i++) {
                        NBTTagCompound cmp = tagList.func_150305_b(i);
                        long serialized = cmp.func_74763_f("point");
                        _waypoints.add(BlockPos.func_177969_a(serialized));
                    }
                }
            }
        }

        @Override
        public void writeToNBT(NBTTagCompound compound) {
            // The compound must not be null here. The waypoint list is written on every call, even
            // when empty, so an older list under the key is always replaced.
            super.writeToNBT(compound);
            NBTTagList tagList = new NBTTagList();
            for (BlockPos pos : _waypoints) {
                NBTTagCompound cmp = new NBTTagCompound();
                cmp.func_74772_a("point", pos.func_177986_g());
                tagList.func_74742_a(cmp);
            }
            compound.func_74782_a(WAYPOINTS_KEY, tagList);
        }

        @Override
        public int getNumSettings() { return 9; }

        @Override
        public String getSettingsDisplayString(int setting) {
            int val = _values[setting];
            if (setting == 0) {
                return I18n.func_135052_a("labels.blockDictionary.label") + ": " +
                        I18n.func_135052_a("labels.blockDictionary." + TYPE_2[val]);
            } else if (setting == 1) {
                return I18n.func_135052_a("button.genericSmoothness.label") + ": " +
                        I18n.func_135052_a("button.genericSmoothness." + SMOOTHNESS[val]);
            } else if (setting ==  2) {
                return I18n.func_135052_a("button.roadStyle.label") + ": " +
                        I18n.func_135052_a("button.roadStyle." + STYLE_2[val]);
            } else if (setting == 3) {
                return I18n.func_135052_a("button.roadLength.label") + ": " + LENGTH[val];
            } else if (setting == 4) {
                return I18n.func_135052_a("button.roadWidthLeft.label") + ": " + WIDTH[val];
            } else if (setting == 5) {
                return I18n.func_135052_a("button.roadWidthRight.label") + ": " + WIDTH[val];
            } else if (setting == 6) {
                return I18n.func_135052_a("button.roadHeight.label") + ": " + HEIGHT[val];
            } else if (setting == 7) {
                return I18n.func_135052_a("button.roadDepth.label") + ": " + DEPTH[val];
            } else if (setting == 8) {
                return I18n.func_135052_a("button.roadStop.label") + ": "
                        + GENERIC_ON_OFF[val];
           }
            return "";
        }

        /**
         * The row sizes sum to 9, one button per setting: type, then smoothness, then style with
         * length, left with right, height with depth, and stop on its own.
         */
        @Override
        public int [] buttonsPerRow() { return new int[]{1, 1, 2, 2, 2, 1 }; }

        /**
         * The option string is upper-cased to form the enum constant name, so "grass_path" becomes
         * GRASS_PATH. An entry with no matching constant makes valueOf throw
         * IllegalArgumentException.
         */
        BlockDictionary.TYPE getRoadType() {
            return BlockDictionary.TYPE.valueOf(TYPE_2[_values[0]].toUpperCase());
        }

        int getRoadSmoothness() {
            return _values[1];
        }

        RoadTask.STYLE getRoadStyle() {
            return RoadTask.STYLE.valueOf(STYLE_2[_values[2]].toUpperCase());
        }

        int getLength() {
            return LENGTH_VALUE[_values[3]];
        }

        /**
         * Left and right return the raw index, which equals the shown width because WIDTH lists
         * "0" to "4" in order.
         */
        int getLeft() { return _values[4]; }

        int getRight() { return _values[5]; }

        int getHeight() { return HEIGHT_VALUES[_values[6]];}

        int getDepth() { return DEPTH_VALUES[_values[7]]; }

        boolean getStop() { return GENERIC_ON_OFF_VALUE[_values[8]]; }

        void addWayPoint(BlockPos pos) { _waypoints.push(pos); }
        void clearWayPoints() { _waypoints.clear(); }
        int getWayPointCount() { return _waypoints.size(); }
        void getWaypoints(List<BlockPos> waypoints) {
            waypoints.addAll(_waypoints);
        }

        private final LinkedList<BlockPos> _waypoints = new LinkedList<>();

    }

    /**
     * These strings double as translation key suffixes and, upper-cased, as enum names. The
     * settings store indices into them, so reordering or removing entries changes what already
     * saved stacks select.
     */
    public static final String[]TYPE_2 = new String []{
            "acacia", "birch", "cobblestone",
            "dark_oak", "grass", "grass_path", "gravel", "jungle", "nether", "oak",
            "prismarine", "quartz", "red_sandstone", "sand", "sandstone", "spruce", "stonebrick",
            "water"};
    public static final String[] STYLE_2 = new String[] {"block","slab","stairs"};
    private static final int[]LENGTH_VALUE =ItemRFWandBase.makeSequence(4, 64, 1);
    private static final String[] LENGTH =ItemRFWandBase.convertToString(LENGTH_VALUE);
    public static final int[] HEIGHT_VALUES =ItemRFWandBase.makeSequence(0, 32, 1);
    public static final String[] HEIGHT =ItemRFWandBase.convertToString(HEIGHT_VALUES);
    public static final String[] WIDTH = new String[]{ "0", "1", "2", "3", "4"};
    private static final int[] DEPTH_VALUES =ItemRFWandBase.makeSequence(0,4, 1);
    private static final String[] DEPTH =ItemRFWandBase.convertToString(DEPTH_VALUES);
    private static final String WAYPOINTS_KEY = "waypoints";
    private static final Logger LOGGER = LogManager.getLogger();

}
