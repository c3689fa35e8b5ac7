/*
 * A server-to-client message carrying a world id, an entity id, a duration and a block position.
 * ClientHandler runs through MessageHandlerAsyncClient's scheduling and looks the entity up in the
 * client's own world. If it is a player, it adds a BreakerAnimationTask with the position and
 * duration to RapidForm's client tick tasks. ServerHandler receives the same message type and does
 * nothing.
 */
package com.jalmenix.rapidform.network;

import com.jalmenix.rapidform.RapidForm;
import com.jalmenix.rapidform.animations.BreakerAnimationTask;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SMessageBlockBreakStatus implements IMessage {

  private static final Logger LOGGER = LogManager.getLogger();

  private int _worldId;

  private int _entityId;

  private int _duration;

  private BlockPos _pos;

  @Override
  public void fromBytes( ByteBuf buf ) {

    _worldId = ByteBufUtils.readVarInt( buf, 5);
    _entityId = ByteBufUtils.readVarInt( buf, 5);
    // The duration goes as a var short between the ids and the coordinates, so the read and write
    // orders must stay aligned field by field.
    _duration = ByteBufUtils.readVarShort( buf);
    int x = ByteBufUtils.readVarInt( buf, 5);
    int y = ByteBufUtils.readVarInt( buf, 5);
    int z = ByteBufUtils.readVarInt( buf, 5);
    // The position is rebuilt from three separate var ints. A negative coordinate such as z = -3
    // takes the full 5 bytes, because the var int carries the two's-complement bits unchanged.
    _pos = new BlockPos( x, y, z);
  }

  @Override
  public void toBytes( ByteBuf buf ) {

    ByteBufUtils.writeVarInt( buf, _worldId, 5);
    ByteBufUtils.writeVarInt( buf, _entityId, 5);
    ByteBufUtils.writeVarShort( buf, _duration);
    ByteBufUtils.writeVarInt( buf, _pos.func_177958_n(), 5);
    ByteBufUtils.writeVarInt( buf, _pos.func_177956_o(), 5);
    ByteBufUtils.writeVarInt( buf, _pos.func_177952_p(), 5);
  }

  public void setup( int worldId, int entityId, int duration, BlockPos pos ) {

    _worldId = worldId;
    _entityId = entityId;
    _duration = duration;
    _pos = pos;
  }

  public static class ClientHandler extends MessageHandlerAsyncClient<SMessageBlockBreakStatus, IMessage> {

    @Override
    protected void handleClientMessage( SMessageBlockBreakStatus message, MessageContext ctx) {

      // _worldId is not used here; the entity is found in whichever world the client currently
      // holds. A missing or non-player entity queues nothing.
      World world = Minecraft.func_71410_x().field_71441_e;
      Entity entity = world.func_73045_a(message._entityId);
      if( entity instanceof EntityPlayer ) {
        EntityPlayer player = (EntityPlayer)entity;
        RapidForm.instance.addClientTickTask(
          new BreakerAnimationTask( player, message._pos, message._duration)
        );
      }
    }
  }

  public static class ServerHandler extends MessageHandlerAsyncClient<SMessageBlockBreakStatus, IMessage> {

    @Override
    protected void handleClientMessage( SMessageBlockBreakStatus message, MessageContext ctx) {

      // no-op
    }
  }

  @Override
  public String toString() {

    return "SMessageBlockBreakStatus{" +
      "_entityId=" + _entityId +
      ", _duration=" + _duration +
      ", _pos=" + _pos +
      '}';
  }
}
