package com.jalmenix.rapidform.util;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Collects, at construction time, the positions reachable from the start through face neighbours
 * whose blocks pass the matcher. Iteration yields them breadth-first from the start, each position
 * once.
 */
public class SpiderTraverser implements Iterable<BlockPos>
{
    public interface Matcher
    {
        boolean matches(World world, BlockPos pos);
    }

    /**
     * Matches blocks based on blockstate
     */
    public static class BlockStateMatcher implements Matcher
    {
        public BlockStateMatcher(IBlockState state)
        {
            _state = state;
            // The block and meta are captured once here, and every later match compares against
            // these two values.
            _block = _state.func_177230_c();
            _meta = _block.func_176201_c(_state);
        }

        private final Block _block;
        private final int _meta;
        private final IBlockState _state;

        @Override
        public boolean matches(World world, BlockPos pos)
        {
            return RapidUtils.stateEqual(world, pos, _block, _meta);
        }
    }

    /**
     * Matches blocks up to y of start block. 
     */
    public static class WaterAirMatcher implements Matcher
    {
        public WaterAirMatcher(BlockPos start, boolean air)
        {
            _start = start;
            _air = air;
        }

        private final BlockPos _start;
        private final boolean _air;

        @Override
        public boolean matches(World world, BlockPos pos)
        {
            IBlockState state = world.func_180495_p(pos);
            
            // The start position always matches
            if( pos.equals(_start))
                return true;
            
            // Don't go higher than the start block Y
            if( pos.func_177956_o() > _start.func_177956_o() )
                return false;
            
            if( _air )
            {
                if( world.func_175623_d(pos))
                    return true;
            }

            Block block = state.func_177230_c();
            if (block.func_176200_f(world, pos))
                return true;
            
            // Water-type blocks match whether or not _air is set. Air matches only when _air is
            // true, unless func_176200_f accepts the block.
            return block.equals( Blocks.field_150355_j ) 
            		|| block.equals( Blocks.field_150358_i  );
       }
    }

    /**
     * Matches air or replaceable blocks up to y of start block.
     */
    public static class AirMatcher implements Matcher
    {
        public AirMatcher(BlockPos start)
        {
            _start = start;
        }

        private final BlockPos _start;

        @Override
        public boolean matches(World world, BlockPos pos)
        {
            // Same rule as WaterAirMatcher: the start itself always passes, and nothing above its
            // height does.
            if( pos.equals(_start))
                return true;
            
            if( pos.func_177956_o() > _start.func_177956_o() )
                return false;

            IBlockState state = world.func_180495_p(pos);
            Block block = state.func_177230_c();
            if (block.func_176200_f(world, pos))
                return true;

            return world.func_175623_d(pos);
        }
    }
    
    /**
     * Matches blocks if they are within x, y, z bounds
     *
     */
    private class BoundsMatcher implements Matcher
    {
    	BoundsMatcher(BlockBounds bounds)
    	{
    		_bounds = bounds;
    	}
    	
    	private final BlockBounds _bounds;
    	
		@Override
		public boolean matches(World world, BlockPos pos)
		{
			return _bounds.contains(pos);
		}
    	
    }
    
    /**
     * Matches blocks accepted by the inner matcher AND within the radius of a shape around start.
     *
     */
    private class BoundsShapeMatcher implements Matcher
    {
    	BoundsShapeMatcher(int radius, RapidUtils.Solid shape, Matcher matcher)
    	{
    		_innerMatcher = matcher;
    		_radius = radius;
    		_shape = shape;
    	}
     	
    	private final Matcher _innerMatcher;
    	private final int _radius;
    	private final RapidUtils.Solid _shape;
    	
		@Override
		public boolean matches(World world, BlockPos pos)
		{
			return _innerMatcher.matches(world, pos) && RapidUtils.withinDistance(_start, pos, _radius, _shape);
		}
    	
    }
    
    private class StateBoundsMatcher extends BlockStateMatcher
    {

    	StateBoundsMatcher(IBlockState state, BlockBounds bounds)
		{
			super(state);
			_bounds = bounds;
		}
		private final BlockBounds _bounds;
		
		@Override
		public boolean matches(World world, BlockPos pos)
		{
			return super.matches(world, pos) && _bounds.contains(pos);
		}
    }
    
    
    /**
     * Traverses from start block collecting the positions that match and lie within the radius of the shape.
     * 
     * @param world
     * @param start
     * @param matcher
     * @param radius
     * @param shape
     */
    public SpiderTraverser(World world, BlockPos start, Matcher matcher, int radius, RapidUtils.Solid shape)
    {
    	_world = world;
    	// _start must be set before checkAndAdd, because BoundsShapeMatcher reads it while
    	// matching.
    	_start = start;
    	_matcher = new BoundsShapeMatcher(radius, shape, matcher);
    	checkAndAdd(start);
    	traverse();

    }

    /**
     * Tries to find items that match the block in ANY direction not only vertical.
     * 
     * @param world
     * @param start
     * @param classification
     * @param bounds
     */
    public SpiderTraverser(World world, BlockPos start, IBlockState classification, BlockBounds bounds)
    {
    	_world = world;
    	_start = start;

    	// A null classification matches every position inside bounds, whatever block is there.
    	if( classification == null )
    		_matcher = new BoundsMatcher(bounds);
    	else
    		_matcher = new StateBoundsMatcher(classification, bounds);
    	
    	checkAndAdd(start);
    	traverse();
    }

    /**
     * Does nothing, because the traversal already ran in the constructor.
     */
    public @Deprecated void process()
    {

    }
    
    private void traverse()
    {
    	// A position can be queued more than once, since checkAndAdd checks _matches and not the
    	// queue. The visited check here keeps each position in _matches only once.
    	while( !_toTraverse.isEmpty() )
    	{
    		BlockPos pos = _toTraverse.poll();
    		// Already visited this
    		if( _matches.contains(pos))
    			continue;
    		
    		_matches.add(pos);
    		checkAdjacent(pos);
    	}
    }
    
    /**
     * Matches any block within bounds from start
     */
    private final Matcher _matcher;
    private final BlockPos _start;
    private final World _world;
    
    @Override
    public Iterator<BlockPos> iterator()
    {
    	return _matches.iterator();
    }

    /**
     * Fields initialised at their declaration are set before the constructor body runs, so the
     * traversal started there can use them.
     */
    private Set<BlockPos> _matches = new LinkedHashSet<>();
    private Queue<BlockPos> _toTraverse = new LinkedList<BlockPos>();

    private void checkAndAdd(BlockPos toMatch)
    {
        IBlockState blockState = _world.func_180495_p(toMatch);
        Block block = blockState.func_177230_c();

        // Blocks.field_150357_h is never collected, not even at the start. A start on it leaves
        // the result empty.
        if (block.equals(Blocks.field_150357_h))
            return;

        // We match and we haven't already seen it
        if( !_matches.contains(toMatch) && _matcher.matches(_world, toMatch))
        {
            _toTraverse.add(toMatch);
        }
    }

    private void checkAdjacent(BlockPos pos)
    {
        EnumFacing[] facings = EnumFacing.values();
        // Only the six face neighbours are tried, so positions joined only by an edge or a corner
        // are not reached.
        for (EnumFacing facing : facings)
        {
            checkAndAdd(pos.func_177972_a(facing));
        }
    }

    private static final Logger LOGGER = LogManager.getLogger();
}
