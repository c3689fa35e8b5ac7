package com.jalmenix.rapidform.tasks;

import com.jalmenix.rapidform.util.Point2d;
import com.jalmenix.rapidform.util.Point2i;
import com.jalmenix.rapidform.util.SuperFormula;

import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

/**
 * Use the Super Formula to make polygons, ellipses and stars out of blocks.
 */
public class SuperFormulaTask extends BlockTask
{
    /**
     * Builds a polygon, picking the n2/n3 exponents from a table indexed by the number of sides.
     *
     * @param wand  Wand used to perform the task
     * @param player The user who wants to be able to undo these requests
     * @param worldPos The center position of the polygon
     * @param sides Number of points on our polygon, clamped to 0..8
     * @param radius Size of our polygon
     * @param rotation Rotation in degrees
     * @param bands Thickness of the outline
     * @param height Number of blocks stacked along the facing direction
     * @param facing The side to treat as 'out'
     * @param replace Whether or not we should replace existing blocks
     * @param block Type of block to fill the surface with
     * @return The task containing the blocks to place
     */
    public static SuperFormulaTask createPolygon(ItemStack wand, EntityPlayer player, BlockPos worldPos, int sides, int radius, int rotation, int bands, int height, EnumFacing facing, boolean replace, IBlockState block) {
        // sides is clamped to 0..8, so the default case below is only reached if the clamp
        // changes.
        final double num;
        if (sides < 0) {
            sides = 0;
        } else if (sides > 8) {
            sides = 8;
        }

        // The table value is passed as both n2 and n3, with n1 fixed at 1000, nx = ny = sides, and
        // pis 2.
        switch (sides) {
            case 0: num = 2; break;
            case 1: num = 500; break;
            case 2: num = 500; break;
            case 3: num = 1980; break;
            case 4: num = 1000; break;
            case 5: num = 620; break;
            case 6: num = 390; break;
            case 7: num = 320; break;
            case 8: num = 240; break;
            default: throw new IllegalArgumentException("Unexpectedly got " + sides);
        }

        return new SuperFormulaTask(wand, player, worldPos, 1, 1, sides, sides, 1000, num, num,  2, radius, rotation, bands, height, facing, replace, block);
    }

    public static SuperFormulaTask createEllipse(ItemStack wand, EntityPlayer player, BlockPos worldPos, int squish, int radius, int rotation, int bands, int height, double revolutions, EnumFacing facing, boolean replace, IBlockState block) {
        // squish 3 gives a = 1.3, b = 1. A negative squish swaps them, so -3 gives a = 1, b = 1.3.
        double a = 1+Math.abs(squish)*0.1;
        double b = 1;
        if (squish < 0) {
            // X direction
            b = a;
            a = 1;
        }
        double nx = 4;
        double ny = 4;

        double n1 = 2;
        double n2 = 2;
        double n3 = 2;

        // Truncated toward zero, so 1.75 revolutions gives pis 3.
        int pis = (int)(revolutions*2);
        return new SuperFormulaTask(wand, player, worldPos, a, b, nx, ny, n1, n2, n3, pis, radius, rotation, bands, height, facing, replace, block);
    }

    private static double[] STAR_IN = new double[] { 2.0, 1.7, 1.42, 1.2, 1.0, 0.82, 0.66, 0.52, 0.40, 0.30, 0.25, 0.20 };

    public static SuperFormulaTask createStar(ItemStack wand, EntityPlayer player, BlockPos worldPos, int points, int radius, int in, int rotation, int bands, int height, EnumFacing facing, boolean replace, IBlockState block) {
        // in must be 0..11. Each higher index passes a smaller exponent, from 2.0 down to 0.20.
        final double pull = STAR_IN[in];
        return new SuperFormulaTask(wand, player, worldPos, 1, 1, points, points, pull, pull, pull, 16, radius, rotation, bands, height, facing, replace, block);
    }

