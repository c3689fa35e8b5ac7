/*
 * Samples two supershape formulas to build the set of integer block offsets for a solid around the
 * origin. computeSolid first caches one formula's radii over a full horizontal turn and the
 * other's over a half vertical turn, then walks every pair of cached radii twice. The first pass
 * finds the largest coordinates and the second scales and rounds them to blocks. The cache is
 * filled only inside computeSolid and cleared before it returns, so traverseSpace can run only
 * between those two steps.
 */
package com.jalmenix.rapidform.util;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.util.math.BlockPos;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SuperSolid
{
    /**
     * Creates a superform in the shape if a ball using the supplied supershapes
     *
     * @param form1   Used for the theta polar positioning
     * @param form2   Used for phi angle from horizon
     * @param xyRadius
     * @param zRadius
     */
    public SuperSolid(SuperFormula form1, SuperFormula form2, int xyRadius, int zRadius)
    {
        _formula1 = form1;
        _formula2 = form2;
        _xyRadius = xyRadius;
        _zRadius = zRadius;
    }

    public List<BlockPos> computeSolid()
    {
        // Sets both the sampling step and the angle step. With 0.0025, the horizontal range 2π
        // gives 2513 samples and the vertical range π gives 1256, so each pass visits about 3.2
        // million points.
        final double epsilon = 0.0025d;

        buildCache(epsilon);

        // Calc max
        traverseSpace(
            new Visitor()
            {
                @Override
                public void visit(double x, double y, double z)
                {
                    // x and y share one maximum so that the horizontal scale keeps the shape's
                    // proportions; only positive values can raise it above its start of 0.
                    _xyMax = Math.max(_xyMax, x);
                    _xyMax = Math.max(_xyMax, y);
                    _zMax = Math.max(_zMax, z);
                }
            },
            epsilon
        );

        // Scale to radius
        _xyScalar = ((double) _xyRadius) / _xyMax;
        // Maps the largest sampled extent onto the requested radius, e.g. xyRadius 10 over an
        // xyMax of 2.0 gives a scalar of 5.
        _zScalar = ((double) _zRadius) / _zMax;

        // Get em
        final Set<BlockPos> positions = new LinkedHashSet<>();
        traverseSpace(
            new Visitor()
            {
                @Override
                public void visit(double x, double y, double z)
                {
                    // Many nearby samples round to the same block, e.g. 1.13 and 1.19 times 5 both
                    // round to 6, so the LinkedHashSet drops repeats and keeps first-seen order.
                    positions.add(new BlockPos(
                        (int) Math.round(x * _xyScalar),
                        (int) Math.round(y * _xyScalar),
                        (int) Math.round(z * _zScalar)
                    ));
                }
            },
            epsilon
        );

        final List<BlockPos> blocks = new ArrayList<>();
        blocks.addAll(positions);
        emptyCache();

        return blocks;
    }

    private interface Visitor
    {
        public void visit(double x, double y, double z);
    }
    private void traverseSpace(Visitor visitor, double epsilon)
    {
        // The angles are advanced here by the same start and epsilon used in buildCache, so the
        // i-th cached radius pairs with the i-th angle.
        double theta = -Math.PI;

        // theta is horizontal
        for (double r1 : _r1List)
        {
            double phi = -PI_D2;

            // Phi is vertical
            for (double r2 : _r2List)
            {
                // The horizontal coordinates are the product of both radii, while z depends only
                // on the vertical formula's radius.
                double x = r1 * Math.cos(theta) * r2 * Math.cos(phi);
                double y = r1 * Math.sin(theta) * r2 * Math.cos(phi);
                double z = r2 * Math.sin(phi);

                visitor.visit(x, y, z);

                phi += epsilon;
            }

            theta += epsilon;
        }
    }


    private void buildCache(double epsilon)
    {
        _r1List = buildCache(_formula1, -Math.PI, Math.PI, epsilon);
        _r2List = buildCache(_formula2, -PI_D2, PI_D2, epsilon);
    }

    private void emptyCache()
    {
        _r1List = null;
        _r2List = null;
    }


    private double[] buildCache(SuperFormula superFormula, double startRange, double endRange, double epsilon)
    {
        final double range = (endRange - startRange);
        // The step count is truncated, so the last sample can fall just short of endRange.
        int steps = (int) (range / epsilon);
        double[] results = new double[steps];
        double theta = startRange;

        for (int i = 0; i < steps; i++)
        {
            results[i] = superFormula.computeSingle(theta);
            theta += epsilon;
        }

        return results;
    }
    private static final double PI_D2 = Math.PI / 2;

    private final SuperFormula _formula1;
    private final SuperFormula _formula2;

    private double _xyMax = 0;
    private double _zMax = 0;

    private final int _xyRadius;
    private final int _zRadius;

    private double _xyScalar = 0;
    private double _zScalar = 0;

    private double[] _r1List;
    private double[] _r2List;

    private final static Logger LOGGER = LogManager.getLogger();
}
