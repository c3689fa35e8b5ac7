/*
 * Averages the surface heights that a SurfaceFinder reports for single columns or square areas,
 * keeping a running float total and count.
 */
package com.jalmenix.rapidform.util;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class SurfaceAverager
{
    public SurfaceAverager(World world, SurfaceFinder surfaceFinder)
    {
        _world =  world;
        _surfaceFinder = surfaceFinder;
    }

    public void addArea(BlockPos center, int radius)
    {
        for( int x = center.func_177958_n() - radius; x <= center.func_177958_n() + radius; x++ )
        {
            for( int z = center.func_177952_p() - radius; z <= center.func_177952_p() + radius; z++ )
            {
                // Covers a (2·radius+1)-square, e.g. 9 columns for radius 1, all starting at the
                // centre's y.
                addPos(new BlockPos(x, center.func_177956_o(), z));
            }
        }
    }

    public void addPos(BlockPos pos)
    {
        int surface = _surfaceFinder.find(pos);

        _total += surface;
        _count += 1f;
    }

    public int getAverage()
    {
        // With no positions added, this divides 0 by 0, and Math.round of NaN gives 0.
        return Math.round((_total / _count));
    }

    @Override
    public String toString()
    {
        return "SurfaceAverager" + "{" +
                ", total=" + _total +
                ", count=" + _count +
                '}';
    }

    private final World _world;
    private final SurfaceFinder _surfaceFinder;
    private float _total = 0f;
    private float _count = 0f;
}
