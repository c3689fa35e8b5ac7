package com.jalmenix.rapidform.util;

import com.jalmenix.rapidform.tasks.BlockChangeRequest;

import java.util.Iterator;
import java.util.Queue;
import java.util.Random;

import javax.vecmath.Point2i;

import net.minecraft.block.BlockDoublePlant;
import net.minecraft.block.BlockFlower;
import net.minecraft.block.BlockTallGrass;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Holds the surface heights of a square of side 2*radius+1 centred on _center, indexed [x][z] from
 * the grid's corner at (_startX, _startZ). Iteration yields only the surface positions inside the
 * shape's radius.
 */
public class SurfaceMapper implements Iterable<BlockPos> {
	private final BlockPos _center;
	private final int	_startX;
	private final int	_startZ;
	private final int _radius;
	private final int _side;
	private final RapidUtils.Shape _shape;
	private int[][] _heights;

	public SurfaceMapper(BlockPos center, int radius, RapidUtils.Shape shape) {
		_center = center;
		// World x of grid column 0. For example, centre x=100 and radius 5 give _startX=95, and
		// columns 0..10 cover x=95..105.
		_startX = center.func_177958_n() - radius;
		_startZ = center.func_177952_p() - radius;
		_radius = radius;
		// An odd side puts the centre at index _radius, which the shape tests in the iterator and
		// adjustSurface depend on.
		_side = radius*2+1;
		_shape = shape;
	}

	@Override
	public Iterator<BlockPos> iterator() {
		return new SurfaceIter();
	}

	/**
	 * Returns the width of the loaded heights grid.
	 */
	public int size() {
		// Throws NullPointerException until loadHeights or setHeight has supplied a grid.
		return _heights.length;
	}

	public void loadHeights(World world) {
		// Every column is probed starting at the centre's y.
		_heights = loadHeights(_side, _startX, _center.func_177956_o(), _startZ, new SurfaceFinder(world, SurfaceFinder.Type.NATURAL));
	}

	/**
	 * Sets the current heights grid. This can be used to work with grids generated elsewhere.
	 */
	public void setHeights(int[][] heights) {
		// Keeps the caller's array itself, so later changes to it show up here. The iterator
		// expects at least _side by _side entries.
		_heights = heights;
	}

	/**
	 * Smounthes the grid of surface heights within the selected area.
	 * @param world - the world affected.
	 * @param smoothRadius - the radius in blocks for the average to be calculated over.
	 */
	public void smoothGround(World world, int smoothRadius, IBlockState fillState, IBlockState surfaceState, Queue<BlockChangeRequest> blocks) {
		// adjustSurface needs _heights to still hold the old grid so it can compare old and new.
		// The grid is replaced only afterwards.
		int[][] newGrid = smooth(_heights, smoothRadius);
		adjustSurface(world, _heights, newGrid, _startX, _startZ, fillState, surfaceState, blocks);

		// Finally, remember to update the cached grid, so we don't continue to fight against ourselves.
		_heights = newGrid;
	}

	/**
	 * The centre is width/2, height/2. For a grid of side 11 that is index 5, the same as _radius.
	 */
	public void changeHeight(World world, int heightChange, Queue<BlockChangeRequest> blocks, IBlockState fillState, IBlockState surfaceState) {
		int width = _heights.length;
		int height = _heights[0].length;

		// Given the current grid, calculate what it should be if we change the surface heights.
		int[][] newGrid = changeHeights(_heights, width/2, height/2, heightChange, _radius, _shape);

		// Smooth the transition a tad.
		newGrid = smooth(newGrid, 2);

		// This call must come before _heights is replaced, because the old heights decide whether
		// each column is raised or lowered.
		adjustSurface(world, _heights, newGrid, _startX, _startZ, fillState, surfaceState, blocks);

		_heights = newGrid;
	}

