// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: the server-side player.
package net.minecraft.entity.player;

import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
    public EntityPlayerMP(World world, String name) { super(world, name); }
}
