/*
 * Client-side mod setup that builds on the shared proxy: preInit first runs the shared preInit,
 * then registers three server-to-client messages on the mod channel and binds each mod item to its
 * inventory model. init then registers GuiHandlerRF, so GUI open requests for this mod go to that
 * handler. Model binding is done in preInit, and items whose field is null are skipped by
 * registerTexture.
 */
package com.jalmenix.rapidform;

import com.jalmenix.rapidform.network.SMessageBlockBreakStatus;
import com.jalmenix.rapidform.network.SMessageBlockMissing;
import com.jalmenix.rapidform.network.SMessageChatMessage;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ClientProxy extends CommonProxy {

	@Override
	public void preInit(FMLPreInitializationEvent e) {
		// The shared setup runs before anything here, so the client-only registrations come after
		// whatever CommonProxy.preInit prepares.
		super.preInit(e);

		// Discriminators 2, 3 and 4 must not clash with any other message on the same channel, and
		// the server must use the same number for the same message class, or packets decode as the
		// wrong type.
		RapidForm.NETWORK.registerMessage(SMessageBlockBreakStatus.ClientHandler.class, SMessageBlockBreakStatus.class,
			2, Side.CLIENT);
		RapidForm.NETWORK.registerMessage(SMessageBlockMissing.ClientHandler.class, SMessageBlockMissing.class,
			3, Side.CLIENT);
		RapidForm.NETWORK.registerMessage(SMessageChatMessage.ClientHandler.class, SMessageChatMessage.class,
			4, Side.CLIENT);

		registerTexture(RapidForm.ITEM_AGING_WAND);
		registerTexture(RapidForm.ITEM_BASIC_STRUCTURES_WAND);
		registerTexture(RapidForm.ITEM_BREAKER_WAND);
		registerTexture(RapidForm.ITEM_BRIDGE_WAND);
		registerTexture(RapidForm.ITEM_CASTLE_WAND);
		registerTexture(RapidForm.ITEM_CASTLE_WAND2);
		registerTexture(RapidForm.ITEM_CIRCLE_WAND);
		registerTexture(RapidForm.ITEM_CLEAR_TERRAIN_WAND);
		registerTexture(RapidForm.ITEM_CONVERTER_WAND);
		registerTexture(RapidForm.ITEM_COPY_PASTE_FRAME_WAND);
		registerTexture(RapidForm.ITEM_COPY_PASTE_WAND);
		registerTexture(RapidForm.ITEM_CREATIVE_EXTRUDE_WAND);
		registerTexture(RapidForm.ITEM_CUBE_WAND);
		registerTexture(RapidForm.ITEM_DUNGEON_WAND);
		registerTexture(RapidForm.ITEM_ELLIPSE_WAND);
		registerTexture(RapidForm.ITEM_FILL_WAND);
		registerTexture(RapidForm.ITEM_FIND_REPLACE_WAND);
		registerTexture(RapidForm.ITEM_FLATTEN_TERRAIN_WAND);
		registerTexture(RapidForm.ITEM_FOREST_WAND);
		registerTexture(RapidForm.ITEM_FORMULA_WAND);
		registerTexture(RapidForm.ITEM_GREEK_WAND);
		registerTexture(RapidForm.ITEM_HILLTOWN_WAND);
		registerTexture(RapidForm.ITEM_HILLTOWN_5X5_WAND);
		registerTexture(RapidForm.ITEM_HILLTOWN_5X7_WAND);
		registerTexture(RapidForm.ITEM_HILLTOWN_7X9_WAND);
		registerTexture(RapidForm.ITEM_LANDING_PAD_WAND);
		registerTexture(RapidForm.ITEM_MEDIUM_DWARVEN_POST_WAND);
		registerTexture(RapidForm.ITEM_MINESHAFT_WAND);
		registerTexture(RapidForm.ITEM_MOVE_WAND);
		registerTexture(RapidForm.ITEM_POLYGON_WAND);
		registerTexture(RapidForm.ITEM_REMOVE_WATER_WAND);
		registerTexture(RapidForm.ITEM_ROAD_WAND);
		registerTexture(RapidForm.ITEM_SCHEMATIC_WAND);
		registerTexture(RapidForm.ITEM_SCULPT_TERRAIN_WAND);
		registerTexture(RapidForm.ITEM_SHIP_WAND);
		registerTexture(RapidForm.ITEM_SMOOTH_WAND);
		registerTexture(RapidForm.ITEM_SPAWNER_WAND);
		registerTexture(RapidForm.ITEM_SPREADER_WAND);
		registerTexture(RapidForm.ITEM_STAR_WAND);
		registerTexture(RapidForm.ITEM_SUPER_SOLID_WAND);
		registerTexture(RapidForm.ITEM_SURVIVAL_EXTRUDE_WAND);
		registerTexture(RapidForm.ITEM_TOWER_WAND);
		registerTexture(RapidForm.ITEM_TOWN_WAND);
		registerTexture(RapidForm.ITEM_TUNNEL_WAND);
		registerTexture(RapidForm.ITEM_UNDO_WAND);
		registerTexture(RapidForm.ITEM_VILLAGE_WAND);
		registerTexture(RapidForm.ITEM_WORM_WAND);
		// The instruction book gets the same metadata 0 and "inventory" variant binding that
		// registerTexture applies to the wands and headpieces.
		ModelLoader.setCustomModelResourceLocation(RapidForm.ITEM_INSTRUCTION_BOOK, 0,
			new ModelResourceLocation(RapidForm.ITEM_INSTRUCTION_BOOK.getRegistryName(), "inventory"));
		registerTexture(RapidForm.ITEM_BASIC_STRUCTURES_HEADPIECE);
		registerTexture(RapidForm.ITEM_BREAKER_HEADPIECE);
		registerTexture(RapidForm.ITEM_EXTRUDER_HEADPIECE);
	}

	@Override
	public void init(FMLInitializationEvent e) {
		// Registering with the mod instance routes openGui calls for this mod to GuiHandlerRF,
		// which picks the screen from the held item.
		NetworkRegistry.INSTANCE.registerGuiHandler(RapidForm.instance, new GuiHandlerRF());
	}

	@Override
	public void postInit(FMLPostInitializationEvent e) { }

	/**
	 * Binds metadata 0 of the item to the "inventory" variant of a model named after its registry
	 * name. A null item is skipped, so a wand field that was never set does not stop loading.
	 */
	private void registerTexture(Item item) {
		if (item != null) {
			ModelLoader.setCustomModelResourceLocation(item, 0,
					new ModelResourceLocation(item.getRegistryName(), "inventory"));
		}
	}

	private static final Logger LOGGER = LogManager.getLogger();
}
