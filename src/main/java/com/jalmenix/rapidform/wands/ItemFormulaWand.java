/*
 * Builds a SuperFormulaTask that fills a shape with a chosen block. Thirteen settings drive it:
 * the superformula terms a, b, m1, m2, n1, n2 and n3, plus revolutions, radius, rotation,
 * thickness, height and a replace switch. Each setting is a short index into a pair of static
 * arrays: a numeric one for the task and a string one for the settings screen. Both arrays come
 * from the same sequence, so they line up. initTask reads the indices and the selected block from
 * the stack's NBT, then converts the indices through the Settings getters.
 */
package com.jalmenix.rapidform.wands;

import com.jalmenix.rapidform.tasks.BlockTask;
import com.jalmenix.rapidform.tasks.SuperFormulaTask;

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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ItemFormulaWand extends ItemSelectedBlockWand {
	public static String NAME = "formulawand";

	public ItemFormulaWand() {
		super(NAME);
	}

	@Override
	public BlockTask initTask(ItemStack stack, World world, EntityPlayer player, BlockPos pos, EnumFacing side)
	{
		Settings settings = new Settings();
		settings.readFromNBT(stack.func_77978_p());

		// Get the block to fill our shape with
		IBlockState fill = Blocks.field_150417_aV.func_176223_P();
		fill = reconstructStateFromNBT(stack, fill);

		return new SuperFormulaTask(stack, player, pos,
				settings.getA(),
				settings.getB(),
				settings.getM1(),
				settings.getM2(),
				settings.getN1(),
				settings.getN2(),
				settings.getN3(),
				settings.getRevolutions() * 2, // 2 PI cycles for each revolution
				settings.getRadius(),
				settings.getRotation(), 
				settings.getThickness(), 
				settings.getHeight(), 
				side, 
				settings.getReplace(), fill);
	}

	@Override
	public IWandSettings createSettings() {
		return new Settings();
	}
	@Override
	protected Block getDefaultBlock() {
		// Keep this block the same as DEFAULT_FILL and the state built in initTask, so the default
		// shown, stored and placed all agree.
		return Blocks.field_150417_aV;
	}

	
	public static class Settings extends WandSettingsShorts
	{
		Settings() {
			// Defaults are indices into the value arrays below, not the values themselves, and
			// each must stay below the matching _lengths entry.
			_values = new short[] { 10, 10, 2, 2, 30, 30, 30, 0, 28, 0, 0, 0, 1 };
			_lengths = new short[] { (short) A.length, (short) B.length, (short) M1.length, (short) M2.length,
					(short) N1.length, (short) N2.length, (short) N3.length, (short) REVOLUTIONS.length,
					(short) RADIUS.length, (short) ROTATION.length, (short) THICKNESS.length, (short) HEIGHT.length,
					(short) GENERIC_ON_OFF.length };
			_keys = new String[] { "a", "b", "m1", "m2", "n1", "n2", "n3", "revolutions",
					"radius", "rotation", "thickness", "height", 
					"replace"
			};
		}
		@Override
		public int[] buttonsPerRow() { return new int[] {
				2, 2, 3, 1, 1, 1, 1, 1, 1
		};}
		@Override
		public String getSettingsDisplayString(int setting) {
			if (setting == 0) {
				return I18n.func_135052_a("button.formulawand.a.label") + ": " + A[_values[setting]];
			}
			else if (setting == 1) {
				return I18n.func_135052_a("button.formulawand.b.label") + ": " + B[_values[setting]];
			}
			else if (setting == 2) {
				return I18n.func_135052_a("button.formulawand.m1.label") + ": " + M1[_values[setting]];
			}
			else if (setting == 3) {
				return I18n.func_135052_a("button.formulawand.m2.label") + ": " + M2[_values[setting]];
			}
			else if (setting == 4) {
				return I18n.func_135052_a("button.formulawand.n1.label") + ": " + N1[_values[setting]];
			}
			else if (setting == 5) {
				return I18n.func_135052_a("button.formulawand.n2.label") + ": " + N2[_values[setting]];
			}
			else if (setting == 6) {
				return I18n.func_135052_a("button.formulawand.n3.label") + ": " + N3[_values[setting]];
			}
			else if (setting == 7) {
				return I18n.func_135052_a("button.formulawand.revolutions.label") + ": " + REVOLUTIONS[_values[setting]];
			}

			else if (setting == 8) {
				// Settings 8 to 12 reuse the star wand's label keys. The replace value is shown as
				// its raw on/off text, without translation.
				return I18n.func_135052_a("button.starwand.Radius.label") + ": " + RADIUS[_values[setting]];
			}
			else if (setting == 9) {
				return I18n.func_135052_a("button.starwand.Rotation.label") + ": " + ROTATION[_values[setting]];
			}
			else if (setting == 10) {
				return I18n.func_135052_a("button.starwand.Thickness.label") + ": " + THICKNESS[_values[setting]];
			}
			else if (setting == 11) {
				return I18n.func_135052_a("button.starwand.Height.label") + ": " + HEIGHT[_values[setting]];
			}
			else if (setting == 12) {
				return I18n.func_135052_a("button.starwand.Replace.label") + ": " + GENERIC_ON_OFF[_values[setting]];
			}

			// Any setting number outside 0 to 12 gives an empty string.
			return "";
		}	

		@Override
		public List<String> getMessageText() {
			List<String> messages = new ArrayList<String>();
			// The single message line is built from the block held in _blockId, with DEFAULT_FILL
			// passed beside it.
			messages.add(ItemRFWandBase.makeBlockString(_blockId, ItemFormulaWand.DEFAULT_FILL));
			return messages;
		}
		/**
		 * The getters are package-private and read fixed positions of _values in _keys order;
		 * initTask in this class relies on that order.
		 */
		double getA() { return A_VALUES[_values[0]]; }
		double getB() { return B_VALUES[_values[1]]; }
		double getM1() { return M1_VALUES[_values[2]]; }
		double getM2() { return M2_VALUES[_values[3]]; }
		double getN1() { return N1_VALUES[_values[4]]; }
		double getN2() { return N2_VALUES[_values[5]]; }
		double getN3() { return N3_VALUES[_values[6]]; }
		int getRevolutions() { return REVOLUTION_VALUES[_values[7]]; }
		
		int getRadius() { return RADIUS_VALUES[_values[8]]; }
		int getRotation() { return ROTATION_VALUES[_values[9]]; }
		int getThickness() { return THICKNESS_VALUES[_values[10]]; }
		int getHeight() { return HEIGHT_VALUES[_values[11]]; }
		boolean getReplace() { return GENERIC_ON_OFF_VALUE[_values[12]]; }
	}

	/**
	 * Builds an ascending range that is dense near zero. The negative side is a growth sequence
	 * from 0.1 up to the size of start, reversed and negated so it climbs toward zero. Next comes
	 * 0 to 2 in tenths, then a growth sequence from 2.1 up to end. With -2 and 50, the result runs
	 * from the negative side through 0 and 2.0 toward 50.
	 */
	private static double[] makeExponentSequence(double start, double end, double step) {
		List<Double> tmp = new ArrayList<Double>();
		// Build a growth sequence for the magnitude of the negative range
		List<Double> list = makeGrowthSequence(.1, Math.abs(start), step);
		// We now reverse and negate this list
		for (int i = list.size() - 1; i >= 0; --i) {
			// Walking the list backwards while negating keeps the output ascending, since the
			// largest magnitude becomes the most negative value.
			tmp.add(-1.0 * list.get(i));
		}
		// Add the range 0 to 2 manually in steps of 0.1
		for (double d = 0; d < 2.0; d += 0.1) { tmp.add(d); }
		// 2.0 is appended after the loop so the hand-built part ends exactly at 2, just below the
		// 2.1 where the upper growth sequence starts.
		tmp.add(2.0);

		tmp.addAll(makeGrowthSequence(2.1, end, step));
		return listToArray(tmp);
	}
	/**
	 * Static initializers run in declaration order, so each string array is built after the value
	 * array it converts. Sharing that source keeps every display index aligned with its value
	 * index.
	 */
	private final static double[] A_VALUES = ItemRFWandBase.makeSequence(0, 10, 0.1);
	private final static String[] A = ItemRFWandBase.convertToString(A_VALUES);
	private final static double[] B_VALUES = ItemRFWandBase.makeSequence(0, 10, .1);
	private final static String[] B = ItemRFWandBase.convertToString(B_VALUES);
	private final static double[] M1_VALUES = ItemRFWandBase.makeSequence(0, 80, .5);
	private final static String[] M1 = ItemRFWandBase.convertToString(M1_VALUES);
	private final static double[] M2_VALUES = ItemRFWandBase.makeSequence(0, 80, .5);
	private final static String[] M2 = ItemRFWandBase.convertToString(M2_VALUES);
	/**
	 * n1, n2 and n3 share one range, so the default index of 30 picks the same exponent for all
	 * three.
	 */
	private final static double[] N1_VALUES = makeExponentSequence(-2, 50, .1);
	private final static String[] N1 = ItemRFWandBase.convertToString(N1_VALUES);
	private final static double[] N2_VALUES = makeExponentSequence(-2, 50, .1);
	private final static String[] N2 = ItemRFWandBase.convertToString(N2_VALUES);
	private final static double[] N3_VALUES = makeExponentSequence(-2, 50, .1);
	private final static String[] N3 = ItemRFWandBase.convertToString(N3_VALUES);
	private final static int[] REVOLUTION_VALUES = ItemRFWandBase.makeSequence(1, 10, 1);
	private final static String[] REVOLUTIONS = ItemRFWandBase.convertToString(REVOLUTION_VALUES);

	
	
	private final static int[] RADIUS_VALUES = ItemRFWandBase.makeSequence(2, 64, 1);
	private final static String[] RADIUS = ItemRFWandBase.convertToString(RADIUS_VALUES);
	private final static int[] ROTATION_VALUES = ItemRFWandBase.makeSequence(0, 359, 1);
	private final static String[] ROTATION = ItemRFWandBase.convertToString(ROTATION_VALUES);
	private final static int[] THICKNESS_VALUES = ItemRFWandBase.makeSequence(1, 24, 1);
	private final static String[] THICKNESS = ItemRFWandBase.convertToString(THICKNESS_VALUES);
	private final static int[] HEIGHT_VALUES = ItemRFWandBase.makeSequence(1, 24, 1);
	private final static String[] HEIGHT = ItemRFWandBase.convertToString(HEIGHT_VALUES);

	/**
	 * Referenced separately from getDefaultBlock and the state built in initTask, so all three
	 * must be changed together.
	 */
	private final static Block DEFAULT_FILL = Blocks.field_150417_aV;

	@SuppressWarnings("unused")
	private final static Logger LOGGER = LogManager.getLogger();

}
