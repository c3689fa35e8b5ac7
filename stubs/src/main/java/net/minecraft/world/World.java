// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a world: blocks in a map (air where unset), tile entities, entities, particles and drops recorded.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;

public class World implements IBlockAccess {
    /** Stand-in: block and tile storage, shared by a server world and its client twin. */
    private static final class Storage {
        final Map<BlockPos, IBlockState> blocks = new HashMap<>();
        final Map<BlockPos, TileEntity> tiles = new HashMap<>();
        int changes;
        int top;
    }

    /** Stand-in: one spawnParticle call. */
    public record Particle(EnumParticleTypes type, double x, double y, double z, double dx, double dy, double dz) {}

    public final boolean field_72995_K;
    public Random field_73012_v = new Random();
    public final WorldProvider field_73011_w = new WorldProvider();
    public final List<Entity> field_72996_f = new ArrayList<>();
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    /** Stand-in: particles spawned, in order. */
    public final List<Particle> particles = new ArrayList<>();
    /** Stand-in: stacks dropped by destroyBlock. */
    public final List<ItemStack> drops = new ArrayList<>();
    private final Storage _storage;

    /** Stand-in: a server world of the given dimension. */
    public World(int dimension) {
        field_72995_K = false;
        field_73011_w.setDimension(dimension);
        _storage = new Storage();
    }

    /** Stand-in: the client twin of a server world; it shares blocks and tile entities, not entities. */
    public World(World server) {
        field_72995_K = true;
        field_73011_w.setDimension(server.field_73011_w.getDimension());
        _storage = server._storage;
    }

    /** Stand-in: how many block changes the storage has seen. */
    public int changeCount() { return _storage.changes; }

    private static IBlockState air() { return Block.func_149729_e(0).func_176223_P(); }

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState s = _storage.blocks.get(pos);
        return s != null ? s : air();
    }

    @Override public boolean func_175623_d(BlockPos pos) { return func_180495_p(pos).func_177230_c().hasFlag('a'); }

    /**
     * Unlike Minecraft, this setter runs no neighbour updates, lighting or block callbacks. It
     * only stores the state (air removes the entry), invalidates an old tile entity and creates a
     * new one for a block that has one.
     */
    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        if (pos.func_177956_o() < 0 || pos.func_177956_o() >= 256) return false;
        IBlockState old = func_180495_p(pos);
        if (old == state) return false;
        Block ob = old.func_177230_c(), nb = state.func_177230_c();
        if (ob != nb && ob.hasFlag('t')) {
            TileEntity te = _storage.tiles.remove(pos);
            if (te != null) te.func_145843_s();
        }
        if (nb.hasFlag('a')) _storage.blocks.remove(pos);
        else {
            _storage.blocks.put(pos, state);
            _storage.top = Math.max(_storage.top, pos.func_177956_o());
        }
        if (nb.hasFlag('t') && func_175625_s(pos) == null) func_175690_a(pos, nb.createTileEntity(this, state));
        _storage.changes++;
        return true;
    }

    /**
     * Unlike Minecraft, no break effect plays and no item entities spawn. On the server side, one
     * stack of the block's own item, with its dropped metadata, is added to drops.
     */
    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        IBlockState s = func_180495_p(pos);
        Block b = s.func_177230_c();
        if (b.hasFlag('a')) return false;
        if (dropBlock && !field_72995_K) {
            ItemStack stack = new ItemStack(Item.func_150898_a(b), 1, b.func_180651_a(s));
            if (!stack.func_190926_b()) drops.add(stack);
        }
        return func_175656_a(pos, air());
    }

    @Override public TileEntity func_175625_s(BlockPos pos) { return _storage.tiles.get(pos); }

    public void func_175690_a(BlockPos pos, TileEntity te) {
        if (te == null || te.func_145837_r()) return;
        te.func_174878_a(pos);
        _storage.tiles.put(pos, te);
    }

    public BlockPos func_175672_r(BlockPos pos) {
        BlockPos p = new BlockPos(pos.func_177958_n(), Math.min(255, _storage.top + 1), pos.func_177952_p());
        for (; p.func_177956_o() > 0; p = p.func_177977_b()) {
            BlockPos below = p.func_177977_b();
            IBlockState s = func_180495_p(below);
            if (!s.func_177230_c().func_176205_b(this, below) && !s.func_177230_c().hasFlag('f')) break;
        }
        return p;
    }

    public boolean func_175678_i(BlockPos pos) {
        for (int y = Math.max(0, pos.func_177956_o()); y <= _storage.top; ++y) {
            BlockPos p = new BlockPos(pos.func_177958_n(), y, pos.func_177952_p());
            Block b = func_180495_p(p).func_177230_c();
            if (!(b.hasFlag('a') || b.hasFlag('g') || b.hasFlag('p') && !b.hasFlag('l'))) return false;
        }
        return true;
    }

    /**
     * Each call is recorded on either side and params are ignored, while in Minecraft only the
     * client draws particles.
     */
    public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double dx, double dy, double dz, int... params) {
        particles.add(new Particle(type, x, y, z, dx, dy, dz));
    }

    /**
     * Every entity is accepted here, while Minecraft can refuse one, for example when Forge's
     * EntityJoinWorldEvent is cancelled.
     */
    public boolean func_72838_d(Entity e) {
        e.field_70170_p = this;
        field_72996_f.add(e);
        if (e instanceof EntityPlayer) field_73010_i.add((EntityPlayer) e);
        return true;
    }

    public Entity func_73045_a(int id) {
        for (Entity e : field_72996_f) if (e.func_145782_y() == id) return e;
        return null;
    }

    public EntityPlayer func_72924_a(String name) {
        for (EntityPlayer p : field_73010_i) if (p.func_70005_c_().equals(name)) return p;
        return null;
    }
}
