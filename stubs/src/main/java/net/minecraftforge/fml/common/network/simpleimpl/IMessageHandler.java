// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: handles a received message, optionally replying.
package net.minecraftforge.fml.common.network.simpleimpl;

public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage> {
    REPLY onMessage(REQ message, MessageContext ctx);
}
