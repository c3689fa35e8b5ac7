// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a command failure.
package net.minecraft.command;

public class CommandException extends Exception {
}
