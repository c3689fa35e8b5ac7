// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a loopback channel: encode, decode a fresh message, call the receiving side's handler.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Messages are looped back in the same process: the handler runs at once on the calling thread
 * with a decoded copy, its reply is dropped, a message with no handler for that side is dropped
 * silently, and a client-side context carries no connection. Forge instead sends the message over
 * the network, sends replies back and gives the client its connection handler.
 */
public class SimpleNetworkWrapper {
    private final Map<Side, Map<Class<?>, IMessageHandler<IMessage, IMessage>>> _handlers = new HashMap<>();
    private final Map<Class<?>, Integer> _discriminators = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
        try {
            IMessageHandler<?, ?> handler = messageHandler.getDeclaredConstructor().newInstance();
            _handlers.computeIfAbsent(side, s -> new HashMap<>()).put(requestMessageType, (IMessageHandler<IMessage, IMessage>) handler);
            _discriminators.put(requestMessageType, discriminator);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Stand-in: the discriminator a message class was registered with, or null. */
    public Integer getDiscriminator(Class<?> messageType) { return _discriminators.get(messageType); }

    /** A dedicated server has no client in its process: there the message is only encoded, as it leaves for the player's own client. */
    public void sendTo(IMessage message, EntityPlayerMP player) {
        if (Minecraft.func_71410_x() == null) message.toBytes(Unpooled.buffer());
        else deliver(message, Side.CLIENT, null);
    }

    public void sendToServer(IMessage message) {
        EntityPlayer client = Minecraft.func_71410_x() == null ? null : Minecraft.func_71410_x().field_71439_g;
        EntityPlayerMP sender = null;
        if (client != null && FMLCommonHandler.instance().getMinecraftServerInstance() != null) {
            for (EntityPlayerMP p : FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_181057_v()) {
                if (p.func_145782_y() == client.func_145782_y()) sender = p;
            }
        }
        deliver(message, Side.SERVER, sender == null ? null : new NetHandlerPlayServer(sender));
    }

    private void deliver(IMessage message, Side to, NetHandlerPlayServer server) {
        IMessageHandler<IMessage, IMessage> handler = _handlers.getOrDefault(to, Map.of()).get(message.getClass());
        if (handler == null) return;
        ByteBuf buf = Unpooled.buffer();
        message.toBytes(buf);
        IMessage copy;
        try {
            copy = message.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        copy.fromBytes(buf);
        handler.onMessage(copy, new MessageContext(server));
    }
}
