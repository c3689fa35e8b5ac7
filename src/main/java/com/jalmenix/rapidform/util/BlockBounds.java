package com.jalmenix.rapidform.util;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

/**
 * Inclusive box from min to max, kept as given; a max below min on any axis holds nothing.
 */
public class BlockBounds {
	public BlockBounds(BlockPos min, BlockPos max) {
		_min = min;
		_max = max;
	}

	/**
	 * The box reaching depth blocks from start along direction (start included), left and right
	 * blocks to each side of it, below blocks down and above blocks up. Digging up or down, left
	 * and right run west and east, below and above south and north.
	 */
	public static BlockBounds createFromDimensions(BlockPos start, int left, int right, int below, int above, int depth, EnumFacing direction) {
		boolean vertical = direction == EnumFacing.UP || direction == EnumFacing.DOWN;
		EnumFacing leftSide = vertical ? EnumFacing.WEST : direction.func_176735_f();
		EnumFacing rightSide = vertical ? EnumFacing.EAST : direction.func_176746_e();
		BlockPos a = start.func_177967_a(leftSide, left).func_177967_a(vertical ? EnumFacing.SOUTH : EnumFacing.DOWN, below);
		BlockPos b = start.func_177967_a(direction, depth - 1).func_177967_a(rightSide, right).func_177967_a(vertical ? EnumFacing.NORTH : EnumFacing.UP, above);
		return new BlockBounds(
				new BlockPos(Math.min(a.func_177958_n(), b.func_177958_n()), Math.min(a.func_177956_o(), b.func_177956_o()), Math.min(a.func_177952_p(), b.func_177952_p())),
				new BlockPos(Math.max(a.func_177958_n(), b.func_177958_n()), Math.max(a.func_177956_o(), b.func_177956_o()), Math.max(a.func_177952_p(), b.func_177952_p())));
	}

	public BlockPos getMin() {
		return _min;
	}

	public BlockPos getMax() {
		return _max;
	}

	public boolean contains(BlockPos pos) {
		return pos.func_177958_n() >= _min.func_177958_n() && pos.func_177958_n() <= _max.func_177958_n()
				&& pos.func_177956_o() >= _min.func_177956_o() && pos.func_177956_o() <= _max.func_177956_o()
				&& pos.func_177952_p() >= _min.func_177952_p() && pos.func_177952_p() <= _max.func_177952_p();
	}

	public boolean hasNoVolume() {
		return _max.func_177958_n() < _min.func_177958_n() || _max.func_177956_o() < _min.func_177956_o()
				|| _max.func_177952_p() < _min.func_177952_p();
	}

	private final BlockPos _min;
	private final BlockPos _max;
}
