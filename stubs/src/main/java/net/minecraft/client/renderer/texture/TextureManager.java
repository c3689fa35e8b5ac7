// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: binds textures by recording them with the GL calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public void func_110577_a(ResourceLocation resource) {
        GlStateManager.CALLS.add("bindTexture " + resource);
    }
}
