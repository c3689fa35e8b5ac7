/*
 * Turns a forest wand's stored choices into a ForestTask, which initTask hands back to the
 * ItemBlockWand base. Settings packs seven choices as short indices. Each index points into a
 * parallel pair of arrays: a display array for the settings screen and a value array for the task.
 * initTask reads the indices from the stack's NBT, and the getters map each index to its real
 * value. An index read back must stay below the matching length kept in _lengths.
 */
package com.jalmenix.rapidform.wands;

import com.jalmenix.rapidform.tasks.BlockTask;
import com.jalmenix.rapidform.tasks.ForestTask;
import com.jalmenix.rapidform.util.RapidUtils;
import com.jalmenix.rapidform.util.TreeGen;

import net.minecraft.block.BlockFlower;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemForestWand extends ItemBlockWand {
	public final static String NAME = "forestwand";
	/**
	 * TREE_SPACING and TREE_SPACING_VALUE must keep the same length and order, because one stored
	 * index reads both; index 4 shows "7" and gives a spacing of 7.
	 */
	public final static String[] TREE_SPACING = { "3","4","5","6","7","8","9","10","11","12","13","14","15"};
	public final static int[] TREE_SPACING_VALUE = { 3,4,5,6,7,8,9,10,11,12,13,14,15 };
	/**
	 * Index 0, "none", pairs with the null in TREE_VALUES, so getTreeType returns null when no
	 * tree is chosen. The names also end translation keys such as
	 * button.forestwand.treeType.acacia, so renaming one needs a matching key.
	 */
	public final static String[] TREES = { "none", "acacia",
		"birch", "dark_oak", 
		"small_jungle", "mixed_jungle", "large_jungle", 
		"spruce", "mixed_spruce", "mega_spruce",
		"oak", "mixed_oak", "large_oak"
	};
	public final static TreeGen.TREE_TYPE[] TREE_VALUES = { null, TreeGen.TREE_TYPE.ACACIA,
		TreeGen.TREE_TYPE.BIRCH, TreeGen.TREE_TYPE.DARK_OAK,
		TreeGen.TREE_TYPE.SMALL_JUNGLE, TreeGen.TREE_TYPE.MIXED_JUNGLE, TreeGen.TREE_TYPE.LARGE_JUNGLE,
		TreeGen.TREE_TYPE.SPRUCE, TreeGen.TREE_TYPE.MIXED_SPRUCE, TreeGen.TREE_TYPE.MEGA_SPRUCE,
		TreeGen.TREE_TYPE.OAK, TreeGen.TREE_TYPE.MIXED_OAK, TreeGen.TREE_TYPE.LARGE_OAK,
	};
	/**
	 * Entries are translation keys rather than display names, kept in step with FLOWER_VALUES;
	 * index 0 pairs with a null flower type, meaning no flower.
	 */
	public final static String[] FLOWER_NAMES = { 
			"button.forestwand.flowerType.none", "tile.flower1.dandelion.name",
			"tile.flower2.poppy.name", "tile.flower2.blueOrchid.name", "tile.flower2.allium.name",
			"tile.flower2.houstonia.name", "tile.flower2.tulipRed.name", "tile.flower2.tulipOrange.name",
			"tile.flower2.tulipWhite.name", "tile.flower2.tulipPink.name", "tile.flower2.oxeyeDaisy.name"
	};
	public final static BlockFlower.EnumFlowerType[] FLOWER_VALUES = {null, BlockFlower.EnumFlowerType.DANDELION,
		BlockFlower.EnumFlowerType.POPPY, BlockFlower.EnumFlowerType.BLUE_ORCHID, BlockFlower.EnumFlowerType.ALLIUM,
		BlockFlower.EnumFlowerType.HOUSTONIA, BlockFlower.EnumFlowerType.RED_TULIP, BlockFlower.EnumFlowerType.ORANGE_TULIP,
		BlockFlower.EnumFlowerType.WHITE_TULIP, BlockFlower.EnumFlowerType.PINK_TULIP, BlockFlower.EnumFlowerType.OXEYE_DAISY
	};

	@Override
	public BlockTask initTask(ItemStack stack, World world, EntityPlayer player, BlockPos pos, EnumFacing side) {
		// A fresh Settings starts from the constructor defaults, and readFromNBT then overwrites
		// them with what the stack holds.
		Settings settings = new Settings();
		settings.readFromNBT(stack.func_77978_p());

		return new ForestTask(stack, player, pos, settings.getRadius(),
				settings.getShape(), settings.getSpacing(),
				settings.getPlantGrass(), settings.getTreeType(),
				settings.getMainFlower(), settings.getSecondaryFlower());
	}

	public ItemForestWand() {
		super(NAME, true);
	}

	@Override
	public IWandSettings createSettings() {
		return new Settings();
	}
	public static class Settings extends WandSettingsShorts {
		Settings() {
			// Defaults are indices, not values: spacing index 4 gives 7 blocks, tree index 1 gives
			// acacia, and flower index 0 gives no flower for both slots.
			_values = new short[] { 4, 2, 4, 1, 0, 0, 0 };
			// Both flower settings take their range from FLOWER_VALUES, whose 11 entries match the
			// 11 in FLOWER_NAMES used for display.
			_lengths = new short[] { (short) AREA_RADIUS.length, (short) SHAPE.length, 
					(short) TREE_SPACING.length, (short) TREES.length, (short) FLOWER_VALUES.length,
					(short) FLOWER_VALUES.length, (short) GENERIC_ON_OFF.length };
			_keys = new String[] { "radius", "shape", "spacing", "treeType", "primaryFlower", "secondaryFlower",
				"grass"
			};
		}
		@Override
		public String getSettingsDisplayString(int setting)
		{
			// Each branch joins a translated label with the current choice. Radius and spacing
			// show the raw array text, while shape, tree, flowers and grass are translated as
			// well.
			if (setting == 0) {
				// radius
				return I18n.func_135052_a("button.generic.radius.label") + 
						": " + AREA_RADIUS[_values[setting]];
			}
			else if (setting == 1) {
				// shape
				return I18n.func_135052_a("button.genericShape.label") + 
						": " + I18n.func_135052_a("button.genericShape." + SHAPE[_values[setting]]);
			}
			else if (setting == 2) {
				// spacing
				return I18n.func_135052_a("button.forestwand.spacing.label") + 
						": " + TREE_SPACING[_values[setting]];
			}
			else if (setting == 3) {
				// treeType
				return I18n.func_135052_a("button.forestwand.treeType.label") + 
						": " + I18n.func_135052_a("button.forestwand.treeType." + TREES[_values[setting]]);
			}
			else if (setting == 4) {
				// main flower
				return I18n.func_135052_a("button.forestwand.flower1.label") + 
						": " + I18n.func_135052_a(FLOWER_NAMES[_values[setting]]);
			}
			else if (setting == 5) {
				// secondary flower
				return I18n.func_135052_a("button.forestwand.flower2.label") + 
						": " + I18n.func_135052_a(FLOWER_NAMES[_values[setting]]);
			}
			else if (setting == 6) {
				// plant grass
				return I18n.func_135052_a("button.forestwand.grass.label") + 
						": " + I18n.func_135052_a("button.genericOnOff." + GENERIC_ON_OFF[_values[setting]]);
			}
			else {
				// Setting numbers outside 0 to 6 give an empty string.
				return "";
			}

		}
		/**
		 * Each getter reads a fixed position in _values, following the order of _keys from 0 for
		 * radius to 6 for grass.
		 */
		public int getRadius() { return AREA_RADIUS_VALUE[_values[0]]; }
		public RapidUtils.Shape getShape() { return ItemRFWandBase.SHAPE_VALUES[_values[1]]; }
		public int getSpacing() { return ItemForestWand.TREE_SPACING_VALUE[_values[2]]; }
		public TreeGen.TREE_TYPE getTreeType() { return ItemForestWand.TREE_VALUES[_values[3]]; }
		public BlockFlower.EnumFlowerType getMainFlower() { return FLOWER_VALUES[_values[4]]; }
		public BlockFlower.EnumFlowerType getSecondaryFlower() { return FLOWER_VALUES[_values[5]]; }
		public boolean getPlantGrass() { return GENERIC_ON_OFF_VALUE[_values[6]]; }
	}

}
