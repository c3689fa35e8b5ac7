// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a plain tree: a trunk of logs (1 or 2 wide) and a round crown of leaves.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLeaves;
import net.minecraft.block.BlockPlanks;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class WorldGenAbstractTree extends WorldGenerator {
    private final IBlockState _wood, _leaves;
    private final int _height, _extra, _trunk, _radius;

    protected WorldGenAbstractTree(IBlockState wood, IBlockState leaves, int height, int extra, int trunk, int radius) {
        _wood = wood; _leaves = leaves; _height = height; _extra = extra; _trunk = trunk; _radius = radius;
    }

    /** Stand-in: the log or leaves state (not decaying) of a wood type. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected static IBlockState wood(String block, BlockPlanks.EnumType type) {
        Block b = Block.func_149684_b(block);
        IBlockState s = b.func_176223_P().func_177226_a((IProperty) b.func_176194_O().func_185920_a("variant"), type);
        return b instanceof BlockLeaves ? s.func_177226_a(BlockLeaves.field_176236_b, false) : s;
    }

    private static boolean free(World world, BlockPos p) {
        Block b = world.func_180495_p(p).func_177230_c();
        return world.func_175623_d(p) || b.func_176200_f(world, p) || b.hasFlag('f');
    }

    /**
     * Every subclass grows the same shape here: a square trunk and a leaf crown over its top four
     * layers. Minecraft's generators each have their own shape and check that the ground below can
     * hold the tree, which this stub skips.
     */
    @Override
    public boolean func_180709_b(World world, Random rand, BlockPos pos) {
        int height = _height + (_extra > 0 ? rand.nextInt(_extra) : 0);
        if (pos.func_177956_o() < 1 || pos.func_177956_o() + height + 1 > 255) return false;
        for (int y = 0; y < height; ++y)
            for (int x = 0; x < _trunk; ++x)
                for (int z = 0; z < _trunk; ++z) if (!free(world, pos.func_177982_a(x, y, z))) return false;
        for (int y = height - 3; y <= height; ++y) {
            int r = y >= height - 1 ? _radius - 1 : _radius;
            for (int x = -r; x < r + _trunk; ++x)
                for (int z = -r; z < r + _trunk; ++z) {
                    boolean corner = (x == -r || x == r + _trunk - 1) && (z == -r || z == r + _trunk - 1);
                    BlockPos p = pos.func_177982_a(x, y, z);
                    if (!(corner && r > 0) && free(world, p)) func_175903_a(world, p, _leaves);
                }
        }
        for (int y = 0; y < height; ++y)
            for (int x = 0; x < _trunk; ++x)
                for (int z = 0; z < _trunk; ++z) func_175903_a(world, pos.func_177982_a(x, y, z), _wood);
        return true;
    }
}
