/*
 * Builds small scenes on the start floor and uses the terrain and area wands on them. Each test
 * compares the map useOn returns, or the world states afterwards, with the expected positions and
 * states. The constant states and the all and at helpers keep these expected maps short. The
 * survival extrude and breaker tests also check the charge spent as read from the wand stack, and
 * the breaker test checks drops and client particles.
 */
package com.jalmenix.rapidform.wands;

import static org.junit.jupiter.api.Assertions.*;

import com.jalmenix.rapidform.ModTestBase;
import com.jalmenix.rapidform.util.BlockDictionary;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;

/**
 * The terrain and area wands, each used on a small world built on the start's floor.
 */
class ItemBlockWandTest extends ModTestBase
{
	private static final IBlockState AIR = Blocks.field_150350_a.func_176223_P();
	private static final IBlockState GRASS = Blocks.field_150349_c.func_176223_P();
	private static final IBlockState DIRT = Blocks.field_150346_d.func_176223_P();
	private static final IBlockState STONE = Blocks.field_150348_b.func_176223_P();
	private static final IBlockState WATER = Blocks.field_150355_j.func_176223_P();
	private static final IBlockState COBBLE = Blocks.field_150347_e.func_176223_P();
	private static final IBlockState BRICKS = Blocks.field_150417_aV.func_176223_P();

	/**
	 * Maps every given position to the same state; a repeated position is stored only once.
	 */
	private static Map<BlockPos, IBlockState> all(IBlockState state, BlockPos... positions)
	{
		Map<BlockPos, IBlockState> map = new HashMap<>();
		for (BlockPos pos : positions)
		{
			map.put(pos, state);
		}
		return map;
	}

	private static BlockPos at(int x, int y, int z)
	{
		return new BlockPos(x, y, z);
	}

	@Test
	void clearTerrainWandClearsWhatStandsOnTheSurfaceWithinItsRadius()
	{
		fill(at(1, 64, 1), at(1, 66, 1), COBBLE);
		_world.func_175656_a(at(-1, 64, 0), DIRT);
		_world.func_175656_a(at(3, 64, 0), COBBLE);
		hold("clearterrainwand", "radius", 1, "shape", 0);

		// Only the three cobblestone blocks of the column become air. The dirt beside the click
		// stays, and the cobblestone at x 3 lies beyond radius 1.
		assertEquals(all(AIR, at(1, 64, 1), at(1, 65, 1), at(1, 66, 1)), useOn(at(0, 63, 0), EnumFacing.UP));
	}

	@Test
	void flattenTerrainWandLevelsTheHillToTheClickedHeight()
	{
		fill(at(0, 64, -1), at(2, 64, 1), DIRT);
		_world.func_175656_a(at(1, 65, 0), GRASS);
		hold("flattenterrainwand", "radius", 2, "shape", 0);
		Map<BlockPos, IBlockState> flat = useOn(at(-2, 63, 0), EnumFacing.UP);

		for (int z = -1; z <= 1; z++)
		{
			assertEquals(AIR, state(0, 64, z));
			assertEquals(AIR, state(1, 64, z));
			assertEquals(DIRT, state(2, 64, z));
			assertEquals(DIRT, state(0, 63, z));
		}
		assertEquals(AIR, state(1, 65, 0));
		assertEquals(GRASS, state(1, 63, 0));
		assertEquals(DIRT, state(1, 63, 1));
		// The 12 counts every entry useOn reports, not only the positions asserted above; the map
		// is printed on failure.
		assertEquals(12, flat.size(), flat.toString());
	}

