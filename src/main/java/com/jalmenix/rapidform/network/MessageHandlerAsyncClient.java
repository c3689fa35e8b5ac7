package com.jalmenix.rapidform.network;

import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public abstract class MessageHandlerAsyncClient<REQ extends IMessage, REPLY extends IMessage>
  implements IMessageHandler<REQ,REPLY> {

  @Override
  public REPLY onMessage( REQ message, MessageContext ctx ) {

    // handlers are called on the netty io thread, so the work is handed to the client/server thread
    FMLCommonHandler.instance().getWorldThread( ctx.netHandler ).func_152344_a( () -> handleClientMessage( message, ctx ) );

    return null;
  }

  abstract protected void handleClientMessage( REQ message, MessageContext ctx);
}
