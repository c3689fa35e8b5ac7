// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: base of every posted event.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
}
