/*
 * Plans a bridge as an ordered list of block change requests, built once in the constructor and
 * returned by getBlocks. The constructor fixes the facing, size dimensions, start and block
 * states, then initPlan lays the deck and adds the supports chosen by STYLE. Every placement
 * except the pier's stair fillers is first checked with canBuild, so existing terrain clips the
 * plan.
 */
package com.jalmenix.rapidform.tasks;

import com.jalmenix.rapidform.util.BlockDictionary;
import com.jalmenix.rapidform.util.BlockWalker;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockStairs;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BridgeTask extends BlockTask {
	public BridgeTask(ItemStack wand, EntityPlayer player, BlockPos start, BlockDictionary.TYPE type, STYLE postStyle, SIZE size) {
		super(player, wand);

		_facing = player.func_174811_aO();
		_postStyle = postStyle;
		initWidth(size);
		// Position a spot in front of the player.
		_start = start.func_177967_a(_facing, 1);
		// MEDIUM and LARGE also shift the start one step toward func_176735_f of the facing, the
		// same rotation _stairUpToLeft is built from.
		if (_size == SIZE.MEDIUM || _size == SIZE.LARGE) {
    		_start = _start.func_177967_a(_facing.func_176735_f(), 1);
		}
		initBlocks(type);
		initPlan(getWorld());
	}

	@Override
	public List<BlockChangeRequest> getBlocks() {
		return _blocks;
	}

	/**
	 * The deck goes first in _blocks. PIERANDRIDGE passes skipPost true so the ridge leaves out
	 * the middle stretch that the pier fills.
	 */
	private void initPlan(World world) {
		planDeck(world);
		switch (_postStyle) {
			case PIERANDRIDGE:
				planPier(world, _start);
				planRidge(world, _start, true);
				break;
			case RIDGE:
				planRidge(world, _start, false);
				break;
			case PIER:
				planPier(world, _start);
				break;
			case WALL:
				planWall(world, _start);
				break;
			case NONE:
		}
	}

	/**
	 * Each row has edge positions at its first and last entries, with the deck between them.
	 * Planning stops at the first row where nothing could be placed, so the bridge ends where
	 * solid blocks span its whole width.
	 */
	private void planDeck(World world) {
		BlockWalker walker = new BlockWalker(_start, false, _facing);
		// We'll place supports and torches 2 from the end.
		// Do some math on torch positions.
		int torchStart = 2;
		// Mirrors the first torch row from the far end: for a length of 15, the torch rows are 2
		// and 12.
		int torchEnd = _length - torchStart - 1;
		for (int i = 0; i < _length; i++) {
			BlockPos[] row = walker.getRow(1, _deckWidth);
			walker.forward();
			boolean added = false;
			// Edges and supports.
			if (_stairUpToRight != null && addEdge(world, row[0], _stairUpToRight, (i == torchStart) || (i == torchEnd))) {
				added = true;
			}
			// Layer on the deck.
			for (int w = 0; w < _deckWidth; w++) {
				if (addStep(world, row[w + 1], _block)) {
					added = true;
				}
			}
			// Edges and supports. Use the last index, since New Deck Width != Original Deck Width
			if (_stairUpToLeft != null && addEdge(world, row[row.length - 1], _stairUpToLeft, (i == torchStart) || (i == torchEnd))) {
				added = true;
			}
			// Can't plan any further
			if (!added) {
				return;
			}
		}
	}

	/**
	 * Stair fillers on the near and far rows are appended without a canBuild check, and the
	 * columns then descend until blocked.
	 */
	private void planPier(World world, BlockPos start) {
		BlockWalker walker = computePierStart(start);
		BlockPos[] layer = buildPierLayer(walker.getPos());

		// Add stair filler for "step up" to the ridge.
		if (_stairUpForward != null) {
			for (int i = 0; i < _deckWidth; i++) {
				_blocks.add(new BlockChangeRequest(layer[i].func_177972_a(_facing.func_176734_d()), _stairUpForward));
			}
		}
		if (_stairUpBackward != null) {
			// Start of the last row in the row-major layer: for LARGE, 3*3-3 = 6, so entries 6 to
			// 8 get these fillers.
			int rowStart = _deckWidth * _deckWidth - _deckWidth;
			for (int i = rowStart; i < rowStart + _deckWidth; i++) {
				_blocks.add(new BlockChangeRequest(layer[i].func_177972_a(_facing), _stairUpBackward));
			}
		}

		boolean done = false;
		// Each pass places one block per live column and moves that column down. A blocked column
		// becomes null, and the first pass that places nothing ends the loop, so each column stops
		// at its own ground.
		while (!done) {
    		// Run a layer down. :)
			boolean addedOne = false;
			for (int i = 0; i < layer.length; i++) {
				if (layer[i] != null) {
					if (canBuild(world, layer[i])) {
			    		_blocks.add(new BlockChangeRequest(layer[i], _block));
			    		layer[i] = layer[i].func_177977_b();
			    		addedOne = true;
					} else {
    					layer[i] = null;
					}
				}
			}
			if (!addedOne) {
				done = true;
			}
		}
	}

	/**
	 * SMALL gets no ridge. Three stretches follow one level below start: _spanWidth, _deckWidth,
	 * then _spanWidth rows, e.g. 5, 2 and 5 for MEDIUM. skipPost leaves the middle stretch empty
	 * but still steps over it.
	 */
	private void planRidge(World world, BlockPos start, boolean skipPost) {
		if (_size == SIZE.SMALL) {
			return;
		}
		// Start a downward.
		start = start.func_177977_b();
		// Examine the nearby area.
		BlockWalker walker = new BlockWalker(start, false, _facing);
    	// Plan and build ridge span near the back
		planRidgeSpan(world, walker.getPos(), _spanWidth);
		// Skip past region and post.
		walker.forward(_spanWidth);
		// Do another ridge span skipping those posts.
		if (!skipPost) {
			planRidgeSpan(world, walker.getPos(), _deckWidth);
		}
		// Skip past region
		walker.forward(_deckWidth);
	    // Plan and build ridge span near the front.
		planRidgeSpan(world, walker.getPos(), _spanWidth);
		walker.forward(_spanWidth);
	}

	/**
	 * Puts _stairUpToRight and _stairUpToLeft on the first two row entries, with a plain block
	 * between them only for LARGE. A blocked spot is skipped and does not end the span.
	 */
	private void planRidgeSpan(World world, BlockPos start, int length) {
		BlockWalker walker = new BlockWalker(start, false, _facing);
		for (int i = 0; i < length; i++) {
			// Get the topmost
			// It's safe to assume that there are as many rows as deck.
			BlockPos[] row = walker.getRow(0, _deckWidth - 1);
			walker.forward();

			// Just the right, top, and left
			int idx = 0;
			addStep(world, row[idx++], _stairUpToRight);
			// Not needed for small widths
			if (_size == SIZE.LARGE) {
				addStep(world, row[idx++], _block);
			}
			addStep(world, row[idx], _stairUpToLeft);
		}
	}

	/**
	 * Fills all _length rows to the ground, including rows past the point where planDeck stopped.
	 */
	private void planWall(World world, BlockPos start) {
		BlockWalker walker = new BlockWalker(start, _facing);
		for (int i = 0; i < _length; i++) {
			BlockPos[] row = walker.getRow(0, _deckWidth - 1);
			runBlocksToGround(world, row);
			walker.forward();
		}
	}

	private void runBlocksToGround(World world, BlockPos[] layer) {
		boolean done = false;
		while (!done) {
    		// Run a layer down. :)
			boolean addedOne = false;
			for (int i = 0; i < layer.length; i++) {
				if (layer[i] != null) {
					if (canBuild(world, layer[i])) {
			    		_blocks.add(new BlockChangeRequest(layer[i], _block));
			    		layer[i] = layer[i].func_177977_b();
			    		addedOne = true;
					} else {
    					layer[i] = null;
					}
				}
			}
			if (!addedOne) {
				done = true;
			}
		}
	}

	/**
	 * @return Walker positioned at the pier start (beneath the deck)
	 */
	private BlockWalker computePierStart(BlockPos start) {
		// Far edge of the pier
		BlockWalker walker = new BlockWalker(start, _facing);
		// This is where planRidge's middle stretch begins, which is what PIERANDRIDGE relies on.
		walker.forward(_spanWidth);
		// Drop down level with deck
		walker.down();
		return walker;
	}

	/**
	 * Row-major, with _deckWidth rows of _deckWidth entries each: 1, 4 or 9 positions. planPier
	 * treats the first _deckWidth entries as the near row.
	 */
	private BlockPos[] buildPierLayer(BlockPos start) {
		BlockWalker walker = new BlockWalker(start, false, _facing);
		BlockPos[] layer = null;
		switch (_size) {
			case SMALL:
				layer = new BlockPos[1];
				layer[0] = walker.getPos();
				break;
			case MEDIUM:
				layer = new BlockPos[4];
				System.arraycopy(walker.getRow(0, 1), 0, layer, 0, 2);
				walker.forward(1);
				System.arraycopy(walker.getRow(0, 1), 0, layer, 2, 2);
				break;
			case LARGE:
				layer = new BlockPos[9];
				for (int i = 0; i < 3; i++) {
					BlockPos[] row = walker.getRow(0, 2);
					System.arraycopy(row, 0, layer, 3 * i, 3);
					walker.forward();
				}
				break;
		}
		return layer;
	}

	/**
	 * @return if the block can be built over.
	 */
	private boolean canBuild(World world, BlockPos pos) {
		
		// A position is allowed only at y 0 or above, and only if it holds one of the listed
		// blocks or its func_176200_f check returns true.
		IBlockState state = world.func_180495_p(pos);
		Block block = state.func_177230_c();
		
		// Below the world there is nothing to stand on, so a column stops at y 0.
		return pos.func_177956_o() >= 0 && (block == Blocks.field_150350_a
				|| block == Blocks.field_150362_t
				|| block == Blocks.field_150361_u
				|| block == Blocks.field_150329_H
				|| block == Blocks.field_150395_bd
				|| block == Blocks.field_150431_aC
				|| block == Blocks.field_150355_j
				|| block == Blocks.field_150358_i
				|| block.func_176200_f(world, pos));
	}

	/**
	 * The fence goes at up1 and the torch past it, or the torch goes at up1 when there is no
	 * fence. The result reports only the edge.
	 */
	boolean addEdge(World world, BlockPos pos, IBlockState state, boolean torch) {
		if (state == null) {
			return false;
		}
		// Don't do anything else unless there is an edge.
		if (addStep(world, pos, state)) {
			BlockPos up1 = pos.func_177984_a();
			if (_fence != null) {
				 if (addStep(world, up1, _fence)) {
    					if (torch) {
    						addStep(world, up1.func_177984_a(), _torch);
    					}
   				 }
			} else if (torch) {
				addStep(world, up1, _torch);
			}
			return true;
		}
		return false;
	}

	/**
	 * A null state returns false, just like a position that canBuild rejects.
	 */
	boolean addStep(World world, BlockPos pos, IBlockState state) {
		if (state == null) {
			return false;
		}
		if (canBuild(world, pos)) {
			_blocks.add(new BlockChangeRequest(pos, state));
			return true;
		} 
		return false;
	}

	/**
	 * BlockStairs states get the TOP half and a facing for each role; any other state fills all
	 * four roles unchanged. With no stair, all four stay null, which drops the deck edges with
	 * their fences and torches, the ridge stairs and the pier fillers.
	 */
	private void initBlocks(BlockDictionary.TYPE type) {
		BlockDictionary.BlockSet set = BlockDictionary.getInstance().getBlockSet(type);
		_block = set.getBlock();
		_fence = set.getFence();
		_torch = set.getTorch();
		IBlockState stairState = set.getStair();
		if (stairState != null) {
			if (stairState.func_177230_c() instanceof BlockStairs) {
	    		// Stair direction states based on desired result.
	    		_stairUpForward = stairState.func_177226_a(BlockStairs.field_176309_a, _facing).func_177226_a(BlockStairs.field_176308_b, BlockStairs.EnumHalf.TOP);
	    		_stairUpBackward = stairState.func_177226_a(BlockStairs.field_176309_a, _facing.func_176734_d()).func_177226_a(BlockStairs.field_176308_b, BlockStairs.EnumHalf.TOP);
	    		_stairUpToRight = stairState.func_177226_a(BlockStairs.field_176309_a, _facing.func_176746_e()).func_177226_a(BlockStairs.field_176308_b, BlockStairs.EnumHalf.TOP);
	    		_stairUpToLeft = stairState.func_177226_a(BlockStairs.field_176309_a, _facing.func_176735_f()).func_177226_a(BlockStairs.field_176308_b, BlockStairs.EnumHalf.TOP);
			} else {
				_stairUpForward = stairState;
				_stairUpBackward = stairState;
				_stairUpToRight = stairState;
				_stairUpToLeft = stairState;
			}
		}
	}

	/**
	 * SMALL is 9 rows by 1, MEDIUM 12 by 2 and LARGE 15 by 3.
	 */
	private void initWidth(SIZE size) {
		_size = size;
		switch (_size) {
    		case SMALL:
    			_length = 9;
    			_spanWidth = 4;
    			_deckWidth = 1;
    			break;
    
    		case MEDIUM:
    			_length = 12;
    			_spanWidth = 5;
    			_deckWidth = 2;
    			break;
    
    		case LARGE:
    			_length = 15;
    			_spanWidth = 6;
    			_deckWidth = 3;
    			break;
			}
	}

	private BlockPos _start;
	private final EnumFacing _facing;
	private final STYLE _postStyle;
	
	private int _length;
	private int _spanWidth;
	private int _deckWidth;
	private SIZE _size;
	
	private IBlockState _block;
	private IBlockState _fence;
	private IBlockState _torch;
	private IBlockState _stairUpToRight;
	private IBlockState _stairUpToLeft;
	private IBlockState _stairUpForward;
	private IBlockState _stairUpBackward;
	
	/**
	 * Shared by every plan method; getBlocks returns this list itself.
	 */
	private final LinkedList<BlockChangeRequest> _blocks = new LinkedList<BlockChangeRequest>();

	public enum STYLE {
		PIERANDRIDGE,
		RIDGE,
		PIER,
		WALL,
		NONE
	}

	public enum SIZE {
		SMALL,
  		MEDIUM,
		LARGE
	}
}