	/**
	 * Creates random bumps in the current grid. The height of each bump is random between
	 * bumpMin and bumpMax, both included.
	 * @param numBumps - how many bumps to perform.
	 * @param bumpMin - the minumum bump amount,can be negative for depressions.
	 * @param bumpMax - the maximum bump amount,can be negative for depressions.
	 */
	public void randomBumps(World world, int numBumps, int bumpMin, int bumpMax, int bumpRadius, RapidUtils.Shape shape, Queue<BlockChangeRequest> blocks, IBlockState fillState, IBlockState surfaceState) {
		// With numBumps of 0 the same array comes back, so only surface blocks are queued.
		int[][] newGrid = randomBumps(_heights, numBumps, bumpMin, bumpMax, bumpRadius, shape);
		adjustSurface(world, _heights, newGrid, _startX, _startZ, fillState, surfaceState, blocks);

		// Finally, remember to update the cached grid, so we don't continue to fight against ourselves.
		_heights = newGrid;

	}
	/**
	 * Shows the heights to the console.
	 */
	public void showHeights() {
		showGrid(_heights);
	}

	/**
	 * Clearing starts one block above each surface position, so the surface block itself is kept.
	 */
	public void planClearAbove(World world, Queue<BlockChangeRequest> blocks) {
		for (BlockPos pos: this) {
			RapidUtils.clearAbove(world, pos.func_177984_a(), blocks);
		}
	}

	/**
	 * Replaces a layer relative to the surface with the specified material.
	 * @param blocks - the queue to add to.
	 * @param up - the number of levels above the surface. 0 for the surface.
	 * @param state - the new content to place.
	 */
	public void planReplaceLayer(Queue<BlockChangeRequest> blocks, int up, IBlockState state) {
		for (BlockPos pos : this) {
			// up=0 replaces the surface block itself.
			pos = pos.func_177981_b(up);
			blocks.add(new BlockChangeRequest(pos, state));
		}
	}

	public void planPlaceForest(World world, Queue<BlockChangeRequest> blocks, int cellSize, TreeGen.TREE_TYPE treeType,
	                            BlockFlower.EnumFlowerType primaryFlower, BlockFlower.EnumFlowerType secondaryFlower, boolean plantGrass) {

		// Only whole cells that end before the last column or row are visited. For example, side
		// 11 and cellSize 4 visit x=0 and x=4 (blocks 0..7), and blocks 8..10 get no cell.
		for (int z = 0, x = 0; z < _side - cellSize; z += cellSize) {
			for (; x < _side - cellSize; x += cellSize) {
				planForestCell(world, x, z, cellSize, treeType, plantGrass, primaryFlower, secondaryFlower, blocks);
			}
			// x is declared in the outer loop, so it has to be reset for each new row of cells.
			x = 0;
		}
	}

	/**
	 * Place a tree in the current cell.
	 */
	private void planForestCell(World world, int xIn, int zIn, int cellSize, TreeGen.TREE_TYPE treeType,
	                            boolean plantGrass, BlockFlower.EnumFlowerType flower1, BlockFlower.EnumFlowerType flower2,
	                            Queue<BlockChangeRequest> blocks) {
		// This may be null after failed tries. The cell then gets plants only.
		Point2i treePt = findTreeSpot(world, xIn, zIn, cellSize);
		IBlockState primary = getFlowerState(flower1);
		IBlockState secondary = getFlowerState(flower2);

		if (treePt != null && treeType != null) {
			// Is the tree on the plot?
			int treeX = treePt.getX();
			int treeZ = treePt.getY();
			double distance = RapidUtils.computeDistance(_radius, _radius, treeX, treeZ, _shape);
			if (distance < _radius) {
				// The tree stands one block above the recorded surface height.
				BlockPos treePos = new BlockPos(_startX+treeX,_heights[treeX][treeZ],_startZ+treeZ).func_177984_a();
				blocks.add(new BCRTreePlacer(treePos, treeType));
			}
		}

		for (int z = 0; z < cellSize;z++) {
			for (int x = 0; x < cellSize; x++) {
				int gridX = x+xIn;
				int gridZ = z+zIn;
				// Leaves the tree spot free of plants.
				if (treePt != null && gridX == treePt.getX() && gridZ == treePt.getY()) {
					// This is the tree spot. Skip over it.
				} else {
					// Here is a place to put a little plant.
					double distance = RapidUtils.computeDistance(_radius, _radius, gridX, gridZ, _shape);
					if (distance < _radius) {
						BlockPos pos = new BlockPos(_startX+gridX,_heights[gridX][gridZ],_startZ+gridZ).func_177984_a();
						// Only positions that pass the same free-spot check as the tree get a
						// plant.
						if (world.func_175623_d(pos)) {
							planPlant(world, pos, primary, secondary, plantGrass, blocks);
						}
					}
				}
			}
		}
	}

