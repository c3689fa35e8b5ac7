package com.jalmenix.rapidform.wands;

import static org.junit.jupiter.api.Assertions.*;

import com.jalmenix.rapidform.ModTestBase;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

/**
 * The village wand: a building of a type, read with that type's dictionary.
 */
class ItemVillageWandTest extends ModTestBase
{
	@Test
	void villageWandBuildsTheBuildingInTheMaterialsOfItsType()
	{
		// hutA: a 5x4 floor (F) under walls (W) with corner posts (C).
		hold("villagewand", "type", 0, "building", 4);
		use(new BlockPos(0, 63, 0), EnumFacing.UP);
		hold("villagewand", "type", 1, "building", 4);
		use(new BlockPos(8, 63, 0), EnumFacing.UP);
		settle();

		assertEquals(block("cobblestone", 0), state(0, 64, 1));
		assertEquals(block("planks", 0), state(0, 65, 4));
		assertEquals(block("log", 0), state(2, 65, 4));
		assertEquals(block("sandstone", 0), state(8, 64, 1));
		assertEquals(block("sandstone", 2), state(8, 65, 4));
		assertEquals(block("sandstone", 1), state(10, 65, 4));
	}
}
