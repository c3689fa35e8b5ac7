// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a model location (the variant is not kept).
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
    public ModelResourceLocation(ResourceLocation location, String variant) { super(location.toString()); }
}
