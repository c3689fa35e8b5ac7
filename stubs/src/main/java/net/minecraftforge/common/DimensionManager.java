// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: the server worlds by dimension id.
package net.minecraftforge.common;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.world.World;

public class DimensionManager {
    private static final Map<Integer, World> WORLDS = new TreeMap<>();

    public static World getWorld(int id) { return WORLDS.get(id); }

    public static void setWorld(int id, World world) {
        if (world == null) WORLDS.remove(id);
        else WORLDS.put(id, world);
    }

    /** Stand-in: forgets every world (between runs). */
    public static void reset() { WORLDS.clear(); }
}
