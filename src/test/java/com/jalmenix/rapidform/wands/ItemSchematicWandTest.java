/*
 * Builds schematics/sample.schematic with the schematic wand and compares the map of placed blocks
 * with the model built by facingSouth. Three wands are tried: the registered one, one made on the
 * absolute path of a folder, and one on a folder that does not exist. The last must have no
 * tooltip, must survive use in the air and the drawing of the open screen, must build nothing, and
 * must give no crafting result with withBook.
 */
package com.jalmenix.rapidform.wands;

import static com.jalmenix.rapidform.wands.ItemMultiBuilderWandTest.facingSouth;
import static org.junit.jupiter.api.Assertions.*;

import com.jalmenix.rapidform.ModTestBase;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

/**
 * The schematic wand with run/schematics/sample.schematic, the only file there.
 */
class ItemSchematicWandTest extends ModTestBase
{
	/** 3x3x3, north row first: a cobblestone floor and a log, plank and glass storey with an opening on the south side, under a plank roof. */
	private static Map<BlockPos, IBlockState> sample()
	{
		Map<Character, IBlockState> dictionary = Map.of('C', block("cobblestone", 0), 'L', block("log", 0),
				'P', block("planks", 0), 'G', block("glass", 0));
		return facingSouth(1, dictionary, new String[]{"CCC", "C.C", "C.C"}, new String[]{"LPL", "G.G", "L.L"},
				new String[]{"PPP", "PPP", "PPP"});
	}

	@Test
	void schematicWandBuildsTheSampleInFrontOfTheClickedBlock()
	{
		hold("schematicwand");
		assertEquals(sample(), useOn(new BlockPos(0, 63, 0), EnumFacing.UP));
	}

	@Test
	void aFolderGivenByItsFullPathIsRead() throws Exception
	{
		// The sample is copied under a new name into the run directory, and the wand is made on
		// that directory's absolute path. A match shows the file is found through a full path.
		Files.copy(Paths.get("schematics/sample.schematic"), _runDir.resolve("fullpath.schematic"));
		_loader.give(_player, new ItemStack(new ItemSchematicWand(_runDir.toAbsolutePath().toString())));
		assertEquals(sample(), useOn(new BlockPos(0, 63, 0), EnumFacing.UP));
	}

	@Test
	void withNoSchematicFolderTheWandShowsNoModelAndBuildsNothing()
	{
		ItemStack wand = new ItemStack(new ItemSchematicWand("no-schematics"));
		_loader.give(_player, wand);
		assertEquals(List.of(), tooltip(wand));
		// Use in the air is expected to open a screen. It is then drawn with mouse 0,0 and partial
		// ticks 0 to check that an empty folder does not break it.
		use(null, null);
		Minecraft.func_71410_x().field_71462_r.func_73863_a(0, 0, 0);
		assertEquals(Map.of(), useOn(new BlockPos(0, 63, 0), EnumFacing.UP));

		// func_82787_a searches the recipes for the grid. func_190926_b being true means no recipe
		// accepts the wand.
		assertTrue(CraftingManager.func_77594_a().func_82787_a(withBook(wand), _world).func_190926_b());
	}
}
