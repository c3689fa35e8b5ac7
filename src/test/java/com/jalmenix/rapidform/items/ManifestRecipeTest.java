/*
 * Crafts a schematic wand together with a book and checks the result. The output book's title and
 * joined page text must name the sample schematic's blocks with their counts, and the wand must
 * stay in the grid. A schematic folder holding an unreadable file must give no output at all.
 */
package com.jalmenix.rapidform.items;

import static org.junit.jupiter.api.Assertions.*;

import com.jalmenix.rapidform.ModTestBase;

import com.jalmenix.rapidform.wands.ItemSchematicWand;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.junit.jupiter.api.Test;

/**
 * The manifest recipe with the sample schematic of run/schematics.
 */
class ManifestRecipeTest extends ModTestBase
{
	/**
	 * Builds one expected manifest line from the named vanilla block and a count: the text of a
	 * stack of that block, then " - ", then the count, as in the line for cobblestone with 7.
	 */
	private static String count(String block, int count)
	{
		return new ItemStack(Block.func_149684_b("minecraft:" + block)).func_82833_r() + " - " + count;
	}

	@Test
	void schematicWandAndBookGiveABookListingTheSchematicsBlocksAndKeepTheWand()
	{
		InventoryCrafting grid = withBook(new ItemStack(GameRegistry.getItem("schematicwand")));

		ItemStack book = CraftingManager.func_77594_a().func_82787_a(grid, _world);
		assertEquals(Items.field_151164_bB, book.func_77973_b());
		NBTTagCompound nbt = book.func_77978_p();
		assertEquals("sample", nbt.func_74779_i("title"));
		// Tag type 8 is the NBT string type, so each page is read as a string. The pages are
		// joined before searching, so a line is found whichever page it sits on.
		NBTTagList pages = nbt.func_150295_c("pages", 8);
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < pages.func_74745_c(); i++)
			text.append(pages.func_150307_f(i));
		for (String line : new String[]{count("cobblestone", 7), count("log", 4), count("planks", 10), count("glass", 2)})
			assertTrue(text.toString().contains(line), line + " in " + text);

		// After crafting, the remaining items must keep the wand in slot 0 and leave slot 4 empty.
		NonNullList<ItemStack> left = CraftingManager.func_77594_a().func_180303_b(grid, _world);
		assertEquals(GameRegistry.getItem("schematicwand"), left.get(0).func_77973_b());
		assertTrue(left.get(4).func_190926_b());
	}

	@Test
	void aSchematicThatCannotBeReadIsRefused() throws Exception
	{
		Path folder = Files.createDirectories(_runDir.resolve("schematics"));
		// Three bytes are not a readable schematic. The wand is pointed at this folder by a path
		// relative to the working directory, and crafting must then give an empty stack.
		Files.write(folder.resolve("broken.schematic"), new byte[] { 1, 2, 3 });
		ItemStack wand = new ItemStack(new ItemSchematicWand(Paths.get("").toAbsolutePath().relativize(folder).toString()));

		assertTrue(CraftingManager.func_77594_a().func_82787_a(withBook(wand), _world).func_190926_b());
	}
}
