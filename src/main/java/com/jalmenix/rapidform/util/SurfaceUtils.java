package com.jalmenix.rapidform.util;

import java.util.Arrays;
import java.util.Collection;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class SurfaceUtils {

	/**
	 * Samples (2r+1)^2 columns, for example 25 for radius 2, each probed at the centre's y.
	 */
	public static int findAverageSurface(World world, BlockPos center, int radius) {
		SurfaceAverager averager = new SurfaceAverager(world, new SurfaceFinder(world, SurfaceFinder.Type.NATURAL));
		for (int x = center.func_177958_n() - radius; x <= center.func_177958_n() + radius; x++) {
			for (int z = center.func_177952_p() - radius; z <= center.func_177952_p() + radius; z++) {
				averager.addPos(new BlockPos(x, center.func_177956_o(), z));
			}
		}

		return averager.getAverage();
	}

	/**
	 * Returns an array of same size as path, with the average surface height per step along the path.
	 * @param world - the world to operate in.
	 * @param path - a path, from some pathfinding algorithm.
	 * @param facing - the direction to the right or left of the path.
	 * @param leftSide - size of the average to the left of the path.
	 * @param rightSide - size of the average to the right of the path.
	 * @return integer array of average heights.
	 */
	public static int[] getHeightsAlongPath(World world, Collection<BlockPos> path, EnumFacing facing,
	                                        int leftSide, int rightSide) {
		// One entry per path element, in the collection's iteration order.
		int[] heights = new int[path.size()];
		int idx = 0;

		for (BlockPos pos : path) {
			heights[idx] = findAverageSurface(world, pos, facing, leftSide, rightSide, SurfaceFinder.Type.NATURAL);
			idx++;
		}

		return heights;
	}

	/**
	 * Returns an array of average surface heights along the direction we are facing.
	 * @param world - the world to operate in.
	 * @param start - the point to start sampling from.
	 * @param facing - the direction to extend the sampling.
	 * @param count - the number of samples needed.
	 * @param leftSide - the radius to the left of the center to average.
	 * @param rightSide - the radius to the right of the center to average.
	 * @return Array of averaged integer heights, with length = count.
	 */
	public static int[] getHeightsAlongFacing(World world, BlockPos start, EnumFacing facing, int count, int leftSide, int rightSide) {
		// Each step samples one row across the facing and then moves forward one block. This uses
		// NOT_REPLACEABLE, while getHeightsAlongPath uses NATURAL.
		BlockWalker walker = new BlockWalker(start, false, facing);
		int[] result = new int[count];

		for (int i = 0; i < count; i++) {
			BlockPos[] row = walker.getRow(leftSide, rightSide);
			result[i] = findAverageSurface(world, row, SurfaceFinder.Type.NOT_REPLACEABLE);
			walker.forward();
		}

		return result;
	}


	/**
	 * Processes a list of heights, and only keeps the first part of the list where it is
	 * not cliffing off. If you're building a house front, you probably don't want it to
	 * cliff off at one corner.
	 * @param heights the list of heights to process as returned by getHeightsAlongFacing.
	 * @param difference the allowable difference between heights before we say something
	 * has gone off kilter and cut the list off.
	 * @return a new array containing only the first items which do not have a great dropoff.
	 */
	public static int[] stopAtDropOff(int[] heights, int difference) {
		// Only drops count, and rises are kept. For heights [64,64,60,60] and difference 2, 64 >
		// 62 at i=1, so the result is [64,64]. With no drop the same array is returned, not a
		// copy.
		for (int i = 0; i < heights.length-1; i++) {
			if (heights[i] > heights[i+1]+difference) {
				// Big drop-off. Cut the results off here.
				return Arrays.copyOf(heights, i+1);
			}
		}

		return heights;
	}

	/**
	 * Returns a row of blocks centered at the given location.
	 * @param center - the location at the center of the row.
	 * @param facing - the direction the row is across; the row runs to the left and right of it.
	 * @param leftSide - the number of blocks on the left side.
	 * @param rightSide - the number of blocks on the right side.
	 * @return the array of BlockPos for the row.
	 */
	public static BlockPos[] getBlockRow(BlockPos center, EnumFacing facing, int leftSide, int rightSide) {
		EnumFacing left = facing.func_176735_f();
		EnumFacing right = facing.func_176746_e();

		// Layout: left blocks from nearest to farthest, then the centre, then right blocks from
		// nearest to farthest.
		BlockPos[] blocks = new BlockPos[leftSide+1+rightSide];
		int idx = 0;

		for (int i = 1; i <= leftSide; i++) {
			blocks[idx++] = center.func_177967_a(left, i);
		}
		blocks[idx++] = center;
		for (int i = 1; i <= rightSide; i++) {
			blocks[idx++] = center.func_177967_a(right, i);
		}

		return blocks;
	}

	/**
	 * Returns the average surface height of a row of blocks centered at the given location.
	 * @param world - the world to operate in.
	 * @param pos - the location at the center of the row.
	 * @param facing - the direction the row is across; the row runs to the left and right of it.
	 * @param leftSide - the number of blocks on the left side.
	 * @param rightSide - the number of blocks on the right side.
	 * @param type - the type of surface to find.
	 * @return the average surface height of the row.
	 */
	public static int findAverageSurface(World world, BlockPos pos, EnumFacing facing, int leftSide, int rightSide, SurfaceFinder.Type type) {
		EnumFacing left = facing.func_176735_f();
		EnumFacing right = facing.func_176746_e();
		SurfaceAverager averager = new SurfaceAverager(world, new SurfaceFinder(world, type));

		// Samples the same positions as getBlockRow.
		for (int i = 1; i <= leftSide; i++) {
			averager.addPos(pos.func_177967_a(left, i));
		}
		averager.addPos(pos);
		for (int i = 1; i <= rightSide; i++) {
			averager.addPos(pos.func_177967_a(right, i));
		}

		return averager.getAverage();
	}

	public static int findAverageSurface(World world, BlockPos[] positions, SurfaceFinder.Type type) {
		SurfaceAverager averager = new SurfaceAverager(world, new SurfaceFinder(world, type));

		for (BlockPos pos : positions) {
			averager.addPos(pos);
		}

		return averager.getAverage();

	}

}
