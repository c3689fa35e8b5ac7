/*
 * Boots the mod through Forge's lifecycle events and then acts as a shared hub that other code
 * reaches through the injected instance. preInit reads the config, creates the creative tabs, the
 * event handler and the network channel, and builds each wand or headpiece whose config flag is
 * on. init then builds the two custom recipes and the shaped recipes for the survival wands, which
 * need the items and flags set in preInit. After startup, the undo, tick-task and tick-delay
 * methods forward to the undo manager and event handler created here, so they rely on preInit
 * having run first.
 */
package com.jalmenix.rapidform;

import com.jalmenix.rapidform.blueprint.BlueprintManager;
import com.jalmenix.rapidform.commands.ClearUndoCommand;
import com.jalmenix.rapidform.items.ChargeRecipe;
import com.jalmenix.rapidform.items.Headpiece;
import com.jalmenix.rapidform.items.ItemInstructionBook;
import com.jalmenix.rapidform.items.ManifestRecipe;
import com.jalmenix.rapidform.network.CMessageRemoveExperienceLevel;
import com.jalmenix.rapidform.network.CMessageSetHeldWandMetadata;
import com.jalmenix.rapidform.util.ITickTask;
import com.jalmenix.rapidform.util.IUndoSession;
import com.jalmenix.rapidform.util.RFEventHandler;
import com.jalmenix.rapidform.util.UndoManager;
import com.jalmenix.rapidform.wands.ItemAgingWand;
import com.jalmenix.rapidform.wands.ItemBreakerWand;
import com.jalmenix.rapidform.wands.ItemBridgeWand;
import com.jalmenix.rapidform.wands.ItemCircleWand;
import com.jalmenix.rapidform.wands.ItemClearTerrainWand;
import com.jalmenix.rapidform.wands.ItemConverterWand;
import com.jalmenix.rapidform.wands.ItemCopyPasteFrameWand;
import com.jalmenix.rapidform.wands.ItemCopyPasteWand;
import com.jalmenix.rapidform.wands.ItemCreativeExtrudeWand;
import com.jalmenix.rapidform.wands.ItemCubeWand;
import com.jalmenix.rapidform.wands.ItemEllipseWand;
import com.jalmenix.rapidform.wands.ItemFillWand;
import com.jalmenix.rapidform.wands.ItemFindReplaceWand;
import com.jalmenix.rapidform.wands.ItemFlattenTerrainWand;
import com.jalmenix.rapidform.wands.ItemFlipbookBuilderWand;
import com.jalmenix.rapidform.wands.ItemForestWand;
import com.jalmenix.rapidform.wands.ItemFormulaWand;
import com.jalmenix.rapidform.wands.ItemLandingPadWand;
import com.jalmenix.rapidform.wands.ItemMineshaftWand;
import com.jalmenix.rapidform.wands.ItemMoveWand;
import com.jalmenix.rapidform.wands.ItemMultiBuilderWand;
import com.jalmenix.rapidform.wands.ItemPolygonWand;
import com.jalmenix.rapidform.wands.ItemRFWandBase;
import com.jalmenix.rapidform.wands.ItemRemoveWaterWand;
import com.jalmenix.rapidform.wands.ItemRoadWand;
import com.jalmenix.rapidform.wands.ItemSchematicWand;
import com.jalmenix.rapidform.wands.ItemSculptTerrainWand;
import com.jalmenix.rapidform.wands.ItemSmoothTerrainWand;
import com.jalmenix.rapidform.wands.ItemSpawnerWand;
import com.jalmenix.rapidform.wands.ItemSpreaderWand;
import com.jalmenix.rapidform.wands.ItemStarWand;
import com.jalmenix.rapidform.wands.ItemSuperSolidWand;
import com.jalmenix.rapidform.wands.ItemSurvivalExtrudeWand;
import com.jalmenix.rapidform.wands.ItemSurvivalMultiBuilderWand;
import com.jalmenix.rapidform.wands.ItemTowerWand;
import com.jalmenix.rapidform.wands.ItemUndoWand;
import com.jalmenix.rapidform.wands.ItemVillageWand;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.oredict.RecipeSorter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class has become a bit of a single holding place for a number of resources throughout the lifecycle of
 * the mod.
 *
 */
@Mod(modid= RapidForm.MODID, version=RapidForm.VERSION,
	acceptedMinecraftVersions = "[1.11.2]")
