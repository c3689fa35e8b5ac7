/*
 * Base for wand items: the constructor sets up and registers each wand, and survival wands get
 * MAX_CHARGE as their capacity. A click on a block goes to rightClickClient on the client side; on
 * the other side a check on the player picks shiftRightClick or rightClick, and the shift hook
 * falls back to rightClick. Use in the air opens GUI 0, and the tooltip lists settings, but both
 * happen only when a subclass returns settings from createSettings. The stack's tag holds a wand
 * id, made when first asked for, and the id of the chosen block state, while static helpers build
 * option values and labels for settings screens.
 */
package com.jalmenix.rapidform.wands;

import com.jalmenix.rapidform.RapidForm;
import com.jalmenix.rapidform.util.RapidUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * Base of every wand: registration, click dispatch, settings screen, charge and the chosen block
 * kept in the stack's NBT.
 */
public abstract class ItemRFWandBase extends Item implements Wand
{
	/**
	 * Charge capacity of survival wands, kept as their maximum damage.
	 */
	public static final int MAX_CHARGE = 1000;

	/**
	 * Radius choices 1 to 64, 64 entries, with labels beside them; one settings index picks the
	 * same position in the value array and the label array.
	 */
	public static final int[] AREA_RADIUS_VALUE = makeSequence(1, 64, 1);
	public static final String[] AREA_RADIUS = convertToString(AREA_RADIUS_VALUE);
	/**
	 * 0 to 32 gives 33 entries, so index 0 means radius 0.
	 */
	public static final int[] GENERIC_RADIUS_VALUE = makeSequence(0, 32, 1);
	public static final String[] GENERIC_RADIUS = convertToString(GENERIC_RADIUS_VALUE);
	/**
	 * SHAPE, SHAPE_VALUES and SOLID_VALUES line up by index: index 2 is circle for shapes and
	 * sphere for solids.
	 */
	public static final String[] SHAPE = { "square", "diamond", "circle" };
	public static final RapidUtils.Shape[] SHAPE_VALUES = { RapidUtils.Shape.SQUARE, RapidUtils.Shape.DIAMOND, RapidUtils.Shape.CIRCLE };
	public static final RapidUtils.Solid[] SOLID_VALUES = { RapidUtils.Solid.CUBE, RapidUtils.Solid.OCTAHEDRON, RapidUtils.Solid.SPHERE };
	/**
	 * Index 0 is off and false, index 1 is on and true.
	 */
	public static final String[] GENERIC_ON_OFF = { "off", "on" };
	public static final boolean[] GENERIC_ON_OFF_VALUE = { false, true };
	public static final String[] SMOOTHNESS = { "none", "low", "medium", "high" };

	public ItemRFWandBase(String name)
	{
		// Wands built with only a name are creative, so no charge capacity is set for them.
		this(name, true);
	}

