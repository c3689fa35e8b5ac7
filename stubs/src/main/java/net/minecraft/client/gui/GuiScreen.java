// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a screen with buttons, a font, key modifier state and mouse/key input.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen {
    private static boolean _alt, _shift, _ctrl;

    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    protected List<GuiButton> field_146292_n = new ArrayList<>();
    protected FontRenderer field_146289_q;

    public static boolean func_175283_s() { return _alt; }

    public static boolean func_146272_n() { return _shift; }

    public static boolean func_146271_m() { return _ctrl; }

    /** Stand-in: the harness sets which modifier keys are held. */
    public static void setKeys(boolean alt, boolean shift, boolean ctrl) {
        _alt = alt;
        _shift = shift;
        _ctrl = ctrl;
    }

    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146289_q = mc.field_71466_p;
        field_146294_l = width;
        field_146295_m = height;
        field_146292_n.clear();
        func_73866_w_();
    }

    public void func_73866_w_() {
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    protected void func_146284_a(GuiButton button) throws IOException {
    }

    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == 1) field_146297_k.func_147108_a(null);
    }

    public void func_146276_q_() {
    }

    public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height) {
    }

    /** Stand-in: the buttons on screen (the field is protected as in Minecraft). */
    public List<GuiButton> getButtons() { return field_146292_n; }

    /** Stand-in: a left mouse click at (x, y), as the mouse would deliver it. */
    public void click(int x, int y) throws IOException {
        for (GuiButton b : new ArrayList<>(field_146292_n)) {
            if (x >= b.field_146128_h && y >= b.field_146129_i && x < b.field_146128_h + b.field_146120_f && y < b.field_146129_i + b.field_146121_g) {
                func_146284_a(b);
                return;
            }
        }
    }

    /** Stand-in: clicks the middle of a button. */
    public void click(GuiButton button) throws IOException {
        click(button.field_146128_h + button.field_146120_f / 2, button.field_146129_i + button.field_146121_g / 2);
    }
}
