/*
 * Plans a forest over an area around center. A SurfaceMapper for the radius and shape loads the
 * world's heights, then planPlaceForest appends requests to the task's list using the spacing,
 * tree type, two flower types and grass flag. getBlocks returns that list, getUndoRequireSame
 * reports false, and no default set state is set.
 */
package com.jalmenix.rapidform.tasks;

import com.jalmenix.rapidform.util.RapidUtils;
import com.jalmenix.rapidform.util.SurfaceMapper;
import com.jalmenix.rapidform.util.TreeGen;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.block.BlockFlower;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

/** Convert the area into a forest.
 *
 */
public class ForestTask extends BlockTask {
    public ForestTask(ItemStack wand, EntityPlayer player, BlockPos center,
                      int areaRadius, RapidUtils.Shape shape, int forestSpacing,
                      boolean plantGrass,
                      TreeGen.TREE_TYPE forestType,
                      BlockFlower.EnumFlowerType flower1,
                      BlockFlower.EnumFlowerType flower2) {
        super(player, wand);
        SurfaceMapper mapper = new SurfaceMapper(center, areaRadius, shape);
        // Heights are loaded from the world before planning, so the plan works from the area's
        // current surface.
        mapper.loadHeights(getWorld());
        mapper.planPlaceForest(getWorld(), _blocks, forestSpacing, forestType, flower1, flower2, plantGrass);
    }

    @Override
    public List<BlockChangeRequest> getBlocks() {
        return _blocks;
    }

    @Override
    public boolean getUndoRequireSame() {
        return false;
    }

    private final LinkedList<BlockChangeRequest> _blocks = new LinkedList<>();
}
