/*
 * Handles the "rapidform" server command, which acts only on the "clearundo" subcommand. Only
 * player senders get any effect, and every reply is a translation key sent through
 * RapidForm.NETWORK to the player who ran the command. Other senders, an empty first argument and
 * unknown subcommands are ignored without a reply. handleClearUndo clears undo history either for
 * everyone or for one online player named by the second argument.
 */
package com.jalmenix.rapidform.commands;

import com.jalmenix.rapidform.RapidForm;
import com.jalmenix.rapidform.network.SMessageChatMessage;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ClearUndoCommand extends CommandBase {

    @Override
    public String func_71517_b() {
        return "rapidform";
    }

    @Override
    public String func_71518_a(final ICommandSender sender) {
        return "commands.rapidform.usage";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public void func_184881_a(final MinecraftServer server, final ICommandSender sender, final String[] args) throws CommandException {
        final Entity entity = sender.func_174793_f();
        // Non-player senders, such as the server console, are ignored with no reply.
        if (!(entity instanceof EntityPlayerMP)) return;

        if (args.length == 0) {
            LOGGER.info("Args == 0");
            // With no arguments the player receives the general usage key.
            sendMessage(sender, (EntityPlayerMP) entity, "commands.rapidform.usage");
            return;
        }

        String command = args[0];
        if (command == null || command.isEmpty()) return;
        // Lowercasing makes the subcommand case-insensitive, so "ClearUndo" also works.
        command = command.toLowerCase();

        // Any other subcommand does nothing and sends no message.
        if ("clearundo".equals(command)) {
            handleClearUndo(server, sender, (EntityPlayerMP)entity, args);
        }
    }

    private void sendMessage(final ICommandSender sender, final EntityPlayerMP player, final String msg) {
        final SMessageChatMessage chatMessage = new SMessageChatMessage();
        // The message carries the sender's world dimension and the player's entity id along with
        // the key.
        chatMessage.setData(sender.func_130014_f_().field_73011_w.getDimension(), player.func_145782_y(), msg);
        RapidForm.NETWORK.sendTo(chatMessage, player);
    }

    private void sendMessage(final ICommandSender sender, final EntityPlayerMP player, final String msg, final String arg1) {
        final SMessageChatMessage chatMessage = new SMessageChatMessage();
        chatMessage.setData(sender.func_130014_f_().field_73011_w.getDimension(), player.func_145782_y(), msg, arg1);
        RapidForm.NETWORK.sendTo(chatMessage, player);
    }

    private void handleClearUndo(final MinecraftServer server, final ICommandSender sender, final EntityPlayerMP player, final String[] args) {
        String msg = "";
        String arg1 = "";

        // "/rapidform clearundo" without a name sends the clear-undo usage key instead.
        if (args.length < 2) {
            sendMessage(sender, player, "commands.rapidform.clearUndo.usage");
            return;
        }

        final String playerName = args[1];
        // "all" is matched exactly, so "ALL" is treated as a player name.
        if ("all".equals(playerName)) {
            RapidForm.instance.clearAllUndo();
            msg = "chat.undo.clearAll";
            arg1 = "";
        } else {

            final PlayerList playerList = server.func_184103_al();
            // Only players on the server's player list are found; any other name gets the
            // player-not-found key with the name as argument.
            final EntityPlayerMP targetPlayer = playerList.func_152612_a(playerName);
            if (targetPlayer != null) {
                RapidForm.instance.clearUndo(targetPlayer);
                msg = "chat.undo.clear";
                arg1 = playerName;
            } else {
                msg = "chat.undo.clearUndo.playerNotFound";
                arg1 = playerName;
            }
        }

        // The reply always goes to the player who ran the command, not to the player whose undo
        // was cleared.
        sendMessage(sender, player, msg, arg1);
    }


    private static final Logger LOGGER = LogManager.getLogger();
}
