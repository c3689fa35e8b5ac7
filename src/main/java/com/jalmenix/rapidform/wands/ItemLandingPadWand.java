/*
 * Places a block under the player when the item is used, and does nothing when it is clicked on a
 * block, since both click handlers are empty. Using the item fetches the held stack. If the block
 * below is air or water, dirt is set there. The same stack is then returned with a success result.
 */
package com.jalmenix.rapidform.wands;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ItemLandingPadWand extends ItemRFWandBase {
	public static final String NAME = "landingpadwand";
	
	public ItemLandingPadWand() {
		super(NAME, true);
	}

	@Override
	protected void rightClick(ItemStack stack, World world,
			EntityPlayer player, BlockPos pos, EnumFacing side) {
		// Empty
	}

	@Override
	protected void shiftRightClick(ItemStack stack, World world,
			EntityPlayer player, BlockPos pos, EnumFacing side) {
		// Empty
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world,
			EntityPlayer player, EnumHand hand) {
		ItemStack itemStack = player.func_184586_b(hand);
		// Only the branch where this world flag is false changes a block; success is returned
		// either way.
		if (!world.field_72995_K) {
			BlockPos pos = player.func_180425_c().func_177977_b();
			IBlockState state = world.func_180495_p(pos);
			if (world.func_175623_d(pos) || state.func_177230_c().equals(Blocks.field_150355_j))
			{
				// Air or water underneath the player, put dirt there instead

				world.func_175656_a(pos, Blocks.field_150346_d.func_176223_P());
			}
			
		}
		return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, itemStack);
	}

	@SuppressWarnings("unused")
	private final static Logger LOGGER = LogManager.getLogger();
}
