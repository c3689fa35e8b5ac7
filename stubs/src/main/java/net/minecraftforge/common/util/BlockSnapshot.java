// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a captured block (state and tile-entity NBT) that can be put back.
package net.minecraftforge.common.util;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockSnapshot {
    private final World _world;
    private final BlockPos _pos;
    private final IBlockState _state;
    private final NBTTagCompound _nbt;
    private final int _flag;

    public BlockSnapshot(World world, BlockPos pos, IBlockState state, NBTTagCompound nbt, int flag) {
        _world = world; _pos = pos; _state = state; _nbt = nbt; _flag = flag;
    }

    public BlockSnapshot(World world, BlockPos pos, IBlockState state) { this(world, pos, state, capture(world, pos), 3); }

    private static NBTTagCompound capture(World world, BlockPos pos) {
        TileEntity te = world.func_175625_s(pos);
        return te == null ? null : te.func_189515_b(new NBTTagCompound());
    }

    public static BlockSnapshot getBlockSnapshot(World world, BlockPos pos) { return new BlockSnapshot(world, pos, world.func_180495_p(pos)); }
    public static BlockSnapshot getBlockSnapshot(World world, BlockPos pos, int flag) {
        return new BlockSnapshot(world, pos, world.func_180495_p(pos), capture(world, pos), flag);
    }

    public World getWorld() { return _world; }
    public BlockPos getPos() { return _pos; }
    public IBlockState getReplacedBlock() { return _state; }
    public IBlockState getCurrentBlock() { return _world.func_180495_p(_pos); }
    public NBTTagCompound getNbt() { return _nbt; }
    public int getFlag() { return _flag; }

    public boolean restore() { return restore(false); }
    public boolean restore(boolean force) { return restore(force, true); }

    public boolean restore(boolean force, boolean notifyNeighbors) {
        IBlockState current = getCurrentBlock();
        if (current.func_177230_c() != _state.func_177230_c() || current.func_177230_c().func_176201_c(current) != _state.func_177230_c().func_176201_c(_state)) {
            if (!force) return false;
        }
        _world.func_180501_a(_pos, _state, notifyNeighbors ? _flag | 1 : _flag);
        if (_nbt != null) {
            TileEntity te = _world.func_175625_s(_pos);
            if (te != null) te.func_145839_a(_nbt);
        }
        return true;
    }

    @Override public String toString() { return "BlockSnapshot[Pos: " + _pos + ", State: " + _state + ", NBT: " + _nbt + "]"; }
}
