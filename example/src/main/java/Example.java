/*
 * Drives one scripted use of the mod through the host Loader: lays a square of one block state,
 * adds a player holding the cube wand, right-clicks the centre block's top face and ticks. It then
 * compares snapshots of a box around the square taken before and after, and prints the count of
 * changed positions for each new block's registry name.
 */
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * The host's part in one use of the mod: load it as Forge does, make a small world with one player,
 * use the cube wand on a block, tick until the world is quiet and print what changed.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        Loader loader = Loader.load(Class.forName("com.jalmenix.rapidform.RapidForm"), new File("."), Side.CLIENT);
        loader.startServer();
        World world = loader.getServerWorld();
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) {
                // The square covers x and z from -8 to 8, which is 17 by 17 = 289 positions at
                // height 63, each given the same state; the clicked block (0, 63, 0) is its
                // centre.
                world.func_175656_a(new BlockPos(x, 63, z), Blocks.field_150349_c.func_176223_P());
            }
        }
        EntityPlayerMP player = loader.addPlayer("Steve", new BlockPos(0, 64, -4));
        loader.give(player, new ItemStack(GameRegistry.getItem("cubewand")));

        Map<BlockPos, IBlockState> before = snapshot(world);
        loader.rightClick(player, new BlockPos(0, 63, 0), EnumFacing.UP);
        // The returned tick count is only printed; the diff below is taken once ticking stops.
        int ticks = loader.tickUntilQuiet(40, 2000);

        // A TreeMap keeps the printed block names in sorted order.
        Map<String, Integer> placed = new TreeMap<>();
        for (Map.Entry<BlockPos, IBlockState> e : snapshot(world).entrySet()) {
            // Both snapshots hold the same 15625 keys, so before.get never returns null here; any
            // state difference counts, including a changed property on the same block.
            if (!e.getValue().equals(before.get(e.getKey()))) {
                // The block of the new state is counted, so a cleared position counts under
                // whatever block replaced it.
                placed.merge(e.getValue().func_177230_c().getRegistryName().toString(), 1, Integer::sum);
            }
        }
        System.out.println("cubewand used on (0, 63, 0); " + ticks + " ticks later the world changed:");
        placed.forEach((name, count) -> System.out.println("  " + count + " x " + name));
    }

    private static Map<BlockPos, IBlockState> snapshot(World world) {
        Map<BlockPos, IBlockState> blocks = new HashMap<>();
        // The box is 25 by 25 by 25 (x and z from -12 to 12, y from 56 to 80), so changes outside
        // it are never counted.
        for (int x = -12; x <= 12; x++) {
            for (int y = 56; y <= 80; y++) {
                for (int z = -12; z <= 12; z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    blocks.put(pos, world.func_180495_p(pos));
                }
            }
        }
        return blocks;
    }
}