	/**
	 * Finds a free spot without any grass or other junk in it and returns it. Returns null if no spot can be found.
	 */
	Point2i findTreeSpot(World world, int xIn, int zIn, int cellSize) {
		// At most 10 random tries, so a crowded cell costs a bounded amount of work.
		for (int i = 0; i < 10; i++) {
			// nextInt(cellSize - 1) gives offsets 0..cellSize-2, so the last row and column of a
			// cell are never picked. cellSize must be at least 2, or nextInt throws
			// IllegalArgumentException.
			int treeX = xIn + world.field_73012_v.nextInt(cellSize - 1);
			int treeZ = zIn + world.field_73012_v.nextInt(cellSize - 1);
			BlockPos treePos = new BlockPos(_startX + treeX, _heights[treeX][treeZ], _startZ + treeZ).func_177984_a();
			if (world.func_175623_d(treePos)) {
				return new Point2i(treeX, treeZ);
			}
		}
		return null;
	}

	/**
	 * Returns the correct state for the given flower type.
	 */
	IBlockState getFlowerState(BlockFlower.EnumFlowerType flower) {
		// A null state tells planPlant to place nothing for this slot.
		if (flower == null) {
			return null;
		} else {
			// With normal flowers, the variants are based on the color, but with dandelions we have a special flower.
			if (flower == BlockFlower.EnumFlowerType.DANDELION) {
				return Blocks.field_150327_N.func_176223_P().func_177226_a(Blocks.field_150327_N.func_176494_l(), flower);
			} else {
				return Blocks.field_150328_O.func_176223_P().func_177226_a(Blocks.field_150328_O.func_176494_l(), flower);
			}
		}
	}

	void planPlant(World world, BlockPos pos, IBlockState primary, IBlockState secondary,
	               boolean plantGrass, Queue<BlockChangeRequest> blocks) {
		// There are so few plant options, it may be best to put the logic into a single function.
		int roll = world.field_73012_v.nextInt(25);
		switch (roll) {
			case 0:
			case 1:
				if (primary != null) {
					blocks.add(new BlockChangeRequest(pos, primary));
				}
				break;
			case 2:
			case 3:
				if (secondary != null) {
					blocks.add(new BlockChangeRequest(pos, secondary));
				}
				break;
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
				if (plantGrass) {
					IBlockState grass = Blocks.field_150329_H.func_176223_P().func_177226_a(BlockTallGrass.field_176497_a, BlockTallGrass.EnumType.GRASS);
					blocks.add(new BlockChangeRequest(pos, grass));
				}
				break;
			case 10:
				if (plantGrass) {
					IBlockState grass = Blocks.field_150329_H.func_176223_P().func_177226_a(BlockTallGrass.field_176497_a, BlockTallGrass.EnumType.FERN);
					blocks.add(new BlockChangeRequest(pos, grass));
				}
				break;
			case 11:
				if (plantGrass) {
					// The double plant needs both halves, with the upper half one block above the
					// lower.
					IBlockState grass = Blocks.field_150398_cm.func_176223_P()
							.func_177226_a(BlockDoublePlant.field_176493_a, BlockDoublePlant.EnumPlantType.GRASS)
							.func_177226_a(BlockDoublePlant.field_176492_b, BlockDoublePlant.EnumBlockHalf.LOWER);
					blocks.add(new BlockChangeRequest(pos, grass));
					IBlockState grassUp = Blocks.field_150398_cm.func_176223_P()
							.func_177226_a(BlockDoublePlant.field_176493_a, BlockDoublePlant.EnumPlantType.GRASS)
							.func_177226_a(BlockDoublePlant.field_176492_b, BlockDoublePlant.EnumBlockHalf.UPPER);
					blocks.add(new BlockChangeRequest(pos.func_177984_a(), grassUp));
				}
				break;
		}
	}


	/**
	 * Carries no block state. The tree is generated in handlePlacement.
	 */
	public class BCRTreePlacer extends BlockChangeRequest {

		private TreeGen.TREE_TYPE _treeType;

