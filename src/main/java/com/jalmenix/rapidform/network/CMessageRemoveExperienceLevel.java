/*
 * A client-to-server message carrying a world id and an entity id. Its Handler resolves both on
 * the receiving side and calls func_71013_b(1) on the entity only when that entity is the same
 * player object as the connection's sender.
 */
package com.jalmenix.rapidform.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class CMessageRemoveExperienceLevel implements IMessage {

  private int _worldId;

  private int _entityId;

  @Override
  public void fromBytes( ByteBuf buf ) {

    // Each id is a var int of at most 5 bytes, which fits any 32-bit int. The read order must
    // match toBytes.
    _worldId = ByteBufUtils.readVarInt( buf, 5);
    _entityId = ByteBufUtils.readVarInt( buf, 5);
  }

  @Override
  public void toBytes( ByteBuf buf ) {

    ByteBufUtils.writeVarInt( buf, _worldId, 5);
    ByteBufUtils.writeVarInt( buf, _entityId, 5);
  }

  public void setup( int worldID, int entityID ) {

    _worldId = worldID;
    _entityId = entityID;
  }

  public static class Handler extends MessageHandlerAsyncServer<CMessageRemoveExperienceLevel,IMessage> {

    @Override
    protected void handleServerMessage( CMessageRemoveExperienceLevel message, MessageContext ctx) {

      World world = DimensionManager.getWorld(message._worldId);
      Entity entity = world.func_73045_a(message._entityId);
      EntityPlayer sender = ctx.getServerHandler().field_147369_b;
      // A null or non-player entity fails instanceof, so nothing happens. The call is made only on
      // the sender's own player.
      if( entity instanceof EntityPlayer && entity == sender ) {
        EntityPlayer player = (EntityPlayer)entity;
        player.func_71013_b( 1);
      }
    }
  }
}
