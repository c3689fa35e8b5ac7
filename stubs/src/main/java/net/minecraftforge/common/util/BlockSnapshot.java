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

    private BlockSnapshot(World world, BlockPos pos) {
        _world = world; _pos = pos; _state = world.func_180495_p(pos);
        TileEntity te = world.func_175625_s(pos);
        _nbt = te == null ? null : te.func_189515_b(new NBTTagCompound());
    }

    public static BlockSnapshot getBlockSnapshot(World world, BlockPos pos) { return new BlockSnapshot(world, pos); }

    public BlockPos getPos() { return _pos; }

    public boolean restore(boolean force) {
        IBlockState current = _world.func_180495_p(_pos);
        if (current.func_177230_c() != _state.func_177230_c() || current.func_177230_c().func_176201_c(current) != _state.func_177230_c().func_176201_c(_state)) {
            if (!force) return false;
        }
        // This goes through the stub world's setter, so no neighbour updates follow, unlike
        // Forge's restore.
        _world.func_175656_a(_pos, _state);
        if (_nbt != null) {
            TileEntity te = _world.func_175625_s(_pos);
            if (te != null) te.func_145839_a(_nbt);
        }
        return true;
    }

    @Override public String toString() { return "BlockSnapshot[Pos: " + _pos + ", State: " + _state + ", NBT: " + _nbt + "]"; }
}
