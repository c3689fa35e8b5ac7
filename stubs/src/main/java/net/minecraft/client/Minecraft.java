// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: the client: its world, player, current screen, language and textures.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.LanguageManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IThreadListener;
import net.minecraft.world.World;

public class Minecraft implements IThreadListener {
    private static Minecraft _instance;

    public World field_71441_e;
    public EntityPlayer field_71439_g;
    public GuiScreen field_71462_r;
    public final FontRenderer field_71466_p = new FontRenderer();
    private final LanguageManager _languageManager = new LanguageManager();
    private final TextureManager _textureManager = new TextureManager();

    public static Minecraft func_71410_x() { return _instance; }

    /** Stand-in: the harness installs (or clears, with null) the client. */
    public static void setInstance(Minecraft mc) { _instance = mc; }

    public LanguageManager func_135016_M() { return _languageManager; }

    public TextureManager func_110434_K() { return _textureManager; }

    public void func_147108_a(GuiScreen screen) {
        field_71462_r = screen;
        if (screen != null) screen.func_146280_a(this, 854, 480);
    }
}