	@Test
	void removeWaterWandEmptiesThePondBesideTheClickedShore()
	{
		// The water fills x 0..2, y 61..63, z 0..2, which is 3 x 3 x 3 = 27 blocks, exactly the
		// count removed. The lone water at (-3, 63, 0) is therefore left in place.
		fill(at(-1, 60, -1), at(3, 62, 3), STONE);
		fill(at(0, 61, 0), at(2, 63, 2), WATER);
		// A separate pond two blocks behind the shore.
		_world.func_175656_a(at(-3, 62, 0), STONE);
		_world.func_175656_a(at(-3, 63, 0), WATER);
		hold("removewaterwand", "radius", 3, "shape", 0);
		Map<BlockPos, IBlockState> removed = useOn(at(-1, 63, 0), EnumFacing.UP);

		assertEquals(27, removed.size());
		assertTrue(removed.values().stream().allMatch(AIR::equals));
	}

	@Test
	void moveWandMovesTheNonSurfaceBlocksAlongTheClickedFace()
	{
		fill(at(-1, 64, 0), at(2, 64, 0), COBBLE);
		hold("movewand", "distance", 1, "radius", 0, "shape", 0, "match", 2);
		// Three of the four cobblestone blocks, x -1 to 1, leave y 64 and reappear at y 66; the
		// block at x 2 does not appear in the result.
		Map<BlockPos, IBlockState> moved = useOn(at(0, 64, 0), EnumFacing.UP);

		Map<BlockPos, IBlockState> expected = all(AIR, at(-1, 64, 0), at(0, 64, 0), at(1, 64, 0));
		expected.putAll(all(COBBLE, at(-1, 66, 0), at(0, 66, 0), at(1, 66, 0)));
		assertEquals(expected, moved);
	}

	@Test
	void creativeExtrudeWandExtrudesTheClickedLayerOutOfTheFace()
	{
		fill(at(-1, 64, 0), at(1, 64, 0), BRICKS);
		_world.func_175656_a(at(1, 65, 0), COBBLE);
		// The expected result holds two new layers, at y 65 and y 66, with the column at x 1
		// missing only its y 65 block.
		hold("creativeextrudewand", "radius", 0, "shape", 0, "length", 1, "replace", 0, "singleFace", 1);

		// Without replace the cobblestone in the way stays.
		assertEquals(all(BRICKS, at(-1, 65, 0), at(0, 65, 0), at(-1, 66, 0), at(0, 66, 0), at(1, 66, 0)),
				useOn(at(0, 64, 0), EnumFacing.UP));
	}

	@Test
	void survivalExtrudeWandNeedsTheBlocksAndChargeAndSpendsBoth()
	{
		fill(at(-1, 64, 0), at(1, 64, 0), BRICKS);
		ItemStack wand = hold("survivalextrudewand", "radius", 0, "shape", 0, "length", 0);

		// No bricks in the inventory.
		assertTrue(useOn(at(0, 64, 0), EnumFacing.UP).isEmpty());
		// A refused use spends no charge, so the stored value stays 0.
		assertEquals(0, wand.func_77952_i());

		// Bricks but one charge for three blocks.
		_player.field_71071_by.func_70441_a(new ItemStack(Blocks.field_150417_aV, 10));
		// The stored value counts charge used, so MAX_CHARGE - 1 leaves one charge. The refusal
		// message must quote the 1 available and the 3 needed.
		wand.func_77964_b(ItemRFWandBase.MAX_CHARGE - 1);
		assertTrue(useOn(at(0, 64, 0), EnumFacing.UP).isEmpty());
		assertTrue(chat().contains(I18n.func_135052_a("chat.charge.insufficient", 1, 3)), chat().toString());

		wand.func_77964_b(0);
		assertEquals(all(BRICKS, at(-1, 65, 0), at(0, 65, 0), at(1, 65, 0)), useOn(at(0, 64, 0), EnumFacing.UP));
		// A successful use adds one charge per block placed, 0 to 3, and takes three of the ten
		// bricks, leaving 7 in inventory slot 1.
		assertEquals(3, wand.func_77952_i());
		assertEquals(7, _player.field_71071_by.func_70301_a(1).func_190916_E());
	}

