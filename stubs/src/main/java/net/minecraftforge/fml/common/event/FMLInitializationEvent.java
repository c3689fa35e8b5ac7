// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: init event.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
