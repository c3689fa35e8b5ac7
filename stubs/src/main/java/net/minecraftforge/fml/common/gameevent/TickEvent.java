// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: server and client tick events (posted at the start and the end of a tick).
package net.minecraftforge.fml.common.gameevent;

import net.minecraftforge.fml.common.eventhandler.Event;

public class TickEvent extends Event {
    public static class ServerTickEvent extends TickEvent {}

    public static class ClientTickEvent extends TickEvent {}
}