		public BCRTreePlacer(BlockPos pos, TreeGen.TREE_TYPE treeType) {
			super(pos, null);
			_treeType = treeType;
		}

		@Override
		public boolean handlePlacement(World world, IUndoSession session) {
			BlockPos pos = this.getPos();
			// Record the 40 blocks starting at the tree position for undo.
			for (int i = 0; i < 40; i++) {
				// Positions are recorded before the tree is generated, so undo sees the blocks as
				// they were.
				UndoManager.recordPos(world, pos, session);
				pos = pos.func_177984_a();
			}

			// Place the tree.
			TreeGen.generateTree(world, this.getPos(), _treeType);
			return false;
		}

	}


	/**
	 * Fills heights[x][z] in x-major order, matching how the rest of this class indexes the grid.
	 */
	public static int[][] loadHeights(int side, int xStart, int yStart, int zStart, SurfaceFinder surfaceFinder) {
		int[][] heights = new int[side][side];

		for (int x = 0; x < side; x++) {
	        for (int z = 0; z < side; z++) {
	            BlockPos pos = new BlockPos(x+xStart, yStart, z+zStart);
	            heights[x][z] = surfaceFinder.find(pos);
	        }
	    }

		return heights;
	}

	/**
	 * The caller must keep x±radius and z±radius inside the grid, because nothing here checks
	 * bounds. Radius 0 returns the cell's own value, and radius 1 averages 9 cells.
	 */
	public static float getAverage(int[][] grid, int x, int z, int radius) {
		float total = 0;
		for (int i = x-radius; i <= x+radius; i++) {
			for (int j = z-radius; j <= z+radius; j++) {
				total += grid[i][j];
			}
		}
		int side = 2*radius+1;
		return total / (side*side);
	}

	/**
	 * The weight falls off linearly with distance. For radius 2, the centre weighs 1 and offset
	 * (1,0) weighs 0.5. The result is rounded to a whole height.
	 */
	public static float weightedAverage(int[][] grid, int x, int z, int radius) {
		float total = 0;
		float totalWeight = 0;
		for (int i = -radius; i <= radius; i++) {
			for (int j = -radius; j <= radius; j++) {
				double distance = Math.sqrt(i*i + j*j);
				double weight = (radius-distance) / (radius*1.0);
				totalWeight += weight;
				total += (grid[x+i][z+j] * weight);
			}
		}
		return (float)Math.round(total / totalWeight);
	}

	public static int[][] smooth(int[][] grid, int radius) {
		int width = grid.length;
		int height = grid[0].length;

		int[][] newGrid = new int[width][height];
		for (int x = 0; x < width; x++) {
			// The window shrinks near the edges so it stays inside the grid, and outermost cells
			// get radius 0 and keep their height. For example, width 11 with x=1 limits the radius
			// to 1.
			int xRadius = Math.min(radius, Math.min(x, width-x-1));
			for (int z = 0; z < height; z++) {
				int cellRadius = Math.min(xRadius, Math.min(z, height-z-1));
				newGrid[x][z] = Math.round(getAverage(grid, x, z, cellRadius));
			}
		}

		return newGrid;
	}

	/**
	 * Given a set of heights, return a new set of heights where
	 * all altitudes in the given radius around the center are
	 * changed.
	 * @param grid - the current heights data.
	 * @param centerX - the center of change in x.
	 * @param centerZ - the center of change in z.
	 * @param heightChange - the general change value, positive for hills, negative for valley.
	 * @param radius - the size of the area affected.
	 * @param shape - the shape of the area affected.
	 * @return new heights.
	 */
	public static int[][] changeHeights(int[][] grid, int centerX, int centerZ, int heightChange, int radius, RapidUtils.Shape shape) {
		int width = grid.length;
		int height = grid[0].length;

		int[][] newGrid = new int[width][height];
		for (int z = 0; z < height; z++) {
			for (int x = 0; x < width; x++) {
				// Parabolic falloff. With radius 10, distance 5 and heightChange 8: ratio = 1 -
				// 0.25 = 0.75, so the height rises by 6.
				double distance = RapidUtils.computeDistance(centerX, centerZ, x, z, shape);
				double incChange = 0;
				if (distance <= radius) {
					// We use a parabolic function centered at 0 so the center is moved
					// the full amount, and the edges are at 0.
					double fraction = distance / radius; // this should be 0 at center, and 1 at edge.
					double ratio = 1.0 - (fraction * fraction);
					incChange = ratio * heightChange;
				}
				// Heights never drop below 1.
				newGrid[x][z] = Math.max(1, (int)(grid[x][z] + Math.round(incChange)));
			}
        }

        return newGrid;
	}

