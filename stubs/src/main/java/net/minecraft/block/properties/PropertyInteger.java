// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a property over a range of integers.
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PropertyInteger extends PropertyHelper<Integer> {
    private final List<Integer> _values = new ArrayList<>();

    protected PropertyInteger(String name, int min, int max) {
        super(name, Integer.class);
        for (int i = min; i <= max; ++i) _values.add(i);
    }

    public static PropertyInteger create(String name, int min, int max) { return new PropertyInteger(name, min, max); }
    @Override public Collection<Integer> func_177700_c() { return _values; }
}
