// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: records recipe classes registered with their category.
package net.minecraftforge.oredict;

import java.util.LinkedHashMap;
import java.util.Map;

public class RecipeSorter {
    public enum Category { SHAPELESS }

    /** Stand-in record: name -> {recipe class, category, dependencies}. */
    public static final Map<String, Object[]> RECIPES = new LinkedHashMap<>();

    public static void register(String name, Class<?> recipe, Category category, String dependencies) {
        RECIPES.put(name, new Object[] {recipe, category, dependencies});
    }
}
