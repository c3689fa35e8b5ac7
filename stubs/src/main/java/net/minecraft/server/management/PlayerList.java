// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: the players on the server.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;

public class PlayerList {
    private final List<EntityPlayerMP> _players = new ArrayList<>();

    public List<EntityPlayerMP> func_181057_v() { return _players; }

    public EntityPlayerMP func_152612_a(String name) {
        for (EntityPlayerMP p : _players) {
            if (p.func_70005_c_().equalsIgnoreCase(name)) return p;
        }
        return null;
    }
}
