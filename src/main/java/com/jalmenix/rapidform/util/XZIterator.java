/*
 * Yields every block position on one fixed Y level, with X from minX to maxX exclusive and Z from
 * minZ to maxZ exclusive, and X changing fastest. An empty range on either axis yields nothing.
 * For example, ranges 0 to 2 on both axes give (0,0), (1,0), (0,1) and (1,1) as X,Z pairs.
 */
package com.jalmenix.rapidform.util;

import java.util.Iterator;

import net.minecraft.util.math.BlockPos;

@Deprecated
public class XZIterator implements Iterable<BlockPos> {

	public XZIterator(int minX, int maxX, int y, int minZ, int maxZ) {
		_minX = minX;
		_maxX = maxX;
		_y = y;
		_minZ = minZ;
		_maxZ = maxZ;
	}

	public Iterator<BlockPos> iterator() {
		return new AnyIterator();
	}

	private class AnyIterator implements Iterator<BlockPos> {

		public AnyIterator() {
			_x = _minX;
			_z = _minZ;
		}
		
		@Override
		public boolean hasNext() {
			return _x < _maxX && _z < _maxZ;
		}

		@Override
		public BlockPos next() {
			BlockPos result = new BlockPos(_x, _y, _z);
			++_x;
			if (_x == _maxX) {
				++_z;
				_x = _minX;
			}
			return result;
		}

		@Override
		public void remove() {
			throw new UnsupportedOperationException();
		}
		
		private int _x;
		private int _z;

	}

	private final int _minX;
	private final int _maxX;
	private final int _y;
	private final int _minZ;
	private final int _maxZ;
}
