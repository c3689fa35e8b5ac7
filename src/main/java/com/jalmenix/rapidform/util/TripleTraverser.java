/*
 * Walks every block position in a box axis by axis, like an odometer. Start values are inclusive,
 * end values are exclusive, and each axis steps by +1 or -1 toward its end. _order names the
 * fastest-changing axis at index 0 and the outermost at index 2. The factory methods turn a start
 * position with a facing, or a BlockBounds, into the two corner positions and set the order.
 * makeFrameTraverser also picks which corner to start from for each facing and reports the start's
 * offset through an array.
 */
package com.jalmenix.rapidform.util;

import java.util.Arrays;
import java.util.Iterator;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

public class TripleTraverser implements Iterable<BlockPos> {

	@Deprecated
	public TripleTraverser(int startX, int endX, int startZ, int endZ) {
		// This covers a single level, because the middle axis runs from 0 up to 1 exclusive, so
		// only 0 is visited.
		this(startX, endX, 0, 1, startZ, endZ);
	}
	
	@Deprecated
	public TripleTraverser(int startX, int endX, int startY, int endY, int startZ, int endZ) {
		_start = new int[] { startX, startY, startZ };
		_end = new int[] { endX, endY, endZ };
		
		// Each axis steps toward its own end value, so a traverser can also run downward.
		_delta[0] = (startX < endX) ? 1 : -1;
		_delta[1] = (startY < endY) ? 1 : -1;
		_delta[2] = (startZ < endZ) ? 1 : -1;
	}

	@Deprecated
	public static TripleTraverser createTripleTraverser(BlockPos start, int left, int right, int up, int down, int depth, EnumFacing facing) {
		BlockPos startPoint = start.func_177967_a(facing, depth).func_177967_a(facing.func_176735_f(), left).func_177979_c(down - 1);
		BlockPos endPoint = start.func_177967_a(facing.func_176746_e(), right + 1).func_177981_b(up + 1);
		TripleTraverser traverser = new TripleTraverser(startPoint, endPoint);
		traverser.setOrder(facing);
		return traverser;
	}
	
	public static TripleTraverser createTripleTraverser(BlockPos start, AreaDimensions dimensions, EnumFacing facing) {
		BlockPos startPoint = start.func_177967_a(facing, dimensions.getDepth()).func_177967_a(facing.func_176735_f(), dimensions.getLeft()).func_177979_c(dimensions.getDown() - 1);
		BlockPos endPoint = start.func_177967_a(facing.func_176746_e(), dimensions.getRight() + 1).func_177981_b(dimensions.getUp() + 1);
		TripleTraverser traverser = new TripleTraverser(startPoint, endPoint);
		traverser.setOrder(facing);
		return traverser;
	}
	
	public static TripleTraverser createFromBoundsInclusive(BlockBounds bounds) {
		BlockPos startPoint = bounds.getMin();
		// One is added to each coordinate of the max corner because the end is exclusive, so both
		// corners of the bounds are visited.
		BlockPos endPoint = new BlockPos(bounds.getMax().func_177958_n() + 1, bounds.getMax().func_177956_o() + 1, bounds.getMax().func_177952_p() + 1);
		return new TripleTraverser(startPoint, endPoint);
	}
	
