// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: measures text at 6 px a character and records what it is asked to draw.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    /** Stand-in record of every string drawn. */
    public final List<String> drawn = new ArrayList<>();

    public int func_78256_a(String text) { return text == null ? 0 : text.length() * 6; }

    public int func_78276_b(String text, int x, int y, int color) {
        drawn.add(text);
        return x + func_78256_a(text);
    }

    public void func_78279_b(String text, int x, int y, int wrapWidth, int color) { drawn.add(text); }
}
