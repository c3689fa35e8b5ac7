// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: item registry keyed by registry name, readable by tests.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.Item;

public class GameRegistry {
    private static final Map<String, Item> ITEMS = new LinkedHashMap<>();

    public static <T extends Item> T register(T item) {
        String name = String.valueOf(item.getRegistryName());
        if (item.getRegistryName() == null || ITEMS.containsKey(name)) {
            throw new IllegalArgumentException("Item registry name missing or taken: " + name);
        }
        ITEMS.put(name, item);
        return item;
    }

    /** Stand-in lookup: "rapidform:cubewand" or just "cubewand"; null when not registered. */
    public static Item getItem(String name) {
        Item item = ITEMS.get(name);
        if (item == null) {
            for (Map.Entry<String, Item> e : ITEMS.entrySet()) {
                if (e.getKey().endsWith(":" + name)) return e.getValue();
            }
        }
        return item;
    }

    /** Stand-in: every registered item in registration order. */
    public static List<Item> getItems() { return new ArrayList<>(ITEMS.values()); }

    public static void reset() { ITEMS.clear(); }
}