    public SuperFormulaTask(ItemStack wand, EntityPlayer player, BlockPos worldPos, double a, double b, double nx, double ny, double n1, double n2, double n3, int pis, int radius, int degreesRotation, int thickness, int height, EnumFacing facing, boolean replace, IBlockState block) {
        super(player, wand);

        // Thickness is capped at the radius, so radius 3 with 5 bands gives thickness 3.
        _thickness = radius < thickness ? radius : thickness;
        _height = height;
        _facing = facing;
        _replace = replace;
        _state = block;

        SuperFormula formula = new SuperFormula(a, b, nx, ny, n1, n2, n3, pis, radius, degreesRotation);
        process(worldPos, formula, radius);
    }

    /**
     * Builds a fixed shape with radius 32, facing UP and replace on. Only the SuperFormula built
     * here reaches process.
     */
    public SuperFormulaTask(ItemStack wand, EntityPlayer player, BlockPos worldPos) {
        super(player, wand);
        _thickness = 1;
        _height = 1;
        _facing = EnumFacing.UP;
        _replace = true;
        _state = Blocks.field_150417_aV.func_176223_P();

        int radius = 32;
        int degreesRotation = 0;
        SuperFormula formula = new SuperFormula(1, 1,
                8, 8, 1000, 250, 250, 2,
                radius, degreesRotation);

        final double a = 2.0;
        final double b = 1.0;

        final double n1 = 250;
        final double n2 = 100;
        final double n3 = 100;

        final double nx = 6;
        final double ny = nx;

        int pis = 2;

        process(worldPos, formula, radius);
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
     * Plots thickness*2-1 outlines, shrinking the radius by 0.5 each time. Thickness 3 gives radii
     * r, r-0.5, r-1, r-1.5 and r-2. The set keeps one entry per coalesced point, in plot order.
     */
    private void process(BlockPos worldPos, SuperFormula formula, int radius) {
        final Set<Point2i> squished = new LinkedHashSet<>();

        final int loops = (_thickness*2-1);
        for (int i=0; i<loops; i++) {
            formula.setRadius(radius - i*0.5);
            final List<Point2d> plot = formula.getPlot2();

            SuperFormula.coalescePlot(squished, plot);
        }

        for (Point2i val: squished) {
            // Convert our 2D point into a 3D point and add that to the base position
            BlockPos pos = computePos(worldPos, val);

            // Only add if we actually are replacing or this block is not filled
            for (int i=0; i<_height; i++) {
                if (_replace || getWorld().func_175623_d(pos)) {
                    _blocks.add(new BlockChangeRequest(pos, _state));
                }
                pos = pos.func_177967_a(_facing, 1);
            }
        }
    }

    /**
     * Maps the 2D point onto the plane perpendicular to _facing, with the sign flips per side as
     * written. The default case matches UP.
     */
    private BlockPos computePos(BlockPos pos, Point2i point) {
        switch (_facing) {
            case DOWN: return new BlockPos(pos.func_177958_n() + point.x(), pos.func_177956_o(), pos.func_177952_p() + point.y());
            case UP: return new BlockPos(pos.func_177958_n() + point.x(), pos.func_177956_o(), pos.func_177952_p() - point.y());
            case NORTH: return new BlockPos(pos.func_177958_n() - point.x(), pos.func_177956_o() + point.y(), pos.func_177952_p());
            case SOUTH: return new BlockPos(pos.func_177958_n() + point.x(), pos.func_177956_o() + point.y(), pos.func_177952_p());
            case WEST: return new BlockPos(pos.func_177958_n(), pos.func_177956_o() + point.y(), pos.func_177952_p() + point.x());
            case EAST: return new BlockPos(pos.func_177958_n(), pos.func_177956_o() + point.y(), pos.func_177952_p() - point.x());
            default: return new BlockPos(pos.func_177958_n() + point.x(), pos.func_177956_o(), pos.func_177952_p()- point.y());
        }
    }

    private final int _thickness;
    private final int _height;
    private final EnumFacing _facing;
    private final boolean _replace;
    private final IBlockState _state;

    private LinkedList<BlockChangeRequest> _blocks = new LinkedList<>();
}
