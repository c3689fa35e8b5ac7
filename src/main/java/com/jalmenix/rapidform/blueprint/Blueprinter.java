package com.jalmenix.rapidform.blueprint;

import com.jalmenix.rapidform.util.BlockBounds;
import com.jalmenix.rapidform.util.RapidUtils;
import com.jalmenix.rapidform.util.TripleTraverser;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Captures a region of the world into a blueprint, seen from facing. The start offset is set so
 * that building the blueprint with the same facing at the same clicked block puts every block back
 * where it was: rows run toward the clicked block, and the clicked block sits one row past the
 * last row, as the '_' marker of a blueprint file.
 */
public class Blueprinter {

    /**
     * Captures the inside of the frame that the block at pos belongs to. Returns false when the
     * frame has no inside.
     */
    public boolean makeBlueprint(World world, BlockPos pos, EnumFacing facing, Blueprint bp) {
        BlockBounds bounds = RapidUtils.findBoundedArea(world, pos, world.func_180495_p(pos));
        if (bounds.hasNoVolume()) {
            return false;
        }
        return capture(world, pos, facing, bp, bounds, null);
    }

    /**
     * Captures the box that starts at the block in front of pos and reaches depth blocks along
     * facing, left and right blocks to each side, down and up blocks from pos's level. Positions
     * holding retainType are left empty.
     */
    public boolean makeBlueprint(World world, BlockPos pos, EnumFacing facing, Blueprint bp, int left, int right, int up, int down, int depth, IBlockState retainType) {
        BlockBounds bounds = BlockBounds.createFromDimensions(pos.func_177972_a(facing), left, right, down, up, depth, facing);
        return capture(world, pos, facing, bp, bounds, retainType);
    }

    private boolean capture(World world, BlockPos pos, EnumFacing facing, Blueprint bp, BlockBounds bounds, IBlockState retainType) {
        int[] offset = new int[3];
        // The frame traverser's offsets put the start one row past its given start, so it is given
        // the block in front of pos.
        TripleTraverser traverser = TripleTraverser.makeFrameTraverser(pos.func_177972_a(facing), bounds, facing, offset);
        int sizeX = bounds.getMax().func_177958_n() - bounds.getMin().func_177958_n() + 1;
        int sizeZ = bounds.getMax().func_177952_p() - bounds.getMin().func_177952_p() + 1;
        // Columns run across facing, rows along it; the traverser goes column, row, then layer.
        boolean northSouth = facing == EnumFacing.NORTH || facing == EnumFacing.SOUTH;
        int columns = northSouth ? sizeX : sizeZ;
        int layerSize = sizeX * sizeZ;

        DictionaryBuilder dictionary = new DictionaryBuilder(bp);
        ILayer layer = null;
        StringBuilder row = new StringBuilder();
        int count = 0;
        for (BlockPos worldPos : traverser) {
            if (count % layerSize == 0) {
                layer = bp.addLayer();
            }
            IBlockState state = world.func_180495_p(worldPos);
            if (state.equals(retainType)) {
                row.append("??");
            } else {
                TileEntity tileEntity = world.func_175625_s(worldPos);
                NBTTagCompound tileData = tileEntity == null ? null : tileEntity.func_189515_b(new NBTTagCompound());
                row.append(dictionary.getDictionaryEntry(state, tileData));
            }
            count++;
            if (count % columns == 0) {
                layer.addRow(row.toString());
                row.setLength(0);
            }
        }
        bp.setStartOffsets(offset[0], offset[1], offset[2]);
        return true;
    }
}
