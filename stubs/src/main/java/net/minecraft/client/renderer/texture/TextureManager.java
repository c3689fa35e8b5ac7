// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: binds textures (does nothing here).
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public void func_110577_a(ResourceLocation resource) {}
}
