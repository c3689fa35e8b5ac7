package com.jalmenix.rapidform.util;

import com.jalmenix.rapidform.tasks.BlockChangeRequest;

import java.util.Collection;

import net.minecraft.block.BlockSlab;
import net.minecraft.block.BlockStoneSlab;
import net.minecraft.block.BlockTorch;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

public class StairBuilder
{
    public StairBuilder()
    {
    }

    /*-----------------------------------------------------------------------------------------
     *  ** S A M P L E **
     * 
     * Sample Layout
     * =============================
        B  [SB][SB]     Slab Y+2 Rot CW
        T  [SB][SB]     Slab Y+2

         [AA]           prev
        T  [AA]         prev
        B [SB][SB]      slab Y+1
        T [AA][AA]

       [AA]             Torch Y+2 LEFT
      T [AA][AA]        Slab Y=1 Rot CCW
      B[SB][SB]
      T[AA][AA]

         [AA]
       T [AA][AA]       Torch Y+2
       B [SB][SB]       Slab Y+1
       T [AA][AA]
       [AA]

    Slab Index:
                2 3           PR
            1 2                 1
            3 4             PL 2    N
                0               3
                        PZ  4 0 5

                        PX MNZ MPZ MMZ
                         NX MPZ MNZ

                 Centre
                 [AA]
              [AA][AA][AA]
                 [AA]

    Torch Index:
                        0
                2   0       0   1
               2 3 1   3   1 2 0 3
                3       2
                    -X  Z  +X

                        PX PNZ MPZ MNZ
                         NX PPZ MMZ
    */
   
   /**
     * Builds a dual row staircase with two blocks deep
     * 
     * @param start
     * @param direction
     * @param blocks
     * @param slab
     */
    public void buildSlabRotation(BlockPos start, EnumFacing direction, Collection<BlockChangeRequest> blocks, IBlockState slab)
    {
    	BlockWalker walker = new BlockWalker(start, false, direction);
    	
        // The slab state must carry BlockStoneSlab.field_176554_a, because the top and bottom
        // halves are set through it.
        IBlockState mainTop = slab.func_177226_a(BlockStoneSlab.field_176554_a, BlockSlab.EnumBlockHalf.TOP);
        IBlockState mainBottom = slab.func_177226_a(BlockStoneSlab.field_176554_a, BlockSlab.EnumBlockHalf.BOTTOM);
        
        // Air over the middle of the start
        clearAbove(walker.getPos(), blocks);
        
        // Each pass lays a bottom slab and then a top slab along the current heading, then turns
        // and climbs one. Four passes make one turn of the stair: eight slabs over four levels.
        for( int pass = 0; pass < 4; pass++ )
        {
        	// Build out to side first, create torches half way down
        	walker.forward();
        	// The air requests for a position go in before its slab. clearAbove starts one above,
        	// so the slab position itself is never set to air.
        	clearAbove(walker.getPos(), blocks);
        	blocks.add(new BlockChangeRequest(walker.getPos(), mainBottom));
        	walker.forward();
        	clearAbove(walker.getPos(), blocks);
        	blocks.add(new BlockChangeRequest(walker.getPos(), mainTop));
        	walker.turnRight();
        	
        	// Go upstairs
        	walker.up();
        	
        	// Lights
        	if( pass == 1 )
        	{
        		BlockPos torchPos = start.func_177967_a(direction, 2).func_177967_a(direction.func_176746_e(), 1).func_177981_b(2);
        		IBlockState torchState = Blocks.field_150478_aa.func_176223_P().func_177226_a(BlockTorch.field_176596_a, direction.func_176734_d());
        		blocks.add(new BlockChangeRequest(torchPos, torchState));
        	}
        }
    }
    
    /**
     * Clears the four blocks above the position
     * @param pos
     * @param blocks
     */
    private static void clearAbove(BlockPos pos, Collection<BlockChangeRequest> blocks)
    {
    	IBlockState airState = Blocks.field_150350_a.func_176223_P();
         // Clears the four positions directly above pos, not pos itself. For pos at height 64 that
         // is 65 to 68.
         for( int y = 0; y < 4; y++ )
         {
        	pos = pos.func_177984_a();
 			blocks.add(new BlockChangeRequest(pos, airState));
         }
    }
}
