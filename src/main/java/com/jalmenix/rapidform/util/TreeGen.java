/*
 * Grows one tree of a chosen kind at a position: generateTree maps the TREE_TYPE to a newly built
 * world generator and then runs it with the Random taken from the world. The MIXED types choose at
 * random between a normal and a large generator, and the jungle types go through makeJungle, which
 * builds its own jungle log and leaf states.
 */
package com.jalmenix.rapidform.util;

import java.util.Random;

import net.minecraft.block.BlockLeaves;
import net.minecraft.block.BlockOldLeaf;
import net.minecraft.block.BlockOldLog;
import net.minecraft.block.BlockPlanks;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenBigTree;
import net.minecraft.world.gen.feature.WorldGenBirchTree;
import net.minecraft.world.gen.feature.WorldGenCanopyTree;
import net.minecraft.world.gen.feature.WorldGenMegaJungle;
import net.minecraft.world.gen.feature.WorldGenMegaPineTree;
import net.minecraft.world.gen.feature.WorldGenSavannaTree;
import net.minecraft.world.gen.feature.WorldGenTaiga2;
import net.minecraft.world.gen.feature.WorldGenTrees;
import net.minecraft.world.gen.feature.WorldGenerator;

public class TreeGen {

	public static enum TREE_TYPE {
		ACACIA,
		BIRCH,
		DARK_OAK,
		SMALL_JUNGLE,
		MIXED_JUNGLE,
		LARGE_JUNGLE,
		SPRUCE,
		MIXED_SPRUCE,
		MEGA_SPRUCE,
		OAK,
		MIXED_OAK,
		LARGE_OAK
	}
	
	public static void generateTree(World world, BlockPos pos, TREE_TYPE type) {
		Random rand = world.field_73012_v;
		WorldGenerator generator= null;
		switch (type) {
		case ACACIA:
			generator = new WorldGenSavannaTree(true);
			break;
		case BIRCH:
			generator = new WorldGenBirchTree(true, false);
			break;
		case DARK_OAK:
			generator = new WorldGenCanopyTree(true);
			break;
		case SMALL_JUNGLE:
			generator = makeJungle(false, false);
			break;
		case MIXED_JUNGLE:
			generator = makeJungle(false, true);
			break;
		case LARGE_JUNGLE:
			generator = makeJungle(true, false);
			break;
		case SPRUCE:
			generator = new WorldGenTaiga2(true);
			break;
		case MIXED_SPRUCE:
			// nextInt(10) gives 0 to 9, so nine times in ten an ordinary WorldGenTaiga2 is used,
			// and only a 0 falls through to the MEGA_SPRUCE generator.
			if (rand.nextInt(10) > 0) {
				generator = new WorldGenTaiga2(true);
				break;
			}
			// Fall through
		case MEGA_SPRUCE:
			generator = new WorldGenMegaPineTree(true, true);
			break;
		case OAK:
			generator = new WorldGenTrees(true);
			break;
		case MIXED_OAK:
			// Uses the same nine-in-ten split as MIXED_SPRUCE, where a 0 falls through to the
			// LARGE_OAK generator.
			if (rand.nextInt(10) > 0) {
				generator = new WorldGenTrees(true);
				break;
			}
			// Fall through
		case LARGE_OAK:
			generator = new WorldGenBigTree(true);
			break;
		}
		
		// Every enum value assigns a generator in the switch above, so generator is set by the
		// time it is run.
		generator.func_180709_b(world, rand, pos);
	}

	private static WorldGenerator makeJungle(boolean large, boolean mixed) {
		IBlockState blockLog = Blocks.field_150364_r.func_176223_P().func_177226_a(BlockOldLog.field_176301_b, BlockPlanks.EnumType.JUNGLE);
		IBlockState blockLeaves = Blocks.field_150362_t.func_176223_P().func_177226_a(BlockOldLeaf.field_176239_P, BlockPlanks.EnumType.JUNGLE).func_177226_a(BlockLeaves.field_176236_b, Boolean.valueOf(false));
		// This is a separate new Random rather than the world's, so these rolls do not draw from
		// the Random used in generateTree.
		Random rand = new Random();
		// && binds tighter than ||, so large always gives the mega tree, and mixed gives it only
		// when nextInt(10) is 0, one time in ten.
		if (large || mixed && rand.nextInt(10) == 0) {
			return new WorldGenMegaJungle(true, 10, 20, blockLog, blockLeaves);
		} else {
			// The second argument is 4 + nextInt(7), a value from 4 to 10.
			return new WorldGenTrees(true, 4 + rand.nextInt(7), blockLog, blockLeaves, true);
		}
	}

}
