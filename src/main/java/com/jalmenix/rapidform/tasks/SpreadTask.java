/*
 * The constructor reads the state at worldPos, gets a square of positions from makeSlab in the
 * plane chosen by targetSide, and queues a BlockChangeRequest for each qualifying position.
 * getBlocks returns that list. All work happens in the constructor.
 */
package com.jalmenix.rapidform.tasks;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

/**
 * SpreadTask - copies the block type at the target position across a square 2D slab; it can either fill only empty or replaceable blocks, or also overwrite every block of a different type.
 */
public class SpreadTask extends BlockTask
{
    public SpreadTask(ItemStack wand, EntityPlayer player, BlockPos worldPos, EnumFacing targetSide, int radius, boolean overwrite) {
        super(player, wand);
        // The source state is read once before scanning, and the slab includes worldPos itself.
        IBlockState newType = getWorld().func_180495_p(worldPos);
        BlockPos[] slab = makeSlab(worldPos, radius, targetSide);
        for (BlockPos pos: slab) {
            IBlockState check = getWorld().func_180495_p(pos);
            Block checkBlock = check.func_177230_c();
            // Positions passing this test are requested even when they already hold newType. Only
            // the overwrite branch compares states.
            if (getWorld().func_175623_d(pos) || checkBlock.func_176200_f(getWorld(), pos)) {
                _blocks.add(new BlockChangeRequest(pos, newType));
            } else if (overwrite) {
                // This might be a bit of an intense test
                if (!check.equals(newType)) {
                    // Positions whose state equals newType are skipped, which includes worldPos
                    // itself.
                    _blocks.add(new BlockChangeRequest(pos, newType));
                }
            }
        }
    }

    /**
     * Returns the full queue of blocks we've set
     *
     * @return A list of block positions and their internal representations
     */
    @Override
    public List<BlockChangeRequest> getBlocks() {
        return _blocks;
    }

    /**
     * Chooses the plane perpendicular to the clicked face. UP or DOWN gives a horizontal XZ square
     * at the center's Y, NORTH or SOUTH gives an XY square, and EAST or WEST gives a YZ square.
     */
    private static BlockPos[] makeSlab(BlockPos center, int radius, EnumFacing facing) {
        if (facing == null) {
            return makeXYSlab(center, radius);
        }
        switch (facing) {
            case UP:
            case DOWN:
                return makeXZSlab(center, radius);
            case SOUTH:
            case NORTH:
                return makeXYSlab(center, radius);
            case EAST:
            case WEST:
                return makeYZSlab(center, radius);
        }
        // Reached only for a facing not handled above, and it falls back to the XY square like a
        // null facing does.
        return makeXYSlab(center, radius);
    }

    private static BlockPos[] makeXZSlab(BlockPos center, int radius) {
        // Side length is radius*2+1, so radius 2 gives a 5x5 array of 25 positions and radius 0
        // gives only the center. Positions are filled outer axis first.
        int width = radius*2+1;
        BlockPos[] output = new BlockPos[width*width];
        int idx = 0;

        for (int x=center.func_177958_n()-radius; x<=center.func_177958_n()+radius; x++) {
            for (int z = center.func_177952_p()-radius; z <= center.func_177952_p()+radius; z++) {
                output[idx] = new BlockPos(x, center.func_177956_o(), z);
                idx++;
            }
        }

        return output;
    }

    private static BlockPos[] makeXYSlab(BlockPos center, int radius) {
        // The same sizing as the XZ square applies, holding Z fixed at the center.
        int width = radius*2+1;
        BlockPos[] output = new BlockPos[width*width];
        int idx = 0;

        for (int x=center.func_177958_n()-radius; x<=center.func_177958_n()+radius; x++) {
            for (int y = center.func_177956_o()-radius; y <= center.func_177956_o()+radius; y++) {
                output[idx] = new BlockPos(x, y, center.func_177952_p());
                idx++;
            }
        }

        return output;
    }

    private static BlockPos[] makeYZSlab(BlockPos center, int radius) {
        // The same sizing applies, holding X fixed at the center.
        int width = radius*2+1;
        BlockPos[] output = new BlockPos[width*width];
        int idx = 0;

        for (int y=center.func_177956_o()-radius; y<=center.func_177956_o()+radius; y++) {
            for (int z = center.func_177952_p()-radius; z <= center.func_177952_p()+radius; z++) {
                output[idx] = new BlockPos(center.func_177958_n(), y, z);
                idx++;
            }
        }

        return output;
    }

    private final List<BlockChangeRequest> _blocks = new LinkedList<>();
}
