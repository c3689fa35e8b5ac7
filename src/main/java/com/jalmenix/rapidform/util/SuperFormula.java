package com.jalmenix.rapidform.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SuperFormula
{
    /**
     * m1, m2 range from 3 to 10 or so, however they also influence the cycles per radius. When there is one,
     * you get one full cycle around the circumference
     *
     * @param a           Likely 0f
     * @param b           Likely 0f
     * @param m1          Amount of times you get a cycle around the circumference
     * @param m2          Amount of times you get a cycle around the circumference
     * @param n1          Generally the potency or power
     * @param n2
     * @param n3
     * @param pis         Number of pi cycles for the curve
     * @param radius      Radius of the curve
     * @param degreesRotation
     *                    Angle to rotate around
     */
    public SuperFormula(double a, double b, double m1, double m2, double n1, double n2, double n3,
                        int pis, int radius, int degreesRotation)
    {
        // A zero a or b gives an inverse of 0, so that term in computeSingle becomes 0 raised to
        // n2 or n3.
        _aInv = a == 0f ? 0f : 1f / a;
        _bInv = b == 0f ? 0f : 1f / b;
        // Quartered to match the m*theta/4 of the superformula. For example, m1=4 gives a factor
        // of 1.
        _m1 = m1 / 4f;
        _m2 = m2 / 4f;
        // An n1 of 0 gives an exponent of 0, so computeSingle returns 1 for every theta.
        _n1NegInv = n1 == 0f ? 0f : -1f * (1f / n1);
        _n2 = n2;
        _n3 = n3;
        _pis = pis;
        _radius = radius;
        // Converts degrees to radians, e.g. 90 gives PI/2. It only shifts the angle used in plot,
        // not the radii.
        _rotation = degreesRotation == 0 ? 0.0 : (Math.PI / 180.0) * (degreesRotation * 1.0);
        // Fixed step. With pis=2, computeAll makes (int)(2*PI/0.00005) = 125663 samples.
        _increment = 0.00005;
    }

    public void setRadius(double radius)
    {
        _radius = radius;
    }

    /**
     * Plots a supershape
     *
     * @return List of plots
     */
    public List<Point2d> getPlot2()
    {
        double[] radii = computeAll();
        // A radius set by setRadius takes effect from the next call on.
        normalize(radii, _radius);
        return plot(radii, _increment);
    }

    public static void coalescePlot(Set<Point2i> previous, List<Point2d> values)
    {
        int lastX = 0;
        int lastY = 0;
        for (Point2d val : values)
        {
            // Each point is rounded to whole coordinates. Consecutive points that round to the
            // same pair are added once here, and the Set drops any later repeats.
            int x = (int) Math.round(val.x());
            int y = (int) Math.round(val.y());

            // These dupe a lot in close proximity
            if (x == lastX && y == lastY)
                continue;

            previous.add(new Point2i(x, y));
            lastX = x;
            lastY = y;
        }
    }

    /**
     * Computes a SINGLE dimension
     */
    public double computeSingle(final double theta)
    {
        // Scale them
        double sx = Math.cos(_m1 * theta);
        sx = Math.abs(_aInv * sx);
        sx = Math.pow(sx, _n2);

        // Scale them
        double sy = Math.sin(_m2 * theta);
        sy = Math.abs(_bInv * sy);
        sy = Math.pow(sy, _n3);

        // Example: with m1=m2=4, a=b=1 and every n equal to 1, theta=0 gives (1+0)^-1 = 1 and
        // theta=PI/4 gives (0.707+0.707)^-1 = 0.707.
        return Math.pow(sx + sy, _n1NegInv);
    }

    private double[] computeAll()
    {
        // Coordinates will be normalized to width, so need to go around the WHOLE diameter.
        final double distance = ((Math.PI) * _pis);
        int size = (int) (distance / _increment);
        double[] results = new double[size];

        double theta = 0;
        for (int i = 0; i < results.length; i++)
        {
            results[i] = computeSingle(theta);
            theta += _increment;
        }

        return results;
    }


    private static void normalize(double[] dimension, double radius)
    {
        // Scale to radius
        double max = 0d;
        // An infinite sample (a zero a or b, where both terms are 0) is left out of the scale.
        for (double value : dimension)
            if (value > max && !Double.isInfinite(value))
                max = value;

        // This factor makes the largest value equal radius, e.g. a max of 2 and a radius of 10
        // scale every value by 5. Values are changed in place.
        max = (1d * radius) / max;
        for (int i = 0; i < dimension.length; i++)
        {
            dimension[i] *= max;
        }
    }

    private List<Point2d> plot(double[] rs, double increment)
    {
        List<Point2d> result = new ArrayList<>();
        // Sample i is drawn at _rotation + i*increment, the same step computeAll used, so only the
        // rotation offsets the angle.
        double theta = _rotation;
        for (double r : rs)
        {
            final double x = r * Math.cos(theta);
            final double y = r * Math.sin(theta);
            // An infinite radius has no point to draw.
            if (!Double.isInfinite(r))
                result.add(new Point2d(x, y));
            theta += increment;
        }

        return result;
    }

    private final double _m1;
    private final double _m2;
    private final double _aInv;
    private final double _bInv;
    private final double _n1NegInv;
    private final double _n2;
    private final double _n3;
    private final int _pis;
    private double _radius;
    private final double _rotation;
    private final double _increment;

    @Override
    public String toString()
    {
        return "SuperFormula{" +
                "_m1=" + _m1 +
                ", m2=" + _m2 +
                ", aInv=" + _aInv +
                ", bInv=" + _bInv +
                ", n1NegInv=" + _n1NegInv +
                ", n2=" + _n2 +
                ", n3=" + _n3 +
                ", pis=" + _pis +
                ", radius=" + _radius +
                ", rotation=" + _rotation +
                ", increment=" + _increment +
                '}';
    }

    private final static Logger LOGGER = LogManager.getLogger();
}
