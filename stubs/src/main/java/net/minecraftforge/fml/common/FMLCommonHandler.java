// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: gives the running server, the physical side and the thread a connection's work runs on.
package net.minecraftforge.fml.common;

import net.minecraft.client.Minecraft;
import net.minecraft.network.INetHandler;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.IThreadListener;
import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    MinecraftServer _server;
    Side _side = Side.CLIENT;

    public static FMLCommonHandler instance() { return INSTANCE; }

    public MinecraftServer getMinecraftServerInstance() { return _server; }

    public Side getSide() { return _side; }

    /** The server for a message from a client's connection, else the client. */
    public IThreadListener getWorldThread(INetHandler net) {
        return net instanceof NetHandlerPlayServer ? _server : Minecraft.func_71410_x();
    }
}
