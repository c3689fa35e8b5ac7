/*
 * Describes one blueprint layer as rows of text, built row by row, read by row and column, and
 * written out as plain or rotated text.
 */
package com.jalmenix.rapidform.blueprint;

import java.util.List;

/**
 * One layer in a blueprint file.
 */
public interface ILayer {
    public void addRow(String row);
    public String get(int row, int col);

    public void toText(final StringBuilder builder, int level);

    public void toRotatedText(final StringBuilder builder, int level);

    public List<String> getRows();
}
