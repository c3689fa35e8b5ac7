// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a property over directions.
package net.minecraft.block.properties;

import java.util.Arrays;
import java.util.Collection;

import net.minecraft.util.EnumFacing;

public class PropertyDirection extends PropertyEnum<EnumFacing> {
    protected PropertyDirection(String name, Collection<EnumFacing> values) { super(name, EnumFacing.class, values); }

    public static PropertyDirection create(String name) { return create(name, Arrays.asList(EnumFacing.values())); }
    public static PropertyDirection create(String name, Collection<EnumFacing> values) { return new PropertyDirection(name, values); }
}
