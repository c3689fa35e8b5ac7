// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a server command: name, usage, permission level and execute.
package net.minecraft.command;

import net.minecraft.server.MinecraftServer;

public abstract class CommandBase {
    public abstract String func_71517_b();

    public abstract String func_71518_a(ICommandSender sender);

    public abstract void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException;

    public int func_82362_a() { return 4; }
}
