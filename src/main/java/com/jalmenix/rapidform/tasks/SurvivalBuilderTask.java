/*
 * Plans a blueprint build from a clicked block. The blueprint's start offset is rotated to the
 * player's facing and applied to clickedOn through func_177973_b to get the origin. A
 * RotateTransformer built from that origin and facing lets the blueprint write its requests,
 * bottom-up, into _blocks, which getBlocks returns.
 */
package com.jalmenix.rapidform.tasks;

import com.jalmenix.rapidform.blueprint.Blueprint;
import com.jalmenix.rapidform.util.RapidUtils;
import com.jalmenix.rapidform.util.RotateTransformer;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3i;

public class SurvivalBuilderTask extends BlockTask
{
  public SurvivalBuilderTask(ItemStack wand, EntityPlayer player, BlockPos clickedOn, Blueprint blueprint)
  {
    super(player, wand);

    // This check comes before any use of the blueprint, so a null one fails at once with
    // IllegalArgumentException.
    if(blueprint == null)
    {
      throw new IllegalArgumentException ("Blueprint must not be null");
    }
    
    EnumFacing face = _player.func_174811_aO();
    Vec3i offset = blueprint.getStartOffset();
    Vec3i maxSize = blueprint.getMaxSize();
    Vec3i rotated = RapidUtils.rotateOffset(offset, maxSize, _player.func_174811_aO());
    
    // offset it
    BlockPos start = clickedOn.func_177973_b(rotated);

    RotateTransformer transformer = RotateTransformer.create(start, _player.func_174811_aO());
    blueprint.placeBottomUpBlocks(transformer, getWorld(), face, _blocks);
  }

  @Override
  public List<BlockChangeRequest> getBlocks()
  {
    return _blocks;
  }

  private final List<BlockChangeRequest> _blocks = new LinkedList<BlockChangeRequest>();

}