	public static TripleTraverser makeFrameTraverser(
			BlockPos start,
			BlockBounds bounds,
			EnumFacing facing,
			int[] offset) {
		int[] order = null;
		int startX = 0;
		int startZ = 0;
		int endX = 0;
		int endZ = 0;
		int startXOffset = 0;
		int startYOffset = 0;
		int startZOffset = 0;
		// Each horizontal facing starts from a different corner of the bounds. WEST and EAST walk
		// in order {2,0,1} instead of {0,2,1}. Each end value sits one past the far corner in the
		// stepping direction; for example, SOUTH runs startX from the max down to min - 1
		// exclusive.
		switch (facing) {
		case UP:
		case DOWN:
			throw new IllegalArgumentException("Can't build blueprint UP or DOWN");
		case NORTH:
			order = new int[] { 0, 2, 1 };
			startX = bounds.getMin().func_177958_n();
			endX = bounds.getMax().func_177958_n() + 1;
			startZ = bounds.getMin().func_177952_p();
			endZ = bounds.getMax().func_177952_p() + 1;
			startXOffset = start.func_177958_n() - bounds.getMin().func_177958_n();
			startZOffset = start.func_177952_p() - bounds.getMin().func_177952_p() + 1;
			break;
		case SOUTH:
			order = new int[] { 0, 2, 1 };
			startX = bounds.getMax().func_177958_n();
			endX = bounds.getMin().func_177958_n() - 1;
			startZ = bounds.getMax().func_177952_p();
			endZ = bounds.getMin().func_177952_p() - 1;
			startXOffset = bounds.getMax().func_177958_n() - start.func_177958_n();
			startZOffset = bounds.getMax().func_177952_p() - start.func_177952_p() + 1;
			break;
		case WEST:
			order = new int[] { 2, 0, 1 };
			startX = bounds.getMin().func_177958_n();
			endX = bounds.getMax().func_177958_n() + 1;
			startZ = bounds.getMax().func_177952_p();
			endZ = bounds.getMin().func_177952_p() - 1;
			startXOffset = bounds.getMax().func_177952_p() - start.func_177952_p();
			startZOffset = start.func_177958_n() - bounds.getMin().func_177958_n() + 1;
			break;
		case EAST:
			order = new int[] { 2, 0, 1 };
			startX = bounds.getMax().func_177958_n();
			endX = bounds.getMin().func_177958_n() - 1;
			startZ = bounds.getMin().func_177952_p();
			endZ = bounds.getMax().func_177952_p() + 1;
			startXOffset = start.func_177952_p() - bounds.getMin().func_177952_p();
			startZOffset = bounds.getMax().func_177958_n() - start.func_177958_n() + 1;
			break;
		}

		// The caller's offset array must hold at least three ints. It receives the start
		// position's offset from the corner where the walk begins, with one added to the third
		// entry in every facing.
		startYOffset = start.func_177956_o() - bounds.getMin().func_177956_o();
		offset[0] = startXOffset;
		offset[1] = startYOffset;
		offset[2] = startZOffset;

		// The middle axis always runs upward from the bounds' min to max + 1, whatever the facing.
		TripleTraverser traverser = new TripleTraverser(startX, endX, bounds.getMin().func_177956_o(), bounds.getMax().func_177956_o() + 1, startZ, endZ);
		traverser.setOrder(order);
		return traverser;
	}
	
	public BlockPos getStart() {
		return new BlockPos(_start[0], _start[1], _start[2]);
	}
	
	public BlockPos getEnd() {
		return new BlockPos(_end[0], _end[1], _end[2]);
	}
	
	
	/**
	 * Takes exactly three axis indices. Index 0 is the fastest-changing axis, and index 2 is the
	 * outermost, which alone decides when iteration ends.
	 */
	public void setOrder(int ... order) {
		_order = order;
		if (_order.length != 3) {
			throw new IllegalArgumentException("Must be an array of three int");
		}
	}

	public void setOrder(EnumFacing facing) {
		// Only WEST and EAST change the order, to {2,0,1}; every other facing keeps the order
		// already set, which is {0,2,1} by default.
		if (facing == EnumFacing.WEST || facing == EnumFacing.EAST) {
			_order = new int[] { 2, 0, 1 };
		}
	}

	public Iterator<BlockPos> iterator() {
		return new TripleIterator();
	}
	
	protected TripleTraverser(BlockPos start, BlockPos end) {
		this(start.func_177958_n(), end.func_177958_n(), start.func_177956_o(), end.func_177956_o(), start.func_177952_p(), end.func_177952_p());
	}

	private class TripleIterator implements Iterator<BlockPos> {

		TripleIterator() {
			_val = Arrays.copyOf(_start, 3);
		}
		
		@Override
		public boolean hasNext() {
			// Finished once the outermost dimension has reached its end value.
			return _val[_order[2]] != _end[_order[2]];
		}

		@Override
		public BlockPos next() {
			// Returns the current position, then advances the fastest axis and carries into the
			// later ones. With the default order, start (0,0,0) and end (2,1,2), it yields
			// (0,0,0), (1,0,0), (0,0,1) and (1,0,1). The last carry sets the third value to 1,
			// which equals its end, so hasNext becomes false after four positions.
			BlockPos pos = new BlockPos(_val[0], _val[1], _val[2]);
			_val[_order[0]] += _delta[_order[0]];
			checkEnd(0);
			checkEnd(1);
			return pos;
		}

		@Override
		public void remove() {
			
		}

		/**
		 * When an axis reaches its exclusive end, it resets to its start and the next axis in the
		 * order steps once. checkEnd(1) runs after checkEnd(0), so a carry can ripple out to the
		 * outermost axis.
		 */
		private void checkEnd(int dimension) {
			int axis = _order[dimension];
			int nextAxis = _order[dimension+1];
			if (_val[axis] == _end[axis]) {
				_val[axis] = _start[axis];
				_val[nextAxis] += _delta[nextAxis];
			}
		}
		
		private int[] _val = new int[3];
	}

	private int[] _order = new int[] { 0, 2, 1 };
	private int[] _start = new int[3];
	private int[] _end = new int[3];
	private int[] _delta = new int[3];
}