public class RapidForm
{
	public static final String MODID = "rapidform";
	public static final String NAME = "RapidForm";
	public static final String VERSION = "1.7";
	/**
	 * Both tabs are assigned in preInit before preInitBlockAndItems runs, so any wand built there
	 * can already read them.
	 */
	public static CreativeTabs RF_CREATIVE_TAB;
	public static CreativeTabs RF_SURVIVAL_TAB;

    /**
     * Wand items, each left null unless its config flag was true during preInit. The ones typed
     * ItemMultiBuilderWand are built from lists of named structures rather than from a dedicated
     * subclass.
     */
    static ItemRFWandBase ITEM_AGING_WAND;
    static ItemMultiBuilderWand ITEM_BASIC_STRUCTURES_WAND;
    static ItemRFWandBase ITEM_BREAKER_WAND;
    static ItemRFWandBase ITEM_BRIDGE_WAND;
    static ItemMultiBuilderWand ITEM_CASTLE_WAND;
    static ItemMultiBuilderWand ITEM_CASTLE_WAND2;
    static ItemRFWandBase ITEM_CIRCLE_WAND;
    static ItemRFWandBase ITEM_CLEAR_TERRAIN_WAND;
    static ItemRFWandBase ITEM_CONVERTER_WAND;
    static ItemRFWandBase ITEM_COPY_PASTE_FRAME_WAND;
    static ItemRFWandBase ITEM_COPY_PASTE_WAND;
    static ItemRFWandBase ITEM_CREATIVE_EXTRUDE_WAND;
    static ItemRFWandBase ITEM_CUBE_WAND;
    static ItemMultiBuilderWand ITEM_DUNGEON_WAND;
    static ItemMultiBuilderWand ITEM_GREEK_WAND;
    static ItemRFWandBase ITEM_ELLIPSE_WAND;
    static ItemRFWandBase ITEM_FILL_WAND;
    static ItemRFWandBase ITEM_FIND_REPLACE_WAND;
    static ItemRFWandBase ITEM_FLATTEN_TERRAIN_WAND;
    static ItemRFWandBase ITEM_FOREST_WAND;
    static ItemRFWandBase ITEM_FORMULA_WAND;
    static ItemMultiBuilderWand ITEM_HILLTOWN_5X5_WAND;
    static ItemMultiBuilderWand ITEM_HILLTOWN_5X7_WAND;
    static ItemMultiBuilderWand ITEM_HILLTOWN_7X9_WAND;
    static ItemMultiBuilderWand ITEM_HILLTOWN_WAND;
    static ItemRFWandBase ITEM_LANDING_PAD_WAND;
    static ItemRFWandBase ITEM_MEDIUM_DWARVEN_POST_WAND;
    static ItemRFWandBase ITEM_MINESHAFT_WAND;
    static ItemRFWandBase ITEM_MOVE_WAND;
    static ItemRFWandBase ITEM_POLYGON_WAND;
    static ItemRFWandBase ITEM_REMOVE_WATER_WAND;
    static ItemRFWandBase ITEM_ROAD_WAND;
    static ItemRFWandBase ITEM_SCHEMATIC_WAND;
    static ItemRFWandBase ITEM_SCULPT_TERRAIN_WAND;
    static ItemMultiBuilderWand ITEM_SHIP_WAND;
    static ItemRFWandBase ITEM_SMOOTH_WAND;
    static ItemRFWandBase ITEM_SPAWNER_WAND;
    static ItemRFWandBase ITEM_SPREADER_WAND;
    static ItemRFWandBase ITEM_STAR_WAND;
    static ItemRFWandBase ITEM_SUPER_SOLID_WAND;
    static ItemRFWandBase ITEM_SURVIVAL_EXTRUDE_WAND;
    static ItemRFWandBase ITEM_TOWER_WAND;
    static ItemMultiBuilderWand ITEM_TUNNEL_WAND;
    static ItemMultiBuilderWand ITEM_TOWN_WAND;
    static ItemRFWandBase ITEM_UNDO_WAND;
    static ItemRFWandBase ITEM_VILLAGE_WAND;
    static ItemMultiBuilderWand ITEM_WORM_WAND;
    /**
     * Built and registered on every run, unlike the wands, which all depend on a config flag.
     */
    static ItemInstructionBook ITEM_INSTRUCTION_BOOK;


    /**
     * Crafting ingredients for the survival wands. Each is created only together with its wand
     * under the same flag, and initRecipes reads them under that same flag, so a recipe is never
     * built around a null headpiece.
     */
    static Item ITEM_BASIC_STRUCTURES_HEADPIECE;
    static Item ITEM_BREAKER_HEADPIECE;
    static Item ITEM_EXTRUDER_HEADPIECE;

