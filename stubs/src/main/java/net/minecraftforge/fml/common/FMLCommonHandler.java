// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: gives the running server and the physical side.
package net.minecraftforge.fml.common;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    MinecraftServer _server;
    Side _side = Side.CLIENT;

    public static FMLCommonHandler instance() { return INSTANCE; }

    public MinecraftServer getMinecraftServerInstance() { return _server; }

    public Side getSide() { return _side; }
}
