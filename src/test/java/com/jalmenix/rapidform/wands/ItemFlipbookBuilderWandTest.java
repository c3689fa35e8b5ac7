package com.jalmenix.rapidform.wands;

import static org.junit.jupiter.api.Assertions.*;

import com.jalmenix.rapidform.ModTestBase;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

/**
 * The dwarven post wand: a top, a middle and a base blueprint, one chosen per layer.
 */
class ItemFlipbookBuilderWandTest extends ModTestBase
{
	private static final IBlockState OBSIDIAN = block("obsidian", 0);
	private static final IBlockState CHISELED = block("stonebrick", 3);
	private static final IBlockState GLOWSTONE = block("glowstone", 0);
	private static final IBlockState NETHERRACK = block("netherrack", 0);

	@Test
	void postStacksItsLayersWithTheLastOneAtTheBottom()
	{
		hold("mediumdwarvenpostwand");
		use(new BlockPos(0, 63, 0), EnumFacing.UP);
		settle();

		// Centre column: base (glowstone square, 3 high), middle (glowstone triple, 3), top (glowstone, 2).
		IBlockState[] column = {OBSIDIAN, CHISELED, CHISELED, CHISELED, CHISELED, CHISELED, GLOWSTONE, GLOWSTONE, block("air", 0)};
		for (int i = 0; i < column.length; i++)
			assertEquals(column[i], state(0, 64 + i, 0), "y " + (64 + i));
		assertEquals(GLOWSTONE, state(1, 65, 1));

		// The netherrack top and the netherrack square base change only those parts.
		hold("mediumdwarvenpostwand", "layer0", 1, "layer1", 0, "layer2", 2);
		use(new BlockPos(8, 63, 0), EnumFacing.UP);
		settle();
		assertEquals(OBSIDIAN, state(8, 64, 0));
		assertEquals(NETHERRACK, state(9, 65, 1));
		assertEquals(CHISELED, state(8, 68, 0));
		assertEquals(GLOWSTONE, state(8, 68, 1));
		assertEquals(NETHERRACK, state(8, 70, 0));
		assertEquals(NETHERRACK, state(8, 71, 0));
	}
}
