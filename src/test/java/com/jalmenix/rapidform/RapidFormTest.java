/*
 * Tests the mod's start: a first boot writes the config with every wand enabled and with the
 * default delay and charge values, and registers 51 items with models, five network messages, two
 * recipe sorter entries, the GUI handler and the rapidform command. A second test edits the config
 * and reboots, then checks that disabled items are gone, the new survival delay applies and undo
 * stays off without the undo wand. A third boots a dedicated server and checks the server proxy,
 * the item count and three message ids.
 */
package com.jalmenix.rapidform;

import static org.junit.jupiter.api.Assertions.*;

import com.jalmenix.rapidform.commands.ClearUndoCommand;
import com.jalmenix.rapidform.network.CMessageRemoveExperienceLevel;
import com.jalmenix.rapidform.network.CMessageSetHeldWandMetadata;
import com.jalmenix.rapidform.network.SMessageBlockBreakStatus;
import com.jalmenix.rapidform.network.SMessageBlockMissing;
import com.jalmenix.rapidform.network.SMessageChatMessage;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.oredict.RecipeSorter;

import org.junit.jupiter.api.Test;

/**
 * The start: configuration, registrations, the command and the dedicated server.
 */
class RapidFormTest extends ModTestBase
{
	private static final String[] ENABLE_KEYS = { "undowand", "agingwand", "bridgewand", "castlewand", "castlewand2",
		"circlewand", "clearterrainwand", "converterwand", "copypasteframewand", "copypastewand", "creativeextrudewand",
		"cubewand", "dungeonwand", "romanwand", "ellipsewand", "fillwand", "findreplacewand", "flattenterrainwand",
		"forestwand", "formulawand", "hilltownwand", "hilltownwand5x5", "hilltownwand5x7", "hilltownwand7x9",
		"landingpadwand", "dwarvenpostwand", "mineshaftwand", "movewand", "polygonwand", "removewaterwand", "roadwand",
		"schematicwand", "sculptterrainwand", "smoothterrainwand", "shipwand", "spawnerwand", "spreaderwand", "starwand",
		"supersolidwand", "towerwand", "townwand", "tunnelwand", "villagewand", "wormwand",
		"survivalBasicStructuresWand", "breakerwand", "survivalextrudewand" };

	private Path config()
	{
		// The config lives in the test's temporary run directory, so each test reads a file
		// freshly written by the boot in ModTestBase.
		return runDir().toPath().resolve("config/rapidform.cfg");
	}

	@Test
	void startWritesTheConfigAndRegistersItemsChannelRecipesGuiAndCommand() throws Exception
	{
		String cfg = Files.readString(config());
		for (String key : ENABLE_KEYS)
		{
			// The quotes around the property name are optional in the pattern, and the key is
			// named in the failure message.
			assertTrue(Pattern.compile("B:\"?enable\\." + key + "\"?=true").matcher(cfg).find(), key);
		}
		for (String key : List.of("survivalPlacementTickDelay=20", "charcoalChargeValue=10", "coalChargeValue=10",
			"redstoneChargeValue=100", "glowstoneChargeValue=150", "emeraldChargeValue=100"))
		{
			// I: marks an integer entry in the Forge config format; only the default values are
			// checked.
			assertTrue(cfg.contains("I:" + key), key);
		}

		// 47 wands, 3 headpieces and the book.
		assertEquals(51, GameRegistry.getItems().size());
		// Each registered item must also have a registered model.
		assertTrue(ModelLoader.MODELS.keySet().containsAll(GameRegistry.getItems()));
		assertNotNull(GameRegistry.getItem("instructionbook"));
		assertNotNull(GameRegistry.getItem("mediumdwarvenpostwand"));

		SimpleNetworkWrapper channel = NetworkRegistry.INSTANCE.getChannel("rapidform");
		// Discriminators follow registration order from 0 to 4, which is how both sides of the
		// channel agree on message ids.
		assertEquals(0, channel.getDiscriminator(CMessageSetHeldWandMetadata.class));
		assertEquals(1, channel.getDiscriminator(CMessageRemoveExperienceLevel.class));
		assertEquals(2, channel.getDiscriminator(SMessageBlockBreakStatus.class));
		assertEquals(3, channel.getDiscriminator(SMessageBlockMissing.class));
		assertEquals(4, channel.getDiscriminator(SMessageChatMessage.class));

		// The order matters: manifest is expected before charge.
		assertEquals(List.of("rapidform:manifest.recipe", "rapidform:charge.recipe"), List.copyOf(RecipeSorter.RECIPES.keySet()));
		assertTrue(NetworkRegistry.INSTANCE.getGuiHandler(RapidForm.instance) instanceof GuiHandlerRF);
		assertTrue(FMLCommonHandler.instance().getMinecraftServerInstance().commands.get("rapidform") instanceof ClearUndoCommand);
	}

