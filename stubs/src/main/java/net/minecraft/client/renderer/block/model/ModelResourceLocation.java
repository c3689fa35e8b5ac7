// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a model location: a resource location plus a variant.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
    private final String _variant;

    public ModelResourceLocation(ResourceLocation location, String variant) {
        super(location.toString());
        _variant = variant;
    }

    @Override
    public String toString() { return super.toString() + "#" + _variant; }
}
