/*
 * Builds a BridgeTask from three index settings: block type, style and size. The type choices are
 * worked out once, when the class loads, keeping only the dictionary types whose block set has a
 * block. Style and size index straight into their enum constants.
 */
package com.jalmenix.rapidform.wands;

import com.jalmenix.rapidform.tasks.BlockTask;
import com.jalmenix.rapidform.tasks.BridgeTask;
import com.jalmenix.rapidform.util.BlockDictionary;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Wand that builds a bridge from the clicked block in the direction the player faces.
 */
public class ItemBridgeWand extends ItemBlockWand {

    public static final String NAME = "bridgewand";

    /**
     * The block types whose set has a block to build the deck from.
     */
    private static final BlockDictionary.TYPE[] TYPE_VALUES;
    /**
     * Settings hold indices into these arrays, so reordering the enum constants changes which
     * style or size a stored index picks.
     */
    private static final BridgeTask.STYLE[] STYLE_VALUES = BridgeTask.STYLE.values();
    private static final BridgeTask.SIZE[] SIZE_VALUES = BridgeTask.SIZE.values();

    static {
        // Types keep the order of BlockDictionary.TYPE.values(). A stored index therefore names a
        // position in this filtered list, and a type gaining or losing its block shifts the types
        // after it.
        List<BlockDictionary.TYPE> types = new ArrayList<>();
        for (BlockDictionary.TYPE type : BlockDictionary.TYPE.values()) {
            if (BlockDictionary.getInstance().getBlockSet(type).getBlock() != null) {
                types.add(type);
            }
        }
        TYPE_VALUES = types.toArray(new BlockDictionary.TYPE[types.size()]);
    }

    public ItemBridgeWand() {
        super(NAME, true);
    }

    @Override
    public BlockTask initTask(ItemStack stack, World world, EntityPlayer player, BlockPos pos, EnumFacing side) {
        Settings settings = new Settings();
        settings.readFromNBT(stack.func_77978_p());
        // Only the clicked position is passed on; the clicked face is not given to BridgeTask.
        return new BridgeTask(stack, player, pos, settings.getType(), settings.getStyle(), settings.getSize());
    }

    @Override
    public IWandSettings createSettings() {
        return new Settings();
    }

    public static class Settings extends WandSettingsShorts {
        Settings() {
            // Indices: the first type, pier and ridge, small.
            _values = new short[] { 0, 0, 0 };
            // Each length is the size of the array its getter indexes, which keeps every stored
            // index inside its table.
            _lengths = new short[] { (short) TYPE_VALUES.length, (short) STYLE_VALUES.length, (short) SIZE_VALUES.length };
            _keys = new String[] { "type", "style", "size" };
        }

        @Override
        public String getSettingsDisplayString(int setting) {
            if (setting == 0) {
                // The type label comes from BlockDictionary, not from a translation key.
                return I18n.func_135052_a("button.bridgewand.Type.label") + ": " +
                        BlockDictionary.getInstance().getDisplayLabel(getType());
            } else if (setting == 1) {
                // The key is built from the lower-cased constant name; for example, a constant FOO
                // would read "button.bridgewand.Style.foo".
                return I18n.func_135052_a("button.bridgewand.Style.label") + ": " +
                        I18n.func_135052_a("button.bridgewand.Style." + getStyle().name().toLowerCase());
            } else if (setting == 2) {
                return I18n.func_135052_a("button.bridgewand.Size.label") + ": " +
                        I18n.func_135052_a("button.bridgewand.Size." + getSize().name().toLowerCase());
            }
            return "";
        }

        BlockDictionary.TYPE getType() { return TYPE_VALUES[_values[0]]; }
        BridgeTask.STYLE getStyle() { return STYLE_VALUES[_values[1]]; }
        BridgeTask.SIZE getSize() { return SIZE_VALUES[_values[2]]; }
    }
}
