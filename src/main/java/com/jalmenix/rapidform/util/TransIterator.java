/*
 * Wraps another Iterable of block positions and yields each of its positions passed through an
 * AwayTransformer built once from the start position and facing. Every iterator() call opens a
 * fresh iterator on the wrapped source, so iteration can be repeated, and hasNext defers entirely
 * to that source.
 */
package com.jalmenix.rapidform.util;

import java.util.Iterator;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

public class TransIterator implements Iterable<BlockPos> {

	public TransIterator(BlockPos start, EnumFacing away, Iterable<BlockPos> traverser) {
		_traverser = traverser;
		_trans = AwayTransformer.create(start, away);
	}
	
	@Override
	public Iterator<BlockPos> iterator() {
		return new TransIter();
	}

	private class TransIter implements Iterator<BlockPos> {

		private TransIter() {
			_iter = _traverser.iterator();
		}
		
		@Override
		public boolean hasNext() {
			return _iter.hasNext();
		}

		@Override
		public BlockPos next() {
			return _trans.transform(_iter.next());
		}

		@Override
		public void remove() {
			
		}
		
		protected final Iterator<BlockPos> _iter;
	}
	
	private final Iterable<BlockPos> _traverser;
	private final AwayTransformer _trans;
}
