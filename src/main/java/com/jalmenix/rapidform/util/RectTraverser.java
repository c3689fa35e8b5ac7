/*
 * A TripleTraverser whose three ranges each start at zero.
 */
package com.jalmenix.rapidform.util;

public class RectTraverser extends TripleTraverser {
    public RectTraverser(int xMax, int yMax, int zMax) {
        super(0, xMax, 0, yMax, 0, zMax);
    }
}
