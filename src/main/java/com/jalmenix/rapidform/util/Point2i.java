/*
 * Two ints compared by value, so equal pairs find the same hash-map entry.
 */
package com.jalmenix.rapidform.util;

/**
 * Immutable pair of ints, usable as a hash key.
 */
public class Point2i {
    public Point2i(int x, int y)
    {
        _x = x;
        _y = y;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Point2i point2i = (Point2i) o;
        return _x == point2i._x && _y == point2i._y;
    }

    @Override
    public int hashCode()
    {
        // For example, (1, 2) gives 31 + 2 = 33, and so does (0, 33); such collisions only slow
        // lookups.
        return 31 * _x + _y;
    }

    public int x() { return _x; }
    public int y() { return _y; }

    private final int _x;
    private final int _y;
}