	@Test
	void aDedicatedServerTellsThePlayerOfTooLittleCharge() throws Exception
	{
		String expected = I18n.func_135052_a("chat.charge.insufficient", 1, 3);
		startMod(Side.SERVER);
		fill(at(-1, 64, 0), at(1, 64, 0), BRICKS);
		hold("survivalextrudewand", "radius", 0, "shape", 0, "length", 0).func_77964_b(ItemRFWandBase.MAX_CHARGE - 1);
		_player.field_71071_by.func_70441_a(new ItemStack(Blocks.field_150417_aV, 10));
		use(at(0, 64, 0), EnumFacing.UP);
		// On a server-only start, the message is checked as the first entry of the server player's
		// own chat list.
		assertEquals(expected, _player.chat.get(0).func_150260_c());
	}

	@Test
	void breakerWandDigsIntoTheClickedFaceSpendingChargeWithAnimation()
	{
		fill(at(-2, 64, 2), at(2, 67, 4), DIRT);
		// Left 0, right 1, down 0, up 1 and depth 1 give a box 2 wide, 2 high and 2 deep. That is
		// 8 blocks, matching the 8 charge spent and the 8 drops below.
		ItemStack wand = hold("breakerwand", "left", 0, "right", 1, "down", 0, "up", 1, "depth", 1);
		World client = _loader.getClientWorld();
		Map<BlockPos, IBlockState> dug = useOn(at(0, 65, 2), EnumFacing.NORTH);

		// Facing south, right is west.
		assertEquals(all(AIR, at(0, 65, 2), at(-1, 65, 2), at(0, 66, 2), at(-1, 66, 2), at(0, 65, 3), at(-1, 65, 3), at(0, 66, 3), at(-1, 66, 3)), dug);
		assertEquals(8, wand.func_77952_i());
		assertEquals(8, _world.drops.size());
		assertFalse(client.particles.isEmpty());
		for (World.Particle p : client.particles)
		{
			// Every particle on the client world must sit at one of the dug positions.
			assertTrue(dug.containsKey(new BlockPos(p.x(), p.y(), p.z())), p.toString());
		}
	}

	@Test
	void bridgeWandLaysADeckAndPierAcrossTheWater()
	{
		fill(at(-4, 60, 0), at(4, 60, 4), STONE);
		fill(at(-4, 61, 0), at(4, 63, 4), WATER);
		hold("bridgewand");
		// Clicking at z -1, just north of the water, lays an acacia deck along z 0..4 at y 63. A
		// pier at z 4 reaches down to y 61 above the stone bed, and z 5 keeps its floor grass.
		Map<BlockPos, IBlockState> bridge = useOn(at(0, 63, -1), EnumFacing.UP);

		IBlockState deck = BlockDictionary.getInstance().getBlockSet(BlockDictionary.TYPE.ACACIA).getBlock();
		for (int z = 0; z <= 4; z++)
		{
			assertEquals(deck, bridge.get(at(0, 63, z)), "deck at " + z);
		}
		assertEquals(deck, bridge.get(at(0, 62, 4)));
		assertEquals(deck, bridge.get(at(0, 61, 4)));
		assertEquals(GRASS, state(0, 63, 5));
	}

	@Test
	void bridgePiersAndWallsOverTheVoidStopAtTheBottomOfTheWorld()
	{
		// The floor under the bridge span is cleared, so a pier has nothing to stop on above the
		// bottom of the world.
		fill(at(-4, 63, 0), at(4, 63, 4), AIR);
		hold("bridgewand");
		useOn(at(0, 63, -1), EnumFacing.UP);
		IBlockState deck = BlockDictionary.getInstance().getBlockSet(BlockDictionary.TYPE.ACACIA).getBlock();
		// The placer leaves y 0 alone, so the lowest block is at y 1.
		assertEquals(deck, state(0, 1, 4));
		assertEquals(AIR, state(0, 0, 4));

		// Style 3, used at x 3, is checked the same way, at z 1 instead of z 4.
		hold("bridgewand", "style", 3);
		useOn(at(3, 63, -1), EnumFacing.UP);
		assertEquals(deck, state(3, 1, 1));
		assertEquals(AIR, state(3, 0, 1));
	}
}
