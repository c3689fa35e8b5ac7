package com.jalmenix.rapidform.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3i;

/**
 * Visits the positions at the centre's height whose XZ distance from the centre (the larger of the
 * two) is exactly the radius: the outline of a square.
 */
public class RingTraverser implements Iterable<BlockPos> {
	public RingTraverser(BlockPos center, int radius) {
		for (int x = -radius; x <= radius; x++) {
			for (int z = -radius; z <= radius; z++) {
				if (Math.max(Math.abs(x), Math.abs(z)) == radius) {
					_positions.add(center.func_177971_a(new Vec3i(x, 0, z)));
				}
			}
		}
	}

	@Override
	public Iterator<BlockPos> iterator() {
		return _positions.iterator();
	}

	private final List<BlockPos> _positions = new ArrayList<>();
}
