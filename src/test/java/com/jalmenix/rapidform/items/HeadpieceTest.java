/*
 * Tests the shaped recipes for the three headpieces and for the three survival wands built from
 * them. Each test fills a crafting grid from a nine-symbol pattern and compares the crafted item.
 */
package com.jalmenix.rapidform.items;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalmenix.rapidform.ModTestBase;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.junit.jupiter.api.Test;

class HeadpieceTest extends ModTestBase
{
	/** The item crafted from a 3x3 grid given as nine symbols, each bound to an item, block or stack. */
	private Item craft(String grid, Object... keys)
	{
		InventoryCrafting inv = new InventoryCrafting(null, 3, 3);
		// Slots are filled row by row, and slot i takes the symbol at position i; a symbol with no
		// binding, such as '.', leaves its slot empty.
		for (int i = 0; i < 9; i++)
		{
			for (int k = 0; k < keys.length; k += 2)
			{
				Object o = keys[k + 1];
				// keys[k] is a boxed Character, and charAt is boxed to Character for equals, so
				// the match works; a key given as a String would never match.
				if (keys[k].equals(grid.charAt(i)))
				{
					// Blocks and items become one-count stacks, while a stack is placed as given
					// and keeps metadata such as the 15 in the survival extrude pattern.
					inv.func_70299_a(i, o instanceof Block ? new ItemStack((Block) o) : o instanceof Item ? new ItemStack((Item) o) : (ItemStack) o);
				}
			}
		}
		// A grid that matches no recipe yields an empty stack, whose item then fails the
		// comparison.
		return CraftingManager.func_77594_a().func_82787_a(inv, _world).func_77973_b();
	}

	private static Item item(String name)
	{
		return GameRegistry.getItem(name);
	}

	@Test
	void headpiecesAndTheSurvivalWandsAreCraftedFromTheirPatterns()
	{
		assertEquals(item("basicstructuresheadpiece"), craft("SBSGFDXLX", 'S', Blocks.field_150476_ad, 'B', Blocks.field_150336_V,
				'G', Blocks.field_150359_w, 'F', Blocks.field_150460_al, 'D', Items.field_179570_aq, 'X', Blocks.field_150417_aV, 'L', Blocks.field_150368_y));
		assertEquals(item("breakerheadpiece"), craft("ECESPX.D.", 'E', Items.field_151070_bp, 'C', Items.field_151132_bS,
				'S', Items.field_151011_C, 'P', Items.field_151046_w, 'X', Items.field_151036_c, 'D', Blocks.field_150409_cd));
		assertEquals(item("survivalextrudeheadpiece"), craft("ECEBPBDOD", 'E', Items.field_151070_bp, 'C', Items.field_151132_bS,
				'B', new ItemStack(Items.field_151100_aR, 1, 15), 'P', Blocks.field_150331_J, 'D', Items.field_151045_i, 'O', Blocks.field_150343_Z));
		// The wand pattern puts H at top right, S in the centre and P at bottom left, one diagonal
		// line.
		assertEquals(item("basicstructureswand"), craft("..H.S.P..", 'H', item("basicstructuresheadpiece"), 'S', Items.field_151055_y, 'P', Blocks.field_150451_bX));
		assertEquals(item("breakerwand"), craft("..H.S.P..", 'H', item("breakerheadpiece"), 'S', Items.field_151103_aS, 'P', Blocks.field_150451_bX));
		assertEquals(item("survivalextrudewand"), craft("..H.S.P..", 'H', item("survivalextrudeheadpiece"), 'S', Items.field_151055_y, 'P', Blocks.field_150451_bX));
	}
}
