/*
 * Turns a pair of SuperFormula objects into world block requests. SuperSolid.computeSolid yields
 * offsets, and each offset is added to centerLoc with its last two components exchanged. Each
 * result is queued in _blocks unless fill is false and the world check rejects it. createCommon
 * picks a formula pair by shape number and forwards it to the general constructor, while the short
 * constructor uses one fixed pair on a 16 by 16 grid; getBlocks hands out the list the
 * constructors filled.
 */
package com.jalmenix.rapidform.tasks;

import com.jalmenix.rapidform.util.SuperFormula;
import com.jalmenix.rapidform.util.SuperSolid;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

public class SuperSolidTask extends BlockTask
{
  public static SuperSolidTask createCommon(EntityPlayer player, ItemStack wand, BlockPos centerLoc, boolean fill,
                                            IBlockState blockState, int shape, int maxX, int maxY)
  {
    // map of super-formulas to shapes
    SuperFormula A = null;
    SuperFormula B = null;
    // Shapes 0 through 4 each set both formulas; any other value reaches the constructor with A
    // and B still null.
    switch (shape)
    {
      case 0:
        A = new SuperFormula(1, 1, 6, 6, 60, 55, 1000, 2, 32, 0);
        B = new SuperFormula(1, 1, 6, 6, 250, 100, 100, 2, 32, 0);
        break;
      case 1:
        A = new SuperFormula(1, 1, 4, 4, .2, 1.7, 1.7, 2, 32, 0);
        B = new SuperFormula(1, 1, 7, 7, .2, 1.7, 1.7, 2, 32, 0);
        break;
      case 2:
        A = new SuperFormula(1, 1, 6, 6, .2, 1.7, 1.7, 2, 32, 0);
        B = new SuperFormula(1, 1, 7, 7, .2, 1.7, 1.7, 2, 32, 0);
        break;
      case 3:
        A = new SuperFormula(1, 1, 6, 6, 1, 1, 1, 2, 32, 0);
        B = new SuperFormula(1, 1, 3, 3, 1, 1, 1, 2, 32, 0);
        break;
      case 4:
        A = new SuperFormula(1, 1, 8, 8, 3000, 1000, 1000, 2, 32, 0);
        B = new SuperFormula(1, 1, 6, 6, 250, 100, 100, 2, 32, 0);
        break;
    }

    // maxX, maxY and fill are passed in the constructor's own order, which differs from this
    // method's parameter order.
    return new SuperSolidTask(player, wand, centerLoc, maxX, maxY, fill, blockState, A, B);
  }

  public SuperSolidTask(EntityPlayer player, ItemStack wand, BlockPos centerLoc, boolean fill, IBlockState blockState)
  {
    super(player, wand);

    SuperFormula A = null;
    SuperFormula B = null;

    A = new SuperFormula(1, 1, 6, 6, .2, 1.7, 1.7, 2, 32, 0);
    B = new SuperFormula(1, 1, 6, 6, 1000, 390, 390, 2, 32, 0);

    // The grid limits are fixed at 16 and 16 here, while the other constructor takes them from its
    // caller.
    SuperSolid solid = new SuperSolid(A, B, 16, 16);
    for(BlockPos loc : solid.computeSolid())
    {
      // This is the same exchange as in the general constructor: loc's func_177952_p value offsets
      // the center's second coordinate, and its func_177956_o value offsets the third.
      BlockPos newLoc = new BlockPos(centerLoc.func_177958_n() + loc.func_177958_n(), centerLoc.func_177956_o()
          + loc.func_177952_p(), centerLoc.func_177952_p() + loc.func_177956_o());
      // check for fill or not
      if(fill || getWorld().func_175623_d(newLoc))
      {
        _blocks.add(new BlockChangeRequest(newLoc, blockState));
      }
    }

  }

  public SuperSolidTask(EntityPlayer player, ItemStack wand, BlockPos centerLoc, int maxX, int maxY, boolean fill,
                        IBlockState blockState, SuperFormula A, SuperFormula B)
  {
    super(player, wand);

    // _blocks is already a list at this point, because field initializers run as soon as super
    // returns, before this body.
    SuperSolid solid = new SuperSolid(A, B, maxX, maxY);
    for(BlockPos loc : solid.computeSolid())
    {
      // swap y/z
      BlockPos newLoc = new BlockPos(centerLoc.func_177958_n() + loc.func_177958_n(), centerLoc.func_177956_o()
          + loc.func_177952_p(), centerLoc.func_177952_p() + loc.func_177956_o());
      // check for fill or not
      if(fill || getWorld().func_175623_d(newLoc))
      {
        _blocks.add(new BlockChangeRequest(newLoc, blockState));
      }
    }

  }

  @Override
  public List<BlockChangeRequest> getBlocks()
  {
    return _blocks;
  }

  private List<BlockChangeRequest> _blocks = new LinkedList<BlockChangeRequest>();

}
