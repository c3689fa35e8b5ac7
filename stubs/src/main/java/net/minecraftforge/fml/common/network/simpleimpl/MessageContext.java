// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: on the server, the sender's connection.
package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraft.network.NetHandlerPlayServer;

public class MessageContext {
    private final NetHandlerPlayServer _serverHandler;

    public MessageContext(NetHandlerPlayServer serverHandler) { _serverHandler = serverHandler; }

    public NetHandlerPlayServer getServerHandler() { return _serverHandler; }
}