	@Test
	void editedConfigIsReadOnTheNextStart() throws Exception
	{
		String cfg = Files.readString(config());
		// Property names are quoted in the written file, so the quote belongs in the search
		// strings; a missed match leaves the file unchanged and makes the asserts below fail.
		cfg = cfg.replace("enable.cubewand\"=true", "enable.cubewand\"=false")
			.replace("enable.breakerwand\"=true", "enable.breakerwand\"=false")
			.replace("enable.undowand\"=true", "enable.undowand\"=false")
			.replace("survivalPlacementTickDelay=20", "survivalPlacementTickDelay=5");
		Files.writeString(config(), cfg);
		// Reboots in the same run directory, so the edited file is read.
		startMod();

		assertNull(GameRegistry.getItem("cubewand"));
		assertNull(GameRegistry.getItem("breakerwand"));
		// Disabling the breaker wand removes its headpiece as well.
		assertNull(GameRegistry.getItem("breakerheadpiece"));
		assertNull(GameRegistry.getItem("undowand"));
		assertNotNull(GameRegistry.getItem("circlewand"));

		// A survival wand waits the edited delay between placements.
		IBlockState bricks = Blocks.field_150417_aV.func_176223_P();
		fill(new BlockPos(-1, 64, 0), new BlockPos(1, 64, 0), bricks);
		hold("survivalextrudewand", "radius", 0, "shape", 0, "length", 0);
		// The player gets exactly three brick blocks, matching the three placements expected above
		// the row.
		_player.field_71071_by.func_70441_a(new ItemStack(Blocks.field_150417_aV, 3));
		use(new BlockPos(0, 64, 0), EnumFacing.UP);
		// Ten ticks must be enough for all three placements at the edited delay of 5.
		for (int t = 0; t < 10; t++)
		{
			_loader.tick();
		}
		assertEquals(List.of(bricks, bricks, bricks), List.of(state(-1, 65, 0), state(0, 65, 0), state(1, 65, 0)));

		// Without the undo wand, undo is off: a change stays after an undo.
		Map<BlockPos, IBlockState> before = snapshot();
		hold("circlewand");
		use(new BlockPos(0, 63, 0), EnumFacing.UP);
		settle();
		Map<BlockPos, IBlockState> ring = changes(before);
		assertFalse(ring.isEmpty());
		// Undo is called on the mod instance directly, because there is no undo wand to use.
		RapidForm.instance.undo(_player);
		settle();
		assertEquals(ring, changes(before));
	}

	@Test
	void dedicatedServerStartsWithTheServerProxyMessages() throws Exception
	{
		// This reboot replaces the client start that runs before each test.
		startMod(Side.SERVER);

		assertTrue(RapidForm.proxy instanceof ServerProxy);
		assertEquals(51, GameRegistry.getItems().size());
		SimpleNetworkWrapper channel = NetworkRegistry.INSTANCE.getChannel("rapidform");
		// Messages 2 to 4 keep their client-start ids, so the two sides still match.
		assertEquals(2, channel.getDiscriminator(SMessageBlockBreakStatus.class));
		assertEquals(3, channel.getDiscriminator(SMessageBlockMissing.class));
		assertEquals(4, channel.getDiscriminator(SMessageChatMessage.class));

		// A reply to a player leaves for the player's own client; nothing of it runs on the server.
		assertTrue(FMLCommonHandler.instance().getMinecraftServerInstance().executeCommand(_player, "/rapidform clearundo all"));
	}
}
