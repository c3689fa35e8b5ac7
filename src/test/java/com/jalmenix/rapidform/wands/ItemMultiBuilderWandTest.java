package com.jalmenix.rapidform.wands;

import static org.junit.jupiter.api.Assertions.*;

import com.jalmenix.rapidform.ModTestBase;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

/**
 * The blueprint model wands, used on the grass floor of the start while facing south.
 */
class ItemMultiBuilderWandTest extends ModTestBase
{
	/**
	 * Where a blueprint's layers land when built facing south on the floor block (0, 63, 0) with its
	 * '_' marker at column startX below layer 0, one row past the last one: the top row is the
	 * farthest, the first column is on the player's left (east). Air symbols are left out.
	 */
	static Map<BlockPos, IBlockState> facingSouth(int startX, Map<Character, IBlockState> dictionary, String[]... layers)
	{
		Map<BlockPos, IBlockState> blocks = new HashMap<>();
		for (int y = 0; y < layers.length; y++)
			for (int z = 0; z < layers[y].length; z++)
				for (int x = 0; x < layers[y][z].length(); x++)
				{
					IBlockState state = dictionary.get(layers[y][z].charAt(x));
					if (state != null)
						blocks.put(new BlockPos(startX - x, 64 + y, layers[0].length - z), state);
				}
		return blocks;
	}

	@Test
	void castleWandBuildsTheChosenModelInFrontOfTheClickedBlock()
	{
		hold("castlewand2", "model", 1);
		Map<BlockPos, IBlockState> built = useOn(new BlockPos(0, 63, 0), EnumFacing.UP);

		// castleSmallBattlement.txt
		Map<Character, IBlockState> dictionary = Map.of('S', block("stonebrick", 0), 'H', block("stone_slab", 5));
		assertEquals(facingSouth(2, dictionary, new String[]{"SSSSS", "SSSSS"}, new String[]{"S.S.S", "HHHHH"}), built);
	}

	@Test
	void hilltownWandReadsItsModelWithTheSharedDictionary()
	{
		hold("hilltownwand");
		Map<BlockPos, IBlockState> built = useOn(new BlockPos(0, 63, 0), EnumFacing.UP);

		// hilltownArch2.txt, the first model: B and T come from hilltownDictionary.txt; the stairs (a, A) are only counted.
		Map<Character, IBlockState> dictionary = Map.of('B', block("brick_block", 0), 'T', block("stone_slab", 4));
		String[] walls = {"B..B", "B..B", "B..B"};
		Map<BlockPos, IBlockState> expected = facingSouth(2, dictionary, walls, walls, new String[]{"BaAB", "BaAB", "BaAB"},
				new String[]{"BBBB", "BBBB", "BBBB"}, new String[]{"TTTT", "TTTT", "TTTT"});
		assertEquals(expected.size() + 6, built.size());
		assertTrue(built.entrySet().containsAll(expected.entrySet()), built.toString());
		assertEquals(6, built.values().stream().filter(s -> s.func_177230_c() == Block.func_149684_b("minecraft:brick_stairs")).count());
	}
}
