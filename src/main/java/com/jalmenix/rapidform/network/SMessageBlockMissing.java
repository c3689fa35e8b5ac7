/*
 * A server-to-client message that sends two parallel lists: block state ids and a count for each.
 * The server side fills it with setIds and setBlocksAndCounts. On the client, ClientHandler passes
 * both lists to a BlockMissingMessageClientTask on RapidForm's client tick tasks, for the player
 * resolved in the client's current world. ServerHandler does nothing.
 */
package com.jalmenix.rapidform.network;

import com.jalmenix.rapidform.RapidForm;
import com.jalmenix.rapidform.tasks.BlockMissingMessageClientTask;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SMessageBlockMissing implements IMessage {

  private static final Logger LOGGER = LogManager.getLogger();

  private int _worldId;

  private int _entityId;

  private int _count;

  @Override
  public void fromBytes( ByteBuf buf ) {

    _worldId = ByteBufUtils.readVarInt( buf, 5);
    _entityId = ByteBufUtils.readVarInt( buf, 5);

    // Both lists share one count. All state ids come first, then all block counts, so index i in
    // each list describes the same entry.
    _count = ByteBufUtils.readVarShort( buf );
    for( int i = 0; i < _count; i++ ) {
      // The lists come from their field initializers, so on a newly constructed message fromBytes
      // appends to empty lists.
      _stateIds.add( ByteBufUtils.readVarInt( buf, 5));
    }
    for( int i = 0; i < _count; i++ ) {
      _blockCounts.add( ByteBufUtils.readVarShort( buf));
    }
  }

  @Override
  public void toBytes( ByteBuf buf ) {

    ByteBufUtils.writeVarInt( buf, _worldId, 5);
    ByteBufUtils.writeVarInt( buf, _entityId, 5);

    ByteBufUtils.writeVarShort( buf, _count);
    for( int stateId : _stateIds ) {
      ByteBufUtils.writeVarInt( buf, stateId, 5);
    }
    for( int blockCount : _blockCounts ) {
      ByteBufUtils.writeVarShort( buf, blockCount);
    }
  }

  public static class ClientHandler extends MessageHandlerAsyncClient<SMessageBlockMissing, IMessage> {

    @Override
    protected void handleClientMessage(SMessageBlockMissing message, MessageContext ctx) {

      World world = Minecraft.func_71410_x().field_71441_e;
      Entity entity = world.func_73045_a(message._entityId);
      if( entity instanceof EntityPlayer ) {
        EntityPlayer player = (EntityPlayer)entity;
        RapidForm.instance.addClientTickTask(
          new BlockMissingMessageClientTask( player, message._stateIds, message._blockCounts)
        );
      }
    }
  }

  public static class ServerHandler extends MessageHandlerAsyncClient<SMessageBlockMissing, IMessage> {

    @Override
    protected void handleClientMessage(SMessageBlockMissing message, MessageContext ctx) {

      // no-op
    }
  }

  public void setIds( int worldId, int entityId ) {

    _worldId = worldId;
    _entityId = entityId;
  }

  public void setBlocksAndCounts( List<Integer> stateIds, List<Integer> blockCounts) {

    // Only stateIds.size() is sent, so blockCounts must hold the same number of entries. For
    // stateIds [12, 40] and counts [3, 7], the stream carries 2, then 12, 40, then 3, 7. Both
    // lists are kept by reference, not copied.
    _count = stateIds.size();
    _stateIds = stateIds;
    _blockCounts = blockCounts;
  }

  private List<Integer> _stateIds = new ArrayList<Integer>();

  private List<Integer> _blockCounts = new ArrayList<Integer>();
}
