package com.jalmenix.rapidform.util;

import java.util.Iterator;

import net.minecraft.util.math.BlockPos;

/** Builds TripleTraverser iterators over a square X/Z area on a single Y level,
 *  either relative to zero or offset into world coordinates.
 */
public class XZTraverser {

	/** Construct a new traverser for a square area. 
	 * 
	 * @param center The world position the world-coordinate iterators start from.
	 * @param radius The square's side is radius * 2 + 1 blocks.
	 * @param margin Extra blocks added to the radius by the margin iterators.
	 */
	public XZTraverser(BlockPos center, int radius, int margin) {
		_center = center;
		_radius = radius;
		_margin = margin;
	}
	
	/** Build an iterator that traverses the top level area in relative coordinates. */
	public Iterator<BlockPos> iteratorFromZero() {
		int side = _radius * 2 + 1;
		// Side is radius * 2 + 1, so radius 2 covers 0 to 4 on X and Z. The four-argument
		// constructor keeps Y at 0.
		TripleTraverser traverser = new TripleTraverser(0, side, 0, side);
		return traverser.iterator();
	}

	/** Build an iterator that traverses the top level area in relative coordinates with the margin added. */
	public Iterator<BlockPos> iteratorFromZeroWithMargin() {
		// Radius 2 with margin 1 gives side 7, covering 0 to 6.
		int side = (_radius + _margin) * 2 + 1;
		TripleTraverser traverser = new TripleTraverser(0, side, 0, side);
		return traverser.iterator();
	}
	
	/** Build an iterator that traverses the top level area in world coordinates. */
	public Iterator<BlockPos> iteratorInWorld() {
		int side = _radius * 2 + 1;
		// The center is the low corner, not the middle. Radius 3 covers center X to center X + 6,
		// and likewise on Z, on the center's Y only.
		TripleTraverser traverser = new TripleTraverser(
				_center.func_177958_n(),
				_center.func_177958_n() + side,
				_center.func_177956_o(),
				_center.func_177956_o() + 1,
				_center.func_177952_p(),
				_center.func_177952_p() + side);
		return traverser.iterator();
}
	
	/** Build an iterator that traverses the top level area in world coordinates with the margin added. */
	public Iterator<BlockPos> iteratorInWorldWithMargin() {
		int side = (_radius + _margin) * 2 + 1;
		// Same as iteratorInWorld, with the margin added to the radius before doubling.
		TripleTraverser traverser = new TripleTraverser(
				_center.func_177958_n(),
				_center.func_177958_n() + side,
				_center.func_177956_o(),
				_center.func_177956_o() + 1,
				_center.func_177952_p(),
				_center.func_177952_p() + side);
		return traverser.iterator();
	}
	
	private final BlockPos _center;
	private final int _radius;
	private final int _margin;
}
