// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a true/false property.
package net.minecraft.block.properties;

import java.util.Collection;
import java.util.List;

public class PropertyBool extends PropertyHelper<Boolean> {
    protected PropertyBool(String name) { super(name, Boolean.class); }

    public static PropertyBool create(String name) { return new PropertyBool(name); }
    @Override public Collection<Boolean> func_177700_c() { return List.of(true, false); }
}