	public static int[][] randomBumps(int[][] grid, int numBumps, int bumpMin, int bumpMax, int bumpRadius, RapidUtils.Shape shape) {
		int width = grid.length;
		int height = grid[0].length;
		// Uses its own unseeded Random, not the world's.
		Random rand = new Random();
		// The range is taken before bumpMin is reordered, so argument order doesn't matter. For
		// example, min 3 and max -2 give range 6 and heights -2..3.
		int bumpRange = Math.abs(bumpMin-bumpMax) + 1;
		bumpMin = Math.min(bumpMin, bumpMax);

		for (int num = 0; num < numBumps; num++) {
			// Calculate the X,Z location of this bump.
			int centerX = rand.nextInt(width-bumpRadius*2);
			int centerZ = rand.nextInt(height-bumpRadius*2);
			int bumpHeight = bumpMin+rand.nextInt(bumpRange);
			// Each bump works on the previous result, so overlapping bumps add up.
			grid = changeHeights(grid, centerX+bumpRadius, centerZ+bumpRadius, bumpHeight, bumpRadius, shape);
		}

		return grid;
	}

	/**
	 * Adds the block changes needed to change start grid to end grid.
	 * @param world - the world to operate in.
	 * @param grid - the starting grid.
	 * @param newGrid - the desired end grid.
	 * @param startX - the x location on the world corresponding to grid[0][0]
	 * @param startZ - the z location on the world corresponding to grid[0][0]
	 * @param fill - the fill used if the world fill cannot be found.
	 * @param blocks - the list to add the changes to.
	 */
	public void adjustSurface(World world, int[][] grid, int[][] newGrid, int startX, int startZ,
							  IBlockState fill, IBlockState surface, Queue< BlockChangeRequest > blocks ) {
		int width = grid.length;
		int height = grid[0].length;
		int halfWidth = width /2;
		int halfHeight = height /2;

		for (int z = 0; z < height; z++) {
			for (int x = 0; x < width; x++) {
				// Shape and radius come from this mapper, not from the grids. The distance is
				// rounded, so cells closer than radius+0.5 are included.
				double distance = RapidUtils.computeDistance(halfWidth, halfHeight, x, z, _shape);
				distance = Math.round(distance);
				if (distance <= _radius) {
					int oldHeight = grid[x][z];
					int newHeight = newGrid[x][z];
					if (newHeight > oldHeight) {
						raiseSurfaceBlock(world, startX + x, startZ + z, oldHeight, newHeight, surface, fill, blocks);
					} else if (newHeight < oldHeight) {
						lowerSurfaceBlock(world, startX + x, startZ + z, oldHeight, newHeight, surface, fill, blocks);
					} else {
						// An unchanged column still gets the surface block when one is given.
						if (surface != null) {
							blocks.add(new BlockChangeRequest(startX + x, newHeight, startZ + z, surface));
						}
					}
				}
			}
		}
	}

	/**
	 * Raises a single surface block.
	 */
	public void raiseSurfaceBlock(World world, int x, int z, int oldY, int newY, IBlockState surface, IBlockState fill,
								  Queue< BlockChangeRequest > blocks ) {
		if (surface == null) {
			// Without a given surface, the old top block's state is carried up to the new top.
			surface = world.func_180495_p(new BlockPos(x, oldY, z));
		}
		if (fill == null) {
			fill = world.func_180495_p(new BlockPos(x, oldY-1, z));
			if (fill == null) {
				fill = surface;
			}
		}

		// Fill the blocks between the old surface and the new surface.
		for (int y = oldY+1; y < newY; y++) {
			blocks.add(new BlockChangeRequest(x, y, z, fill));
		}

		// Finally, set the top surface to the desired mix.
		blocks.add(new BlockChangeRequest(x, newY, z, surface));
	}