	public ItemRFWandBase(String name, boolean creative)
	{
		super();
		func_77625_d(1);
		// The flag picks the tab, and only non-creative wands get MAX_CHARGE as their capacity
		// below.
		func_77637_a(creative ? RapidForm.RF_CREATIVE_TAB : RapidForm.RF_SURVIVAL_TAB);
		if (!creative)
		{
			func_77656_e(MAX_CHARGE);
		}
		func_77655_b(name);
		setRegistryName(name);
		// Registration happens inside the constructor, so creating an instance also registers it.
		GameRegistry.register(this);
	}

	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ)
	{
		// The hook below gets the stack in the hand that clicked, and the result is SUCCESS
		// whichever hook runs.
		ItemStack stack = player.func_184586_b(hand);
		if (world.field_72995_K)
		{
			rightClickClient(stack, world, player, pos, side);
		}
		else if (player.func_70093_af())
		{
			shiftRightClick(stack, world, player, pos, side);
		}
		else
		{
			rightClick(stack, world, player, pos, side);
		}
		return EnumActionResult.SUCCESS;
	}

	protected abstract void rightClick(ItemStack stack, World world, EntityPlayer player, BlockPos pos, EnumFacing side);

	protected void shiftRightClick(ItemStack stack, World world, EntityPlayer player, BlockPos pos, EnumFacing side)
	{
		rightClick(stack, world, player, pos, side);
	}

	protected void rightClickClient(ItemStack stack, World world, EntityPlayer player, BlockPos pos, EnumFacing side)
	{
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand)
	{
		ItemStack stack = player.func_184586_b(hand);
		// createSettings builds a new object here only to test whether a screen exists; GUI id 0
		// and the player's block position go to the mod's GUI handler.
		if (world.field_72995_K && createSettings() != null)
		{
			BlockPos pos = player.func_180425_c();
			player.openGui(RapidForm.instance, 0, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		}
		// The held stack is returned unchanged with SUCCESS on both sides.
		return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, stack);
	}

	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer playerIn, List tooltip, boolean advanced)
	{
		IWandSettings settings = createSettings();
		if (settings != null)
		{
			// Settings are read from this stack's tag first, so each tooltip line shows this
			// stack's stored values, one line per setting index.
			settings.readFromNBT(stack.func_77978_p());
			for (int i = 0; i < settings.getNumSettings(); i++)
			{
				tooltip.add(settings.getSettingsDisplayString(i));
			}
		}
	}

	public IWandSettings createSettings()
	{
		// Null means the wand has no settings screen and no tooltip lines.
		return null;
	}

	public String getWandId(ItemStack stack)
	{
		// Attaches a new tag when there is none, so the id written below stays on the stack.
		NBTTagCompound nbt = getOrCreateTag(stack);
		if (!nbt.func_74764_b("wandId"))
		{
			// The first call stores a random UUID and later calls return the same string, so one
			// stack keeps one id.
			nbt.func_74778_a("wandId", UUID.randomUUID().toString());
		}
		return nbt.func_74779_i("wandId");
	}

	public int getAvailableCharge(ItemStack stack)
	{
		// Capacity minus used charge: a survival wand at damage 500 has 1000 - 500 = 500 left.
		return stack.func_77958_k() - stack.func_77952_i();
	}

	public static void addCharge(ItemStack stack, int charge)
	{
		// Charging lowers the damage and stops at 0: damage 500 with charge 10 gives 490, and
		// damage 5 with charge 10 gives 0 rather than -5.
		stack.func_77964_b(Math.max(0, stack.func_77952_i() - charge));
	}

	protected void setNBTFromSpot(ItemStack stack, World world, BlockPos pos)
	{
		// Stores the state id of the block at pos under "id"; reconstructStateFromNBT and
		// makeBlockString turn that id back into a state.
		getOrCreateTag(stack).func_74768_a("id", Block.func_176210_f(world.func_180495_p(pos)));
	}

	protected IBlockState reconstructStateFromNBT(ItemStack stack, IBlockState defaultState)
	{
		NBTTagCompound nbt = stack.func_77978_p();
		// With no tag or no "id" entry, the caller's default state is used.
		if (nbt != null && nbt.func_74764_b("id"))
		{
			return Block.func_176220_d(nbt.func_74762_e("id"));
		}
		return defaultState;
	}

	protected String getBlockName(ItemStack stack, Block defaultBlock)
	{
		NBTTagCompound nbt = stack.func_77978_p();
		// -1 marks that no block is stored, and makeBlockString maps it to the default block's
		// default state.
		return makeBlockString(nbt != null && nbt.func_74764_b("id") ? nbt.func_74762_e("id") : -1, defaultBlock);
	}

	protected void clearBlockDataFromNBT(ItemStack stack)
	{
		NBTTagCompound nbt = stack.func_77978_p();
		if (nbt != null)
		{
			nbt.func_82580_o("id");
			// Both block slots are removed; when there is no tag, nothing is cleared and no tag is
			// created.
			nbt.func_82580_o("id2");
		}
	}

	/**
	 * Display name of the block state with the given id; -1 names the default block.
	 */
	public static String makeBlockString(int id, Block defaultBlock)
	{
		return RapidUtils.blockStateToString(id == -1 ? defaultBlock.func_176223_P() : Block.func_176220_d(id));
	}

	protected void addChatMessage(EntityPlayer player, String key)
	{
		// Keys get the prefix "chat.", so "undo.clear" is sent as "chat.undo.clear".
		RapidUtils.sendStatus(player, "chat." + key);
	}

	public static NBTTagCompound getOrCreateTag(ItemStack stack)
	{
		NBTTagCompound nbt = stack.func_77978_p();
		if (nbt == null)
		{
			nbt = new NBTTagCompound();
			stack.func_77982_d(nbt);
		}
		return nbt;
	}

	public static int[] makeSequence(int start, int end, int step)
	{
		// The count is (end - start) / step + 1 with integer division: 1 to 64 by 1 gives 64
		// values, and 0 to 10 by 3 gives 0, 3, 6, 9, leaving end out; step 0 throws
		// ArithmeticException.
		int[] values = new int[(end - start) / step + 1];
		for (int i = 0; i < values.length; i++)
		{
			values[i] = start + i * step;
		}
		return values;
	}

	public static double[] makeSequence(double start, double end, double step)
	{
		// The count is rounded, not truncated, so drift does not lose the end: 0.1 to 1.0 by 0.1
		// divides to just over 9 and gives 10 values.
		double[] values = new double[(int) Math.round((end - start) / step) + 1];
		for (int i = 0; i < values.length; i++)
		{
			// Each value is rounded to nine decimals, so 0.1 + 2 * 0.1 is stored as 0.3.
			values[i] = round(start + i * step);
		}
		return values;
	}

	public static String[] convertToString(int[] values)
	{
		String[] labels = new String[values.length];
		for (int i = 0; i < values.length; i++)
		{
			labels[i] = Integer.toString(values[i]);
		}
		return labels;
	}

	public static String[] convertToString(double[] values)
	{
		String[] labels = new String[values.length];
		for (int i = 0; i < values.length; i++)
		{
			// Trailing zeros are stripped and plain notation is forced: 2.0 becomes "2", 0.25
			// stays "0.25", and 10.0 gives "10" rather than "1E+1".
			labels[i] = BigDecimal.valueOf(round(values[i])).stripTrailingZeros().toPlainString();
		}
		return labels;
	}

	public static double[] listToArray(List<Double> list)
	{
		double[] values = new double[list.size()];
		for (int i = 0; i < values.length; i++)
		{
			values[i] = list.get(i);
		}
		return values;
	}

	/**
	 * Values from start to end; the increment is step until the value reaches 10 and grows tenfold
	 * at each power of ten after that.
	 */
	public static List<Double> makeGrowthSequence(double start, double end, double step)
	{
		List<Double> values = new ArrayList<Double>();
		double increment = step;
		double nextPower = 10;
		// The 1e-9 slack keeps end itself despite drift; a start above end gives an empty list,
		// and step must be positive or the loop never ends.
		for (double value = round(start); value <= end + 1e-9; value = round(value + increment))
		{
			values.add(value);
			// The step grows only after the power itself has been added: 1 to 100 by 1 gives 1 to
			// 10, then 20 to 100 by tens, 19 values in all.
			if (value >= nextPower - 1e-9)
			{
				increment = increment * 10;
				nextPower = nextPower * 10;
			}
		}
		return values;
	}

	private static double round(double value)
	{
		// Rounds to nine decimals to cancel binary drift, so 0.30000000000000004 becomes 0.3.
		return Math.round(value * 1e9) / 1e9;
	}
}
