/*
 * Reads the surface heights of a shaped area around center into a SurfaceMapper, which then
 * appends the clearing requests to _blocks. loadHeights is called before planClearAbove, so the
 * list is complete once construction ends.
 */
package com.jalmenix.rapidform.tasks;

import com.jalmenix.rapidform.util.RapidUtils;
import com.jalmenix.rapidform.util.SurfaceMapper;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

public class ClearTerrainTask extends BlockTask {

	public ClearTerrainTask(ItemStack wand, EntityPlayer player, BlockPos center, int areaRadius, RapidUtils.Shape shape) {
		super(player, wand);
		SurfaceMapper mapper = new SurfaceMapper(center, areaRadius, shape);
		mapper.loadHeights(getWorld());
		mapper.planClearAbove(getWorld(), _blocks);
	}

	@Override
	public List<BlockChangeRequest> getBlocks() {
		return _blocks;
	}

	@Override
	public boolean getUndoRequireSame() {
		return false;
	}
	private LinkedList<BlockChangeRequest> _blocks = new LinkedList<BlockChangeRequest>();
}
