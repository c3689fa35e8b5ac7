// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a connection's handler.
package net.minecraft.network;

public interface INetHandler {
}
