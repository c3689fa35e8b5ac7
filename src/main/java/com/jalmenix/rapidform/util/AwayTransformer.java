/*
 * Turns a position given relative to a start block and a facing into an absolute one. create picks
 * one of six private subclasses by facing. Each subclass's transform reorders and negates the
 * components of pos, then combines the result with the fixed start through func_177971_a. One
 * instance can map any number of relative positions for the same start and facing.
 */
package com.jalmenix.rapidform.util;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3i;

public abstract class AwayTransformer {
	protected final BlockPos _start;

	AwayTransformer(BlockPos start) {
		_start = start;
	}

	public abstract BlockPos transform(BlockPos pos);

	/**
	 * A null facing makes the switch throw NullPointerException, and any value outside the six
	 * cases returns null.
	 */
	public static AwayTransformer create(BlockPos start, EnumFacing facing) {
		switch (facing) {
			case NORTH:
				return new NorthTransformer(start);
			case SOUTH:
				return new SouthTransformer(start);
			case EAST:
				return new EastTransformer(start);
			case WEST:
				return new WestTransformer(start);
			case UP:
				return new UpTransformer(start);
			case DOWN:
				return new DownTransformer(start);
			default:
				return null;
		}
	}


	private static class NorthTransformer extends AwayTransformer {
		public NorthTransformer(BlockPos start) {
			super(start);
		}

		@Override
		public BlockPos transform(BlockPos pos) {
			// Only the third component is negated, so pos (1, 2, 3) gives offset (1, 2, -3).
			return _start.func_177971_a(new Vec3i(pos.func_177958_n(), pos.func_177956_o(), -pos.func_177952_p()));
		}
	}

	private static class SouthTransformer extends AwayTransformer {
		public SouthTransformer(BlockPos start) {
			super(start);
		}

		@Override
		public BlockPos transform(BlockPos pos) {
			// South runs along positive z. Facing the other way from north, sideways is negated.
			return _start.func_177971_a(new Vec3i(-pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()));
		}
	}

	private static class EastTransformer extends AwayTransformer {
		public EastTransformer(BlockPos start) {
			super(start);
		}

		@Override
		public BlockPos transform(BlockPos pos) {
			// The first and third components swap without negation, so pos (1, 2, 3) gives offset
			// (3, 2, 1).
			return _start.func_177971_a(new Vec3i(pos.func_177952_p(), pos.func_177956_o(), pos.func_177958_n()));
		}
	}

	private static class WestTransformer extends AwayTransformer {
		public WestTransformer(BlockPos start) {
			super(start);
		}

		@Override
		public BlockPos transform(BlockPos pos) {
			// Same swap as east, with the away distance and sideways negated because west runs
			// along negative x.
			return _start.func_177971_a(new Vec3i(-pos.func_177952_p(), pos.func_177956_o(), -pos.func_177958_n()));
		}
	}

	private static class UpTransformer extends AwayTransformer {
		public UpTransformer(BlockPos start) {
			super(start);
		}

		@Override
		public BlockPos transform(BlockPos pos) {
			// The second and third components swap, so pos (1, 2, 3) gives offset (1, 3, 2).
			return _start.func_177971_a(new Vec3i(pos.func_177958_n(), pos.func_177952_p(), pos.func_177956_o()));
		}
	}

	private static class DownTransformer extends AwayTransformer {
		public DownTransformer(BlockPos start) {
			super(start);
		}

		@Override
		public BlockPos transform(BlockPos pos) {
			// As for up, but the third component is negated as it moves into the second slot, so
			// pos (1, 2, 3) gives offset (1, -3, 2).
			return _start.func_177971_a(new Vec3i(pos.func_177958_n(), -pos.func_177952_p(), pos.func_177956_o()));
		}
	}
}
