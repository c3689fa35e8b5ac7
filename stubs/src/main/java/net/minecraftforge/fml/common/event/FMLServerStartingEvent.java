// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: server-starting event that registers commands.
package net.minecraftforge.fml.common.event;

import net.minecraft.command.CommandBase;
import net.minecraft.server.MinecraftServer;

public class FMLServerStartingEvent {
    private final MinecraftServer _server;

    public FMLServerStartingEvent(MinecraftServer server) { _server = server; }

    public void registerServerCommand(CommandBase command) { _server.commands.put(command.func_71517_b(), command); }
}
