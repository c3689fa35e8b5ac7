/*
 * Immutable pair of doubles with value equality. Equality uses Double.compare, so NaN equals NaN
 * while 0.0 and -0.0 differ, and hashCode mixes doubleToLongBits of both coordinates to stay
 * consistent with that.
 */
package com.jalmenix.rapidform.util;

public class Point2d {
    public Point2d(double x, double y)
    {
        _x = x;
        _y = y;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Point2d point2d = (Point2d) o;

        if (Double.compare(point2d._x, _x) != 0) return false;
        return Double.compare(point2d._y, _y) == 0;
    }

    @Override
    public int hashCode()
    {
        int result;
        long temp;
        temp = Double.doubleToLongBits(_x);
        // Folds the 64 bits into 32 by XORing the high half into the low half.
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(_y);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    public double x() { return _x; }
    public double y() { return _y; }

    private final double _x;
    private final double _y;
}
