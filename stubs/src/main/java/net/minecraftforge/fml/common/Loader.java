// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: the start harness: loads a @Mod class as FML would, runs a server with one world per side, players, right-clicks and ticks.
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.resources.I18n;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.client.event.DrawBlockHighlightEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.oredict.RecipeSorter;

public class Loader {
    private final Object _mod;
    private final String _modId;
    private final Side _side;
    private MinecraftServer _server;
    private World _serverWorld;
    private World _clientWorld;

    private Loader(Object mod, String modId, Side side) {
        _mod = mod;
        _modId = modId;
        _side = side;
    }

    /** Resets every host singleton, builds the mod, fills its instance and proxy fields, runs pre-init, init, post-init. */
    public static Loader load(Class<?> modClass, File runDir, Side side) throws Exception {
        MinecraftForge.EVENT_BUS = new EventBus();
        GameRegistry.reset();
        NetworkRegistry.INSTANCE.reset();
        CraftingManager.reset();
        RecipeSorter.RECIPES.clear();
        ModelLoader.MODELS.clear();
        RenderGlobal.BOXES.clear();
        GuiScreen.setKeys(false, false, false);
        I18n.reset();
        CreativeTabs.reset();
        DimensionManager.reset();
        Entity.reset();
        Minecraft.setInstance(side == Side.CLIENT ? new Minecraft() : null);
        FMLCommonHandler.instance()._server = null;
        FMLCommonHandler.instance()._side = side;

        String modId = modClass.getAnnotation(Mod.class).modid();
        Loader loader = new Loader(modClass.getDeclaredConstructor().newInstance(), modId, side);
        for (Field f : modClass.getDeclaredFields()) {
            f.setAccessible(true);
            Object owner = Modifier.isStatic(f.getModifiers()) ? null : loader._mod;
            if (f.isAnnotationPresent(Mod.Instance.class)) f.set(owner, loader._mod);
            SidedProxy proxy = f.getAnnotation(SidedProxy.class);
            if (proxy != null) {
                String name = side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide();
                f.set(owner, Class.forName(name, true, modClass.getClassLoader()).getDeclaredConstructor().newInstance());
            }
        }
        loader.fire(new FMLPreInitializationEvent(new File(runDir, "config/" + modId + ".cfg")));
        loader.fire(new FMLInitializationEvent());
        loader.fire(new FMLPostInitializationEvent());
        return loader;
    }

    /** Creates the server, its overworld and (client side) the client world, then fires FMLServerStartingEvent. */
    public MinecraftServer startServer() throws Exception {
        _serverWorld = new World(0);
        DimensionManager.setWorld(0, _serverWorld);
        _server = new MinecraftServer(_serverWorld);
        FMLCommonHandler.instance()._server = _server;
        if (_side == Side.CLIENT) {
            _clientWorld = new World(_serverWorld);
            Minecraft.func_71410_x().field_71441_e = _clientWorld;
        }
        fire(new FMLServerStartingEvent(_server));
        return _server;
    }

    public World getServerWorld() { return _serverWorld; }

    public World getClientWorld() { return _clientWorld; }

