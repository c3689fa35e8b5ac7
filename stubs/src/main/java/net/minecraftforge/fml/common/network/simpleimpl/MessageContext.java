// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: the receiving side's connection.
package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraft.network.INetHandler;
import net.minecraft.network.NetHandlerPlayServer;

public class MessageContext {
    /** The receiving side's connection: the sender's on the server, none on the client. */
    public final INetHandler netHandler;

    public MessageContext(NetHandlerPlayServer serverHandler) { netHandler = serverHandler; }

    public NetHandlerPlayServer getServerHandler() { return (NetHandlerPlayServer) netHandler; }
}
