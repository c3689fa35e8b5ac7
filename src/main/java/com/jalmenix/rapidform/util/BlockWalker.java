/*
 * Mutable cursor that moves a block position relative to a facing direction and tracks whether it
 * is on the lower half step of a block. The move and turn methods change the walker in place and
 * return it for chaining; up, down and the half-step methods return the new Y instead. getRow and
 * the getters compute positions without moving.
 */
package com.jalmenix.rapidform.util;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

public class BlockWalker {
    private BlockPos _pos;
    private EnumFacing _facing;
    /**
     * True on the bottom half step. upHalf and downHalf flip it, and move _pos only when they
     * cross a whole block.
     */
    private boolean _down;
    /**
     * Copies all three fields; every move reassigns _pos, so the copy and the original move
     * independently.
     */
    public BlockWalker(BlockWalker other) {
        this(other._pos, other._down, other._facing);
    }

    /**
     * Starts on the top half facing EAST, through the boolean constructor.
     */
    public BlockWalker(BlockPos current) {
        this(current, false);
    }
    public BlockWalker(BlockPos current, EnumFacing facing) {
        _pos = current; _down = false; _facing = facing;
    }
    public BlockWalker(BlockPos current, boolean down) { _pos = current; _down = down; _facing = EnumFacing.EAST; }
    public BlockWalker(BlockPos current, boolean down, EnumFacing facing) { _pos = current; _down = down; _facing = facing; }

    public BlockPos getPos() { return _pos; }

    public BlockWalker forward() { _pos = _pos.func_177972_a(_facing); return this; }
    public BlockWalker forward(int count) { _pos = _pos.func_177967_a(_facing, count); return this; }
    public BlockWalker strafeLeft() { return strafeLeft(1); }
    /**
     * Uses the same rotation as turnLeft but does not store it, so the walker moves sideways while
     * its facing stays the same.
     */
    public BlockWalker strafeLeft(int count) { _pos = _pos.func_177967_a(_facing.func_176735_f(), count); return this; }
    public BlockWalker strafeRight() { return strafeRight(1); }
    public BlockWalker strafeRight(int count) { _pos = _pos.func_177967_a(_facing.func_176746_e(), count); return this; }
    public BlockWalker turnLeft() { _facing = _facing.func_176735_f(); return this; }
    public BlockWalker turnRight() { _facing = _facing.func_176746_e(); return this; }
    public int up() { _pos = _pos.func_177984_a(); return _pos.func_177956_o(); }
    /**
     * From the bottom half it only clears the flag; from the top half it moves up a block and
     * stays on top. For example, y=10 bottom becomes 10 top, then 11 top.
     */
    public int upHalf() { if (_down) { _down = false; } else { _pos = _pos.func_177984_a(); } return _pos.func_177956_o(); }
    public int down() { _pos = _pos.func_177977_b(); return _pos.func_177956_o(); }
    /**
     * From the top half it only sets the flag; from the bottom half it moves down a block and
     * flips to top. For example, y=10 top becomes 10 bottom, then 9 top.
     */
    public int downHalf() { if (_down) { down(); } _down = !_down; return _pos.func_177956_o(); }
    public boolean isTop() { return !_down; }
    public boolean isBottom() { return _down; }

    public int getX() { return _pos.func_177958_n(); }
    public int getY() { return _pos.func_177956_o(); }
    public int getZ() { return _pos.func_177952_p(); }

    public BlockPos getUp() { return _pos.func_177984_a(); }
    public BlockPos getDown() { return _pos.func_177977_b(); }

    /**
     * Returns left+1+right positions, ordered from farthest left to farthest right, with the
     * current position at index left. For example, left 2 and right 1 give [2 left, 1 left, pos, 1
     * right]. Both counts must be zero or more.
     */
    public BlockPos[] getRow(int left, int right) {
        BlockPos[] result = new BlockPos[left + 1 + right];
        int idx = 0;
        EnumFacing leftFacing = _facing.func_176735_f();
        for (int i = left; i > 0; --i) {
            result[idx] = _pos.func_177967_a(leftFacing, i);
            ++idx;
        }
        result[idx] = _pos;
        ++idx;
        EnumFacing rightFacing = _facing.func_176746_e();
        for (int i = 1; i <= right; ++i) {
            result[idx] = _pos.func_177967_a(rightFacing, i);
            ++idx;
        }
        return result;
    }

    public EnumFacing getFacingLeft() { return _facing.func_176735_f(); }
    public EnumFacing getFacingRight() { return _facing.func_176746_e(); }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("BlockWalker{");
        sb.append("_pos=").append(_pos);
        sb.append(", _facing=").append(_facing);
        sb.append(", _down=").append(_down);
        sb.append('}');
        return sb.toString();
    }
}
