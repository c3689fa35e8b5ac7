/*
 * A server-to-client message carrying a translation key and zero to three string arguments for a
 * chat line on the client. The server fills it through a setData overload; each overload with
 * arguments first calls the three-parameter form, which resets the arguments to empty strings, and
 * then sets the count and the given arguments. On the client, ClientHandler formats the key with
 * I18n.func_135052_a using exactly _count arguments. It then queues a MessageTask for the player
 * found in the client's current world. ServerHandler does nothing.
 */
package com.jalmenix.rapidform.network;

import com.jalmenix.rapidform.RapidForm;
import com.jalmenix.rapidform.tasks.MessageTask;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class SMessageChatMessage implements IMessage {

  private int _worldId;

  private int _entityId;

  private String _format;

  private int _count;

  private String _arg1;

  private String _arg2;

  private String _arg3;

  @Override
  public void fromBytes( ByteBuf buf ) {

    _worldId = ByteBufUtils.readVarInt( buf, 5);
    _entityId = ByteBufUtils.readVarInt( buf, 5);
    _format = ByteBufUtils.readUTF8String( buf);
    // _count decides how many argument strings follow. fromBytes reads only those, so it must
    // match what toBytes wrote.
    _count = ByteBufUtils.readVarShort( buf);
    if( _count > 0 ) {
      _arg1 = ByteBufUtils.readUTF8String( buf );
    }
    if( _count > 1 ) {
      _arg2 = ByteBufUtils.readUTF8String( buf );
    }
    if( _count > 2 ) {
      _arg3 = ByteBufUtils.readUTF8String( buf );
    }
  }

  @Override
  public void toBytes( ByteBuf buf ) {

    ByteBufUtils.writeVarInt( buf, _worldId, 5);
    ByteBufUtils.writeVarInt( buf, _entityId, 5);
    ByteBufUtils.writeUTF8String( buf, _format);
    ByteBufUtils.writeVarShort( buf, _count);
    // Arguments beyond _count are not written. With count 2, the stream holds the two ids, the
    // format, 2, arg1 and arg2, and nothing for arg3.
    if( _count > 0 ) {
      ByteBufUtils.writeUTF8String( buf, _arg1);
    }
    if( _count > 1 ) {
      ByteBufUtils.writeUTF8String( buf, _arg2);
    }
    if( _count > 2 ) {
      ByteBufUtils.writeUTF8String( buf, _arg3);
    }
  }

  public static class ClientHandler extends MessageHandlerAsyncClient<SMessageChatMessage, IMessage> {

    @Override
    protected void handleClientMessage(SMessageChatMessage message, MessageContext ctx) {

      String msg = "";
      switch( message._count ) {
        case 0:
          msg = I18n.func_135052_a( message._format );
          break;
        case 1:
          msg = I18n.func_135052_a( message._format, message._arg1);
          break;
        case 2:
          msg = I18n.func_135052_a( message._format, message._arg1, message._arg2);
          break;
        case 3:
          msg = I18n.func_135052_a( message._format, message._arg1, message._arg2, message._arg3);
          break;
        // A count outside 0 to 3 leaves msg as the empty string, and a MessageTask is still queued
        // with it.
        default:
          // no-op
      }
      World world = Minecraft.func_71410_x().field_71441_e;
      Entity entity = world.func_73045_a(message._entityId);
      if( entity instanceof EntityPlayer ) {
        EntityPlayer player = (EntityPlayer)entity;
        RapidForm.instance.addClientTickTask(
          new MessageTask( player, msg)
        );
      }
    }
  }

  public static class ServerHandler extends MessageHandlerAsyncClient<SMessageChatMessage, IMessage> {

    @Override
    protected void handleClientMessage( SMessageChatMessage message, MessageContext ctx) {

      // no-op
    }
  }

  public void setData( int worldId, int entityId, String format) {

    _worldId = worldId;
    _entityId = entityId;
    _format = format;
    // Empty strings rather than null keep the unused arguments defined, even though they are not
    // sent.
    _count = 0;
    _arg1 = "";
    _arg2 = "";
    _arg3 = "";
  }

  public void setData( int worldId, int entityId, String format, String arg1 ) {

    // The base overload resets every field first, so the count and arguments set afterwards take
    // effect.
    setData( worldId, entityId, format );
    _count = 1;
    _arg1 = arg1;
    _arg2 = "";
    _arg3 = "";
  }

  public void setData( int worldId, int entityId, String format, String arg1, String arg2 ) {

    setData( worldId, entityId, format );
    _count = 2;
    _arg1 = arg1;
    _arg2 = arg2;
    _arg3 = "";
  }

  public void setData( int worldId, int entityId, String format, String arg1, String arg2, String arg3 ) {

    setData( worldId, entityId, format );
    _count = 3;
    _arg1 = arg1;
    _arg2 = arg2;
    _arg3 = arg3;
  }
}
