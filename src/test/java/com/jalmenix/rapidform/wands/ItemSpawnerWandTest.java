/*
 * Checks the mob spawner that the spawner wand places above the clicked block by reading the tile
 * entity's saved NBT. spawnerAbove clicks the ground top at x, asserts a spawner now stands at y
 * 64, and writes its tile entity into a fresh compound for the asserts.
 */
package com.jalmenix.rapidform.wands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.jalmenix.rapidform.ModTestBase;

import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

class ItemSpawnerWandTest extends ModTestBase
{
	private NBTTagCompound spawnerAbove(int x)
	{
		use(new BlockPos(x, 63, 0), EnumFacing.UP);
		assertEquals(Blocks.field_150474_ac, state(x, 64, 0).func_177230_c());
		return _world.func_175625_s(new BlockPos(x, 64, 0)).func_189515_b(new NBTTagCompound());
	}

	@Test
	void placesASpawnerHoldingTheChosenSettings()
	{
		// min delay 20, several endermen
		hold("spawnerwand", "minSpawnDelay", 0, "weight1", 3, "type1", 6);
		NBTTagCompound tile = spawnerAbove(0);
		// Only the min delay and the first weight and type are held. The 800 max delay, 16 player
		// range and 4 per spawn are what the wand writes for the settings left unset.
		assertEquals(20, tile.func_74765_d("MinSpawnDelay"));
		assertEquals(800, tile.func_74765_d("MaxSpawnDelay"));
		assertEquals(16, tile.func_74765_d("RequiredPlayerRange"));
		assertEquals(4, tile.func_74765_d("SpawnCount"));
		// NBT type 10 is compound. The list must hold 3 entries, the first of weight 4 whose
		// entity is an Enderman at 40 health, and SpawnData must name the Enderman too.
		NBTTagList potentials = tile.func_150295_c("SpawnPotentials", 10);
		assertEquals(3, potentials.func_74745_c());
		assertEquals(4, potentials.func_150305_b(0).func_74762_e("Weight"));
		NBTTagCompound enderman = potentials.func_150305_b(0).func_74775_l("Entity");
		assertEquals("Enderman", enderman.func_74779_i("id"));
		assertEquals(40.0f, enderman.func_74760_g("Health"));
		assertEquals("Enderman", tile.func_74775_l("SpawnData").func_74779_i("id"));
	}

	@Test
	void withNoWeightTheSpawnerHasNoPotentialsAndNoSpawnData()
	{
		// With no weight chosen, the potentials list is empty and SpawnData is absent, not just
		// empty.
		hold("spawnerwand");
		NBTTagCompound tile = spawnerAbove(3);
		assertEquals(0, tile.func_150295_c("SpawnPotentials", 10).func_74745_c());
		assertFalse(tile.func_74764_b("SpawnData"));
	}
}
