// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: which side runs.
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}