	/**
	 * Channel for the two client-to-server messages registered in preInit. Their discriminators 0
	 * and 1 must stay unique and keep the same assignment on both sides, because the index
	 * identifies the message type.
	 */
	public static SimpleNetworkWrapper NETWORK;

	/**
	 * Custom recipes built in init, the charge recipe from the values loaded in preInit, and then
	 * added to the crafting manager by initRecipes.
	 */
	static IRecipe RECIPE_MANIFEST;
	static IRecipe RECIPE_CHARGE;

    /**
     * Forge injects the client or server proxy class named here to match the running side, so the
     * proxy calls in the lifecycle handlers run side-specific setup.
     */
    @SidedProxy(clientSide="com.jalmenix.rapidform.ClientProxy", serverSide="com.jalmenix.rapidform.ServerProxy")
    public static CommonProxy proxy;
    
    /**
     * Forge injects the mod's single instance here; the id string matches MODID, and other code
     * can reach the undo and tick-task methods through this public field.
     */
    @Mod.Instance("rapidform")
    public static RapidForm instance;
    
    /**
     * Created in preInit and registered on the Forge event bus. addTickTask and addClientTickTask
     * hand tasks to it, so they must not be called before preInit.
     */
    private RFEventHandler _eventHandler;

    /**
     * Order matters here. The config loads first so the flags and charge values exist, the tabs
     * and event handler come before the items, and config.save runs last so every key that
     * enableWand created with a default is written to the file.
     */
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
		Configuration config = loadConfig(event);

    	RF_CREATIVE_TAB = new CreativeTabRF();
        RF_SURVIVAL_TAB = new SurvivalTabRF();

        // The handler receives this mod instance and is registered on the Forge event bus before
        // any item is built.
        _eventHandler = new RFEventHandler(this);
        MinecraftForge.EVENT_BUS.register(_eventHandler);

        NETWORK = NetworkRegistry.INSTANCE.newSimpleChannel(MODID);
        // With Side.SERVER, each handler runs on the server when a client sends that message type.
        NETWORK.registerMessage(CMessageSetHeldWandMetadata.Handler.class, CMessageSetHeldWandMetadata.class, 0, Side.SERVER);
        NETWORK.registerMessage(CMessageRemoveExperienceLevel.Handler.class, CMessageRemoveExperienceLevel.class, 1, Side.SERVER);

		// Must follow loadConfig, because it reads the three survival enable flags that loadConfig
		// set, and it must follow the tab creation above.
		preInitBlockAndItems(config);

        proxy.preInit(event);

