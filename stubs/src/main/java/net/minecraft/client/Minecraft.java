// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: the client: its world, player, current screen, language and textures.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.LanguageManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class Minecraft {
    private static Minecraft _instance;

    public World field_71441_e;
    public EntityPlayer field_71439_g;
    public GuiScreen field_71462_r;
    public final FontRenderer field_71466_p = new FontRenderer();
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    private final LanguageManager _languageManager = new LanguageManager();
    private final TextureManager _textureManager = new TextureManager();

    public static Minecraft func_71410_x() { return _instance; }

    /** Stand-in: the harness installs (or clears, with null) the client. */
    public static void setInstance(Minecraft mc) { _instance = mc; }

    public LanguageManager func_135016_M() { return _languageManager; }

    public TextureManager func_110434_K() { return _textureManager; }

    public void func_147108_a(GuiScreen screen) {
        if (field_71462_r != null) field_71462_r.func_146281_b();
        field_71462_r = screen;
        if (screen != null) screen.func_146280_a(this, field_71443_c, field_71440_d);
    }
}
