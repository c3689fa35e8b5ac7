// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a "domain:path" name (registry names).
package net.minecraft.util;

public class ResourceLocation {
    protected final String field_110626_a;
    protected final String field_110625_b;

    public ResourceLocation(String name) {
        int i = name.indexOf(':');
        // A one-letter prefix such as "a:b" becomes the domain here; Minecraft keeps "minecraft"
        // for it.
        field_110626_a = (i > 0 ? name.substring(0, i) : "minecraft").toLowerCase();
        field_110625_b = (i >= 0 ? name.substring(i + 1) : name).toLowerCase();
    }

    public ResourceLocation(String domain, String path) {
        field_110626_a = (domain == null || domain.isEmpty() ? "minecraft" : domain).toLowerCase();
        field_110625_b = path.toLowerCase();
    }

    public String func_110623_a() { return field_110625_b; }
    @Override public String toString() { return field_110626_a + ":" + field_110625_b; }
    @Override public boolean equals(Object o) { return o instanceof ResourceLocation && toString().equals(o.toString()); }
    @Override public int hashCode() { return toString().hashCode(); }
}
