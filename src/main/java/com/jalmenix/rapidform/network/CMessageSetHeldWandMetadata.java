/*
 * A client-to-server message that sends wand settings as an NBT tag for the sender's held item.
 * setup fills the world id, entity id and tag, toBytes writes them in that order, and fromBytes
 * reads them back the same way. On the server, Handler resolves the entity and requires it to be
 * the sender. Only then does it run the tag through the held wand's own settings object and write
 * those settings into the stack's tag.
 */
package com.jalmenix.rapidform.network;

import com.jalmenix.rapidform.wands.IWandSettings;
import com.jalmenix.rapidform.wands.ItemRFWandBase;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CMessageSetHeldWandMetadata implements IMessage {

  private static final Logger LOGGER = LogManager.getLogger();

  private int _worldId;

  private int _entityId;

  private NBTTagCompound _nbt;

  @Override
  public void fromBytes( ByteBuf buf ) {

    _worldId = ByteBufUtils.readVarInt( buf, 5);
    _entityId = ByteBufUtils.readVarInt( buf, 5);
    // The tag follows the two var ints, so it must stay last here and in toBytes.
    _nbt = ByteBufUtils.readTag( buf);
  }

  @Override
  public void toBytes( ByteBuf buf ) {

    ByteBufUtils.writeVarInt( buf, _worldId, 5);
    ByteBufUtils.writeVarInt( buf, _entityId, 5);
    ByteBufUtils.writeTag( buf, _nbt);
  }

  public void setup( int worldID, int entityID, NBTTagCompound nbt ) {

    _worldId = worldID;
    _entityId = entityID;
    _nbt = nbt;
  }

  public static class Handler extends MessageHandlerAsyncServer<CMessageSetHeldWandMetadata,IMessage> {

    @Override
    protected void handleServerMessage( CMessageSetHeldWandMetadata message, MessageContext ctx) {

      World world = DimensionManager.getWorld(message._worldId);
      Entity entity = world.func_73045_a(message._entityId);
      EntityPlayer sender = ctx.getServerHandler().field_147369_b;
      if( entity instanceof EntityPlayer && entity == sender ) {
        EntityPlayer player = (EntityPlayer)entity;
        ItemStack stack = player.func_184614_ca();
        // A null stack, or an item that is not an ItemRFWandBase, ends the handler with no change
        // to the player.
        if( stack != null && (stack.func_77973_b() instanceof ItemRFWandBase) ) {
          // Only the wand's own settings are taken from the client; the rest of the tag stays.
          IWandSettings settings = ((ItemRFWandBase)stack.func_77973_b()).createSettings();
          // A wand whose createSettings returns null keeps its stack untouched.
          if( settings != null ) {
            settings.readFromNBT(message._nbt);
            settings.writeToNBT(ItemRFWandBase.getOrCreateTag(stack));
          }
        }
      }
    }
  }

  @Override
  public String toString() {

    return "MessageSetHeldWandMetadata{" +
      "_worldId=" + _worldId +
      ", _entityId=" + _entityId +
      ", _nbt=" + _nbt +
      '}';
  }
}