    /** A server player standing on pos, and on the client side its twin with the same entity id. */
    public EntityPlayerMP addPlayer(String name, BlockPos pos) {
        EntityPlayerMP player = new EntityPlayerMP(_serverWorld, name);
        player.func_70107_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D);
        _serverWorld.func_72838_d(player);
        _server.func_184103_al().func_181057_v().add(player);
        if (_clientWorld != null) {
            EntityPlayer twin = new EntityPlayer(_clientWorld, name);
            twin.func_145769_d(player.func_145782_y());
            twin.func_70107_b(player.field_70165_t, player.field_70163_u, player.field_70161_v);
            _clientWorld.func_72838_d(twin);
            if (Minecraft.func_71410_x().field_71439_g == null) Minecraft.func_71410_x().field_71439_g = twin;
        }
        return player;
    }

    public EntityPlayer clientPlayer(EntityPlayerMP player) {
        return _clientWorld == null ? null : (EntityPlayer) _clientWorld.func_73045_a(player.func_145782_y());
    }

    /** Puts the stack in the player's main hand (selected slot) and syncs the client twin. */
    public void give(EntityPlayerMP player, ItemStack stack) {
        player.func_184611_a(EnumHand.MAIN_HAND, stack);
        syncInventories();
    }

    /** Uses the main-hand item on the block at pos (or in the air when pos is null): client side first, then server. */
    public void rightClick(EntityPlayerMP player, BlockPos pos, EnumFacing side) {
        EntityPlayer twin = clientPlayer(player);
        if (twin != null) {
            Minecraft.func_71410_x().field_71439_g = twin;
            use(twin, _clientWorld, pos, side);
        }
        use(player, _serverWorld, pos, side);
    }

    private static void use(EntityPlayer player, World world, BlockPos pos, EnumFacing side) {
        ItemStack stack = player.func_184614_ca();
        if (stack.func_190926_b()) return;
        if (pos != null) {
            stack.func_77973_b().func_180614_a(player, world, pos, EnumHand.MAIN_HAND, side, 0.5F, 0.5F, 0.5F);
        } else {
            player.func_184611_a(EnumHand.MAIN_HAND, stack.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND).func_188398_b());
        }
    }

    public void setSneaking(EntityPlayerMP player, boolean sneaking) {
        player.func_70095_a(sneaking);
        if (clientPlayer(player) != null) clientPlayer(player).func_70095_a(sneaking);
    }

    /** Which modifier keys the client holds (GuiScreen.func_175283_s / func_146272_n / func_146271_m). */
    public void setKeys(boolean alt, boolean shift, boolean ctrl) { GuiScreen.setKeys(alt, shift, ctrl); }

    /** One game tick: server START and END, client START and END (client side), then inventory sync. */
    public void tick() {
        for (int i = 0; i < 2; ++i) MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent());
        for (int i = 0; i < 2 && _side == Side.CLIENT; ++i) MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent());
        syncInventories();
    }

    /** Ticks until no block changed for quietTicks ticks in a row, or maxTicks; returns the ticks run. */
    public int tickUntilQuiet(int quietTicks, int maxTicks) {
        int ticks = 0, quiet = 0, last = _serverWorld.changeCount();
        while (ticks < maxTicks && quiet < quietTicks) {
            tick();
            ticks++;
            quiet = _serverWorld.changeCount() == last ? quiet + 1 : 0;
            last = _serverWorld.changeCount();
        }
        return ticks;
    }

    /** Posts DrawBlockHighlightEvent for the player's client twin looking at side of pos (client side only). */
    public void drawBlockHighlight(EntityPlayerMP player, BlockPos pos, EnumFacing side) {
        EntityPlayer twin = clientPlayer(player);
        if (twin == null) return;
        Minecraft.func_71410_x().field_71439_g = twin;
        MinecraftForge.EVENT_BUS.post(new DrawBlockHighlightEvent(twin, new RayTraceResult(side, pos), 0.0F));
    }

    private void syncInventories() {
        if (_server == null) return;
        for (EntityPlayerMP player : _server.func_184103_al().func_181057_v()) {
            EntityPlayer twin = clientPlayer(player);
            if (twin != null) twin.field_71071_by.func_70455_b(player.field_71071_by);
        }
    }

    /** Calls the mod's @Mod.EventHandler methods that take this event, with the mod's registry domain active. */
    private void fire(Object event) throws Exception {
        Item.activeDomain = _modId;
        try {
            for (Method m : _mod.getClass().getDeclaredMethods()) {
                if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterCount() == 1 && m.getParameterTypes()[0].isInstance(event)) {
                    m.setAccessible(true);
                    m.invoke(_mod, event);
                }
            }
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        } finally {
            Item.activeDomain = null;
        }
    }
}
