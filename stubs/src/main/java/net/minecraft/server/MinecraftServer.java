// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: the server: overworld, player list and commands.
package net.minecraft.server;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.IThreadListener;
import net.minecraft.world.World;

public class MinecraftServer implements IThreadListener {
    /** Stand-in: registered commands by name. */
    public final Map<String, CommandBase> commands = new LinkedHashMap<>();
    private final PlayerList _playerList = new PlayerList();
    private final World _overworld;

    public MinecraftServer(World overworld) { _overworld = overworld; }

    public PlayerList func_184103_al() { return _playerList; }

    public World func_130014_f_() { return _overworld; }

    /** Stand-in: runs "/name arg..." as the sender; false when no such command is registered. */
    public boolean executeCommand(ICommandSender sender, String line) throws CommandException {
        String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
        CommandBase command = commands.get(words[0]);
        if (command == null) return false;
        command.func_184881_a(this, sender, Arrays.copyOfRange(words, 1, words.length));
        return true;
    }
}