		// The system saves the configuration file even if we use local variable.
		config.save();
	}

	/**
	 * Forge runs this after the preInit phase, so every item built in preInitBlockAndItems exists
	 * when the recipes that reference it are created.
	 */
	@Mod.EventHandler
	public void init(FMLInitializationEvent event)
	{		
		// Takes no config values, while the charge recipe below needs the five charge values read
		// in preInit.
		RECIPE_MANIFEST = new ManifestRecipe();
		// Arguments follow loadConfig's order: charcoal, coal, redstone, glowstone, emerald. With
		// the defaults that gives 10, 10, 100, 150 and 100 points, and the config descriptions say
		// a value of zero disables charging from that item.
		RECIPE_CHARGE = new ChargeRecipe(_charcoalChargeValue,
											_coalChargeValue,
											_redstoneChargeValue,
                                            _glowstoneChargeValue,
											_emeraldChargeValue);

		// initRecipes registers RECIPE_MANIFEST and RECIPE_CHARGE, so both must be assigned above
		// before this call.
		initRecipes(event);

		proxy.init(event);
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event)
	{
        proxy.postInit(event);

        // ensure that the blueprint manager is instantiated
        BlueprintManager.getInstance();
	}

	/**
	 * Fires each time a server starts, adding the clear-undo command to that server.
	 */
	@Mod.EventHandler
	public void serverStarting(final FMLServerStartingEvent event)
	{
		event.registerServerCommand(new ClearUndoCommand());
	}

    /**
     * The undo methods all delegate to the single _undoManager field, so they share one store per
     * mod instance. If the undo wand was disabled in config, preInit has already called
     * disableUndo on this same manager.
     */
    public IUndoSession startUndoSession(EntityPlayer player)
    {
    	return _undoManager.startNewSession(player);
    }

    public void undo(EntityPlayer player)
    {
    	_undoManager.undo(player);
    }

	public void clearUndo(EntityPlayer player)
	{
		_undoManager.clearUndo(player);
	}

	public void clearAllUndo()
	{
		_undoManager.clearAllUndo();
	}

	public void checkUndoUsage(World world)
	{
		_undoManager.checkUndoUsage(world);
	}

	/**
	 * Server tasks go to the event handler's server list and client tasks to its client list. Both
	 * calls need preInit to have created the handler.
	 */
	public void addTickTask(ITickTask tickTask)
	{
		_eventHandler.addServerTask(tickTask);
	}

	public void addClientTickTask(ITickTask tickTask)
	{
		_eventHandler.addClientTask(tickTask);
	}

	/**
	 * Returns survivalPlacementTickDelay, which defaults to 20. Minecraft runs 20 ticks a second,
	 * so the default gives one second of base time between survival placements.
	 */
	public int getSurvivalTickDelay()
	{
		return _survivalTickDelay;
	}

	/**
	 * Each Forge config.get creates the key with its default and description when it is absent,
	 * and otherwise returns the stored value, so a fresh file receives every entry once preInit
	 * saves it.
	 */
	private Configuration loadConfig(FMLPreInitializationEvent event)
	{
		Configuration config = new Configuration(event.getSuggestedConfigurationFile());
		config.load();
		_survivalTickDelay = config.get("general", "survivalPlacementTickDelay", 20, "How many ticks (base time) between block placement with survival wands.").getInt();
		_charcoalChargeValue = config.get("general", "charcoalChargeValue", 10, "How many charge points from Charcoal.  Set to zero to disable charging from this.").getInt();
		_coalChargeValue = config.get("general", "coalChargeValue", 10, "How many charge points from Coal.  Set to zero to disable charging from this.").getInt();
		_redstoneChargeValue = config.get("general", "redstoneChargeValue", 100, "How many charge points from Redstone.  Set to zero to disable charging from this.").getInt();
        _glowstoneChargeValue = config.get("general", "glowstoneChargeValue", 150, "How many charge points from Glowstone.  Set to zero to disable charging from this.").getInt();
		_emeraldChargeValue = config.get("general", "emeraldChargeValue", 100, "How many charge points from Emerald.  Set to zero to disable charging from this.").getInt();

		// These three survival flags use their own keys and descriptions instead of going through
		// enableWand, and they overwrite the true defaults set on the fields.
		_enableBasicStructuresWand = config.get("general", "enable.survivalBasicStructuresWand", true, "True to enable the survival basic structures wand.").getBoolean();
		_enableBreakerWand = config.get("general", "enable.breakerwand", true, "True to enable survival breaker wand.").getBoolean();
		_enableSurvivalExtrudeWand = config.get("general", "enable.survivalextrudewand", true, "True to enable the survival extrude wand.").getBoolean();

		return config;
	}

	/**
	 * Each block builds one wand only when its enable.<name> key is true and otherwise leaves the
	 * static field null. For example, setting enable.cubewand to false leaves ITEM_CUBE_WAND null.
	 */
	private void preInitBlockAndItems(Configuration config)
	{
		// This config key comes from ItemUndoWand.NAME, while many keys below are literal strings,
		// so renaming a NAME constant changes the key that players have in their config.
		if (enableWand(config, ItemUndoWand.NAME))
		{
        	ITEM_UNDO_WAND = new ItemUndoWand();
        }
        else
        {
        	// We have no undo wand, so we can't let undo take place.  Turn it off.
        	_undoManager.disableUndo();
        }

        if (enableWand(config, ItemAgingWand.NAME))
        {
        	ITEM_AGING_WAND = new ItemAgingWand();
        }

        if (enableWand(config, ItemBridgeWand.NAME))
        {
	        ITEM_BRIDGE_WAND = new ItemBridgeWand();
	    }

	    if (enableWand(config, "castlewand"))
	    {
	        // The item name literal also appears in the enableWand call above. Changing one
	        // without the other separates the config key from the item name.
	        ITEM_CASTLE_WAND = new ItemMultiBuilderWand("castlewand", null, new String[] {
	            "castleSmallTowerLadderBase",
	            "castleSmallTowerLadder",
	            "castleSmallTowerLadderTop",
	            "castleSmallTowerStairBase",
	            "castleSmallTowerStair",
	            "castleSmallTowerStairTop",
	            "castleBuildingLong",
	            "castleBuildingLongWall",
	            "castleBuildingShort",
	            "castleBuildingShortWall"});
	    }

        if (enableWand(config, "castlewand2"))
        {
            ITEM_CASTLE_WAND2 = new ItemMultiBuilderWand("castlewand2", null, new String[] {
                "castleSmallWall",
                "castleSmallBattlement",
                "castleSmallGateHouse",
                "castleSmallKeep",
                "castleMediumWall",
                "castleMediumGateHouse",
                "castleLargeWall",
                "castleLargeTower",
                "castleLargeGateHouse",
                "castleLargeKeep",
                "castleStairTop"});
        }

	    if (enableWand(config, ItemCircleWand.NAME))
	    {
	        ITEM_CIRCLE_WAND = new ItemCircleWand();
	    }

	    if (enableWand(config, ItemClearTerrainWand.NAME))
	    {
	        ITEM_CLEAR_TERRAIN_WAND = new ItemClearTerrainWand();
	    }

	    if (enableWand(config, ItemConverterWand.NAME))
	    {
	        ITEM_CONVERTER_WAND = new ItemConverterWand();
	    }

	    if (enableWand(config, "copypasteframewand"))
	    {
	        ITEM_COPY_PASTE_FRAME_WAND = new ItemCopyPasteFrameWand();
	    }

	    if (enableWand(config, "copypastewand"))
	    {
	        ITEM_COPY_PASTE_WAND = new ItemCopyPasteWand();
	    }

	    if (enableWand(config, "creativeextrudewand"))
	    {
	        ITEM_CREATIVE_EXTRUDE_WAND = new ItemCreativeExtrudeWand();
	    }

	    if (enableWand(config, "cubewand"))
	    {
	        ITEM_CUBE_WAND = new ItemCubeWand();
	    }

	    if (enableWand(config, "dungeonwand"))
	    {
	        ITEM_DUNGEON_WAND = new ItemMultiBuilderWand("dungeonwand", null, new String[] {
	            "dungeonCorridor",
	            "dungeonSmallRoom",
	            "dungeonLargeRoom",
	            "dungeonDoorway",
	            "dungeonDoorwayCenterDoor",
	            "dungeonDoorwaySideDoor",
	            "dungeonDoorwayWithRail",
	            "dungeonLargeSpiralStairTop",
	            "dungeonLargeSpiralStairDown",
	            "dungeonLargeSpiralStairBottom",
	            "dungeonLargeSpiralStairUp",
	            "dungeonSmallSpiralStairsDown",
	            "dungeonSmallSpiralStairsUp",
	            "dungeonStraightStairDown",
	            "dungeonStraightStairUp",
	            "dungeonVault",
	            "dungeonSafeRoom",
	            "dungeonBlastDoor"});
	    }

	    if (enableWand(config, "romanwand"))
	    {
	        // The config key and item name are romanwand, although the field is ITEM_GREEK_WAND
	        // and the list mixes roman and greek structures.
	        ITEM_GREEK_WAND = new ItemMultiBuilderWand("romanwand", null, new String[] {
	            "romanHouseSmall",
	            "romanHouseMedium",
	            "romanHouseLarge",
	            "greekArchSmall",
	            "greekArchMedium",
	            "greekArchLarge"});
	    }

	    if (enableWand(config, "ellipsewand"))
	    {
	        ITEM_ELLIPSE_WAND = new ItemEllipseWand();
	    }

	    if (enableWand(config, "fillwand"))
	    {
	        ITEM_FILL_WAND = new ItemFillWand();
	    }

	    if (enableWand(config, "findreplacewand"))
	    {
	        ITEM_FIND_REPLACE_WAND = new ItemFindReplaceWand();
	    }

	    if (enableWand(config, "flattenterrainwand"))
	    {
	        ITEM_FLATTEN_TERRAIN_WAND = new ItemFlattenTerrainWand();
	    }

	    if (enableWand(config, "forestwand"))
	    {
	        ITEM_FOREST_WAND = new ItemForestWand();
	    }

	    if (enableWand(config, ItemFormulaWand.NAME))
	    {
	        ITEM_FORMULA_WAND = new ItemFormulaWand();
	    }

	    if (enableWand(config, "hilltownwand"))
	    {
	        // All four hilltown wands pass "hilltownDictionary" as the second argument, while the
	        // other multi-builder wands pass null.
	        ITEM_HILLTOWN_WAND = new ItemMultiBuilderWand("hilltownwand", "hilltownDictionary", new String[] {
	            "hilltownArch2",
	            "hilltownArch3",
	            "hilltownStairs3x2x3",
	            "hilltownStairs1x4x3",
	            "hilltownSmallBalcony",
	            "hilltownLargeBalcony",
	            "hilltownCoveredWalkway5x4",
	            "hilltownCoveredWalkway5x7"});
	    }

	    if (enableWand(config, "hilltownwand5x5"))
	    {
	        ITEM_HILLTOWN_5X5_WAND = new ItemMultiBuilderWand("hilltownwand5x5", "hilltownDictionary", new String[] {
	            "hilltown5x5Base",
	            "hilltown5x5Story",
	            "hilltown5x5FlatRoof",
	            "hilltown5x5PeakedTileRoof"});
	    }

	    if (enableWand(config, "hilltownwand5x7"))
	    {
	        ITEM_HILLTOWN_5X7_WAND = new ItemMultiBuilderWand("hilltownwand5x7", "hilltownDictionary", new String[] {
	            "hilltown5x7Base",
	            "hilltown5x7Story",
	            "hilltown5x7FlatRoof",
	            "hilltown5x7PeakedTileRoof",
	            "hilltown5x7TileRoofRight",
	            "hilltown5x7TileRoofLeft",
	            "hilltown5x7TilePorchRight",
	            "hilltown5x7TilePorchLeft",
	            "hilltown5x7TileRoofFront"});
	    }

	    if (enableWand(config, "hilltownwand7x9"))
	    {
	        ITEM_HILLTOWN_7X9_WAND = new ItemMultiBuilderWand("hilltownwand7x9", "hilltownDictionary", new String[] {
	            "hilltown7x9Base",
	            "hilltown7x9Story",
	            "hilltown7x9FlatRoof",
	            "hilltown7x9PeakedTileRoof"});
	    }

	    if (enableWand(config, "landingpadwand"))
	    {
	        ITEM_LANDING_PAD_WAND = new ItemLandingPadWand();
	    }

        if (enableWand(config, "dwarvenpostwand"))
        {
            // The config key is dwarvenpostwand, but the name passed to the constructor is
            // mediumdwarvenpostwand. The chained withLayer calls take groups of two, four and four
            // structure names.
            ITEM_MEDIUM_DWARVEN_POST_WAND = new ItemFlipbookBuilderWand("mediumdwarvenpostwand")
                    .withLayer("dwarvenPostTopGlowstone", "dwarvenPostTopNetherrack")
                    .withLayer("dwarvenPostMiddleGlowstoneTriple",
                            "dwarvenPostMiddleGlowstoneWavy",
                            "dwarvenPostMiddleGlowstoneInset",
                            "dwarvenPostMiddleNetherrack")
                    .withLayer("dwarvenPostBaseGlowstoneSquare",
                            "dwarvenPostBaseGlowstoneChevron",
                            "dwarvenPostBaseNetherrackSquare",
                            "dwarvenPostBaseNetherrackChevron");
        }

	    if (enableWand(config, "mineshaftwand"))
	    {
	        ITEM_MINESHAFT_WAND = new ItemMineshaftWand();
	    }

	    if (enableWand(config, "movewand"))
	    {
	        ITEM_MOVE_WAND = new ItemMoveWand();
	    }

	    if (enableWand(config, "polygonwand"))
	    {
	        ITEM_POLYGON_WAND = new ItemPolygonWand();
	    }

	    if (enableWand(config, "removewaterwand"))
	    {
	        ITEM_REMOVE_WATER_WAND = new ItemRemoveWaterWand();
	    }

	    if (enableWand(config, "roadwand"))
	    {
	        ITEM_ROAD_WAND = new ItemRoadWand();
	    }

	    if (enableWand(config, "schematicwand"))
	    {
	        // Unlike the other dedicated wand classes here, this one takes a string argument,
	        // "schematics".
	        ITEM_SCHEMATIC_WAND = new ItemSchematicWand("schematics");
	    }

	    if (enableWand(config, "sculptterrainwand"))
	    {
	        ITEM_SCULPT_TERRAIN_WAND = new ItemSculptTerrainWand();
	    }

	    if (enableWand(config, "smoothterrainwand"))
	    {
	        ITEM_SMOOTH_WAND = new ItemSmoothTerrainWand();
	    }

	    if (enableWand(config, "shipwand"))
	    {
	        // The ship wand's list holds a single structure.
	        ITEM_SHIP_WAND = new ItemMultiBuilderWand("shipwand", null, new String[] {
	            "shipMedium"});
	    }

	    if (enableWand(config, "spawnerwand"))
	    {
	        ITEM_SPAWNER_WAND = new ItemSpawnerWand();
	    }

	    if (enableWand(config, "spreaderwand"))
	    {
	        ITEM_SPREADER_WAND = new ItemSpreaderWand();
	    }

	    if (enableWand(config, "starwand"))
	    {
	        ITEM_STAR_WAND = new ItemStarWand();
	    }

	    if (enableWand(config, "supersolidwand"))
	    {
	        ITEM_SUPER_SOLID_WAND = new ItemSuperSolidWand();
	    }

	    if (enableWand(config, "towerwand"))
	    {
	        ITEM_TOWER_WAND = new ItemTowerWand();
	    }

	    if (enableWand(config, "townwand"))
	    {
	        ITEM_TOWN_WAND = new ItemMultiBuilderWand("townwand", null, new String[] {
	            "advancedFarm",
	            "bakery",
	            "blacksmith",
	            "burnable",
	            "chickenator",
	            "emptyTownHouse",
	            "fortifiedInn",
	            "fortifiedInnWithStables",
	            "graveyard",
	            "villagerBarracksLarge",
	            "mediumInn",
	            "niceRestaurant",
	            "smallTudorCabin",
	            "smallWoodenGuardPlatform",
	            "spiralInn",
	            "stables",
	            "stoneGuardTower",
	            "tudorHouse",
	            "villagerBarracks",
	            "walledInnWithStables",
	            "windmill1",
	            "windmill2",
	            "woodenGuardPlatform"});
	    }

	    if (enableWand(config, "tunnelwand"))
	    {
	        ITEM_TUNNEL_WAND = new ItemMultiBuilderWand("tunnelwand", null, new String[] {
	            "tunnelMine",
	            "tunnelNarrow",
	            "tunnelTrain",
	            "tunnelOpenStairsDown"});
	    }

	    if (enableWand(config, "villagewand"))
	    {
	        ITEM_VILLAGE_WAND = new ItemVillageWand();
	    }

	    if (enableWand(config, "wormwand"))
	    {
	        ITEM_WORM_WAND = new ItemMultiBuilderWand("wormwand", null, new String[] {
	            "wormTail",
	            "wormStraight",
	            "wormUp",
	            "wormDown",
	            "wormLeft",
	            "wormRight",
	            "wormHead"});
	    }

	    ITEM_INSTRUCTION_BOOK = new ItemInstructionBook();
	    ITEM_INSTRUCTION_BOOK.setRegistryName("instructionbook");
		GameRegistry.register(ITEM_INSTRUCTION_BOOK);

		// These three survival wands use the flags from loadConfig instead of enableWand. Each
		// builds its headpiece alongside the wand, so initRecipes can add recipes for both.
		if (_enableBasicStructuresWand)
		{
			ITEM_BASIC_STRUCTURES_HEADPIECE = new Headpiece("basicstructuresheadpiece");
			// The structure names are passed as trailing arguments rather than as an array.
			ITEM_BASIC_STRUCTURES_WAND = new ItemSurvivalMultiBuilderWand("basicStructuresWand", null,
					"oakPlankScoutPlatform",
					"oakPlankShed",
					"oakPlankWall",
					"cobblestoneBunker",
					"cobblestoneWall");
		}

		if (_enableBreakerWand)
		{
			ITEM_BREAKER_HEADPIECE = new Headpiece("breakerheadpiece");
			ITEM_BREAKER_WAND = new ItemBreakerWand();
		}

        if (_enableSurvivalExtrudeWand)
        {
        	ITEM_EXTRUDER_HEADPIECE = new Headpiece("survivalextrudeheadpiece");
        	ITEM_SURVIVAL_EXTRUDE_WAND = new ItemSurvivalExtrudeWand();
        }
    }

	/**
	 * Adds the two custom recipes, then a shaped recipe for each enabled headpiece and its wand.
	 * It runs in init, after preInitBlockAndItems has built those items under the same flags.
	 */
	private void initRecipes(FMLInitializationEvent event)
	{
		CraftingManager.func_77594_a().func_180302_a(RECIPE_MANIFEST);
		// Registers the recipe class with the sorter under a mod-prefixed name, here
		// rapidform:manifest.recipe, in the shapeless category.
		RecipeSorter.register(MODID + ":manifest.recipe", ManifestRecipe.class, RecipeSorter.Category.SHAPELESS, "");

		CraftingManager.func_77594_a().func_180302_a(RECIPE_CHARGE);
		RecipeSorter.register(MODID + ":charge.recipe", ChargeRecipe.class, RecipeSorter.Category.SHAPELESS, "");

		if (_enableBasicStructuresWand)
		{
			// Each pattern is three rows of three characters followed by character-to-ingredient
			// pairs; the '.' character is given no pair in these patterns.
			CraftingManager.func_77594_a().func_92103_a(new ItemStack(ITEM_BASIC_STRUCTURES_HEADPIECE), "SBS", "GFD", "XLX", 'S', Blocks.field_150476_ad, 'B', Blocks.field_150336_V, 'G', Blocks.field_150359_w, 'F', Blocks.field_150460_al, 'D', Items.field_179570_aq, 'X', Blocks.field_150417_aV, 'L', Blocks.field_150368_y);
			// All three wand recipes share the diagonal layout ..H / .S. / P.., with the headpiece
			// H at top right, S in the centre and P at bottom left, so each wand needs its
			// matching headpiece crafted first.
			CraftingManager.func_77594_a().func_92103_a(new ItemStack(ITEM_BASIC_STRUCTURES_WAND), "..H", ".S.", "P..", 'H', ITEM_BASIC_STRUCTURES_HEADPIECE, 'S', Items.field_151055_y, 'P', Blocks.field_150451_bX);
		}

		if (_enableBreakerWand)
		{
			CraftingManager.func_77594_a().func_92103_a(new ItemStack(ITEM_BREAKER_HEADPIECE), "ECE", "SPX", ".D.", 'E', Items.field_151070_bp, 'C', Items.field_151132_bS, 'S', Items.field_151011_C, 'P', Items.field_151046_w, 'X', Items.field_151036_c, 'D', Blocks.field_150409_cd);
			CraftingManager.func_77594_a().func_92103_a(new ItemStack(ITEM_BREAKER_WAND), "..H", ".S.", "P..", 'H', ITEM_BREAKER_HEADPIECE, 'S', Items.field_151103_aS, 'P', Blocks.field_150451_bX);
		}

		if (_enableSurvivalExtrudeWand)
		{
			// The B ingredient is given as an ItemStack of size 1 with metadata 15, which pins one
			// variant of that item rather than the bare item.
			CraftingManager.func_77594_a().func_92103_a(new ItemStack(ITEM_EXTRUDER_HEADPIECE), "ECE", "BPB", "DOD", 'E', Items.field_151070_bp, 'C', Items.field_151132_bS, 'B', new ItemStack(Items.field_151100_aR, 1, 15), 'P', Blocks.field_150331_J, 'D', Items.field_151045_i, 'O', Blocks.field_150343_Z);
			CraftingManager.func_77594_a().func_92103_a(new ItemStack(ITEM_SURVIVAL_EXTRUDE_WAND), "..H", ".S.", "P..", 'H', ITEM_EXTRUDER_HEADPIECE, 'S', Items.field_151055_y, 'P', Blocks.field_150451_bX);
		}
	}

	/**
	 * Builds the key enable.<wandName> in the general category with a default of true. For
	 * cubewand, this reads or creates enable.cubewand with the description "True to enable wand:
	 * cubewand".
	 */
	private boolean enableWand(Configuration config, String wandName)
	{
		return config.get("general", "enable." + wandName, true, "True to enable wand: "+wandName).getBoolean();
	}

	/**
	 * Created along with the mod instance, before preInit, so preInitBlockAndItems can already
	 * call disableUndo on it.
	 */
	private UndoManager _undoManager = new UndoManager();
	/**
	 * Filled by loadConfig during preInit and zero until then, so getSurvivalTickDelay and the
	 * ChargeRecipe built in init both rely on preInit having run.
	 */
	private int _survivalTickDelay;
	private int _charcoalChargeValue;
	private int _coalChargeValue;
	private int _redstoneChargeValue;
	private int _glowstoneChargeValue;
	private int _emeraldChargeValue;
	/**
	 * The true defaults are overwritten by loadConfig. preInitBlockAndItems and initRecipes read
	 * the same flags, so each item and its recipe appear or are left out together.
	 */
	private boolean _enableBasicStructuresWand = true;
	private boolean _enableBreakerWand = true;
	private boolean _enableSurvivalExtrudeWand = true;

	private static final Logger LOGGER = LogManager.getLogger();
}
