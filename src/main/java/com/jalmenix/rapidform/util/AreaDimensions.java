/*
 * Immutable value holding five ints named left, right, up, down and depth, set once by the
 * constructor and read back through getters.
 */
package com.jalmenix.rapidform.util;

public class AreaDimensions {
	private final int _up;
	private final int _down;
	private final int _left;
	private final int _right;
	private final int _depth;

	/**
	 * Arguments come in the order left, right, up, down, depth, which is not the field order.
	 */
	public AreaDimensions(int left, int right, int up, int down, int depth) {
		_left = left;
		_right = right;
		_up = up;
		_down = down;
		_depth = depth;
	}

	public int getLeft() {
		return _left;
	}

	public int getRight() {
		return _right;
	}

	public int getUp() {
		return _up;
	}

	public int getDown() {
		return _down;
	}

	public int getDepth() {
		return _depth;
	}
}
