// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a property over (some of) an enum's values.
package net.minecraft.block.properties;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class PropertyEnum<T extends Enum<T>> extends PropertyHelper<T> {
    private final List<T> _values;

    protected PropertyEnum(String name, Class<T> valueClass, Collection<T> values) {
        super(name, valueClass);
        _values = List.copyOf(values);
    }

    public static <T extends Enum<T>> PropertyEnum<T> create(String name, Class<T> c) {
        return new PropertyEnum<>(name, c, Arrays.asList(c.getEnumConstants()));
    }

    @SafeVarargs
    public static <T extends Enum<T>> PropertyEnum<T> create(String name, Class<T> c, T... values) {
        return new PropertyEnum<>(name, c, Arrays.asList(values));
    }

    @Override public Collection<T> func_177700_c() { return _values; }
}