	/**
	 * Lowers a single surface block.
	 * Change the grid point to surface if given. If not, try to get the surface from the world.
	 * Change any blocks betweeen the old Y and the new Y to air.
	 * If fill is given, then try to put it two blocks below the level.
	 */
	public void lowerSurfaceBlock(World world, int x, int z, int oldY, int newY, IBlockState surface, IBlockState fill,
								  Queue< BlockChangeRequest > blocks ) {
		// Keep Y positive, and at least 1 so we can put the fill block below.
		if (newY < 1) {
			newY = 1;
		}
		// Change the old surface to air, then put the new surface block in place.
		IBlockState current = world.func_180495_p(new BlockPos(x, oldY, z));

		// For old 70 and new 66, 70..67 become air and 66 gets the surface.
		for (int y = oldY; y > newY; y--) {
			blocks.add(new BlockChangeRequest(x, y, z, Blocks.field_150350_a.func_176223_P()));
		}

		// Finally, set the top surface to the desired mix.
		if (surface != null) {
			blocks.add(new BlockChangeRequest(x, newY, z, surface));
		} else {
			blocks.add(new BlockChangeRequest(x, newY, z, current));
		}

		// Add a little more fill below so we are sure we'll have no gaps.
		if (fill != null) {
			// Fills newY-1 and newY-2, and only where that position is free.
			for (int i = 1; i < 3; i++) {
				BlockPos fillPos = new BlockPos(x, newY-i, z);
				if (world.func_175623_d(fillPos)) {
					blocks.add(new BlockChangeRequest(fillPos, fill));
				}
			}
		}
	}

	/**
	 * Prints the given grid in a way we can read it.
	 * @param grid - the data to show.
	 */
	public static void showGrid(int[][] grid) {
	    // Prints rows by z and columns by x. %02d pads to two digits, and wider heights widen the
	    // column.
	    int width = grid.length;
	    int height = grid[0].length;

	    for (int z = 0; z < height; z++) {
		    for (int x = 0; x < width; x++) {
		    	System.out.printf("%02d.", grid[x][z]);
		    }
		    System.out.printf("\n");
		}
	}
	
	/**
	 * Creates a grid with all points at the given level.
	 * @param width - the x size.
	 * @param height - the z size.
	 * @param level - the level for the heights.
	 * @return the generated grid.
	 */
	public static int[][] makeFlatGrid(int width, int height, int level) {
		int[][] grid = new int[width][height];

		for (int z = 0; z < height; z++) {
			for (int x = 0; x < width; x++) {
				grid[x][z] = level;
			}
		}

		return grid;
	}

	/**
	 * Walks z rows outer and x columns inner, skipping cells outside the shape. The constructor
	 * moves to the first valid cell so hasNext is accurate from the start.
	 */
	private class SurfaceIter implements Iterator<BlockPos> {

		SurfaceIter() {
			findNextValidSlot();
		}

		@Override
		public boolean hasNext() {
			// nextSlot resets the column on wrap, so reaching _side in the row marks the end.
			return (_rowIdx < _side) && (_colIdx < _side);
		}

		@Override
		public BlockPos next() {
			// Calling next past the end throws ArrayIndexOutOfBoundsException, because hasNext is
			// not checked here.
			int height = _heights[_colIdx][_rowIdx];
			BlockPos pos = new BlockPos(_startX+_colIdx, height, _startZ+_rowIdx);
			nextSlot();
			findNextValidSlot();
			return pos;
		}

		@Override
		public void remove() {
			// Not supported.
		}

		private void nextSlot() {
			_colIdx++;
			if (_colIdx >= _side) {
				_rowIdx++;
				_colIdx = 0;
			}
		}

		private void findNextValidSlot() {
			double distance = RapidUtils.computeDistance(_radius, _radius, _colIdx, _rowIdx, _shape);
			while (distance > _radius && _rowIdx < _side && _colIdx < _side) {
				LOGGER.debug("Skip location row={}, col={}",_rowIdx, _colIdx);
				nextSlot();
				distance = RapidUtils.computeDistance(_radius, _radius, _colIdx, _rowIdx, _shape);
			}
		}

		private int _rowIdx = 0;
		private int _colIdx = 0;
	}

	private static final Logger LOGGER = LogManager.getLogger();
}
