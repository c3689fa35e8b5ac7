// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: the common part of block properties.
package net.minecraft.block.properties;

public abstract class PropertyHelper<T extends Comparable<T>> implements IProperty<T> {
    private final Class<T> _class;
    private final String _name;

    protected PropertyHelper(String name, Class<T> valueClass) { _name = name; _class = valueClass; }

    @Override public String func_177701_a() { return _name; }
    @Override public Class<T> func_177699_b() { return _class; }
    @Override public String toString() { return "{name=" + _name + ", clazz=" + _class + ", values=" + func_177700_c() + "}"; }
}
