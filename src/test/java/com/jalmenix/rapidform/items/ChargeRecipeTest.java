/*
 * Tests the charge recipe, which lowers a survival wand's damage by the configured value of each
 * charging item in the grid with it and refuses any other contents.
 */
package com.jalmenix.rapidform.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalmenix.rapidform.ModTestBase;

import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.junit.jupiter.api.Test;

class ChargeRecipeTest extends ModTestBase
{
	private ItemStack craft(ItemStack... grid)
	{
		InventoryCrafting inv = new InventoryCrafting(null, 3, 3);
		for (int i = 0; i < grid.length; i++)
		{
			inv.func_70299_a(i, grid[i]);
		}
		return CraftingManager.func_77594_a().func_82787_a(inv, _world);
	}

	private ItemStack usedWand()
	{
		// Damage 500 out of a capacity of 1000, so 500 charge is used.
		return new ItemStack(GameRegistry.getItem("survivalextrudewand"), 1, 500);
	}

	@Test
	void coalRestoresItsChargeToAUsedSurvivalWand()
	{
		ItemStack result = craft(usedWand(), new ItemStack(Items.field_151044_h));
		assertEquals(GameRegistry.getItem("survivalextrudewand"), result.func_77973_b());
		// Coal's default value of 10 takes the damage from 500 to 490.
		assertEquals(490, result.func_77952_i());
	}

	@Test
	void eachChargingItemAddsItsOwnAmount()
	{
		// The four items add 10 + 100 + 150 + 100 = 360, which leaves damage 140.
		ItemStack result = craft(usedWand(), new ItemStack(Items.field_151044_h, 1, 1), new ItemStack(Items.field_151137_ax),
				new ItemStack(Items.field_151114_aO), new ItemStack(Items.field_151166_bC));
		assertEquals(500 - 10 - 100 - 150 - 100, result.func_77952_i());
	}

	@Test
	void anythingElseInTheGridRefuses()
	{
		// An extra non-charging item, a missing wand or two wands each yield an empty stack.
		assertTrue(craft(usedWand(), new ItemStack(Items.field_151044_h), new ItemStack(Items.field_151055_y)).func_190926_b());
		assertTrue(craft(new ItemStack(Items.field_151044_h)).func_190926_b());
		assertTrue(craft(usedWand(), usedWand(), new ItemStack(Items.field_151044_h)).func_190926_b());
	}
}
