// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: the receiving side and, on the server, the sender's connection.
package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

public class MessageContext {
    public final Side side;
    private final NetHandlerPlayServer _serverHandler;

    public MessageContext(NetHandlerPlayServer serverHandler, Side side) {
        _serverHandler = serverHandler;
        this.side = side;
    }

    public NetHandlerPlayServer getServerHandler() { return _serverHandler; }
}
