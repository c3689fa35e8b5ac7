/*
 * Finds the surface height of a block column, with the test for what counts as surface chosen by a
 * Type. find starts from the top position that the world reports for the column and scans
 * downward, applying isSurface to each block until it matches.
 */
package com.jalmenix.rapidform.util;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class SurfaceFinder
{
    public enum Type
    {
        NATURAL,
        NOT_REPLACEABLE,
        NOT_PASSABLE,
        NOT_AIR
    }

    public SurfaceFinder(World world, Type type)
    {
        _type = type;
        _world = world;
    }

    public int find(BlockPos pos)
    {
        return findTopSurface(_world, pos, _type);
    }

    public World getWorld()
    {
        return _world;
    }

    @Deprecated
    public static boolean isSurface(World world, BlockPos pos, IBlockState state, Type type)
    {
        Block block = state.func_177230_c();

        switch (type)
        {
            case NATURAL:
                // NATURAL accepts only a fixed list of eleven block types and ignores world and
                // pos.
                return block.equals(Blocks.field_150348_b)
                    || block.equals(Blocks.field_150351_n)
                    || block.equals(Blocks.field_150354_m)
                    || block.equals(Blocks.field_150322_A)
                    || block.equals(Blocks.field_150346_d)
                    || block.equals(Blocks.field_150349_c)
                    || block.equals(Blocks.field_150355_j)
                    || block.equals(Blocks.field_150353_l)
                    || block.equals(Blocks.field_150365_q)
                    || block.equals(Blocks.field_150341_Y)
                    || block.equals(Blocks.field_185774_da);
            case NOT_REPLACEABLE:
                return !block.func_176200_f(world, pos);
            case NOT_PASSABLE:
                return !block.func_176205_b(world, pos);
            case NOT_AIR:
                return block != Blocks.field_150350_a;
        }
        return false;
    }

    /**
     * Finds the top block
     */
    private static int findSurface(World world, BlockPos top)
    {
        // If the starting block is natural, the search climbs while the block above also passes;
        // otherwise it descends to the first natural block. The climb stops below y 256 and the
        // descent stops at y 1.
        if (isSurface(world, top, world.func_180495_p(top), Type.NATURAL))
        {
            // Go up while the block above is still surface
            BlockPos test = top.func_177984_a();
            while (isSurface(world, top, world.func_180495_p(test), Type.NATURAL) && test.func_177956_o() < 256)
            {
                top = test;
                test = top.func_177984_a();
            }
            return top.func_177956_o();
        }

        while (!isSurface(world, top, world.func_180495_p(top), Type.NATURAL) && top.func_177956_o() > 1)
            top = top.func_177977_b();

        return top.func_177956_o();
    }

    /**
     * Finds the top block
     */
    private static int findTopSurface(World world, BlockPos top, Type type)
    {
        // Start from the top of the column
        top = world.func_175672_r(top);
        // Move down a block
        top = top.func_177977_b();

        // Scanning begins one block below the reported top and ends at y 1 even if nothing there
        // passes. For example, a reported top at y 70 starts the test at 69.
        while (!isSurface(world, top, world.func_180495_p(top), type) && top.func_177956_o() > 1)
            top = top.func_177977_b();

        return top.func_177956_o();
    }




    /**
     * Finds a Z, X block that is solid, from the top.
     */
    private static int findTopSolidBlock(World world, BlockPos pos)
    {
        // Returns one less than the y of the top position the world reports for that column.
        return world.func_175672_r(pos).func_177956_o() - 1;
    }

    protected final Type _type;
    protected final World _world;
}
