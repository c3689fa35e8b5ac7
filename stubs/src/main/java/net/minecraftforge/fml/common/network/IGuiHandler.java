// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: makes a mod's server container and client screen for a GUI id.
package net.minecraftforge.fml.common.network;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public interface IGuiHandler {
    Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z);

    Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z);
}
