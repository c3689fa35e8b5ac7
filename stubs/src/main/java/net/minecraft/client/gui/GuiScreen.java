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

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (mouseButton != 0) return;
        for (GuiButton button : new ArrayList<>(field_146292_n)) {
            if (button.func_146116_c(field_146297_k, mouseX, mouseY)) {
                func_146284_a(button);
                return;
            }
        }
    }

    public void func_146281_b() {
    }

    public void func_146276_q_() {
    }

    public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height) {
    }

    /** Stand-in: the buttons on screen (the field is protected as in Minecraft). */
    public List<GuiButton> getButtons() { return field_146292_n; }

    /** Stand-in: a left mouse click at (x, y), as the mouse would deliver it. */
    public void click(int x, int y) throws IOException { func_73864_a(x, y, 0); }

    /** Stand-in: clicks the middle of a button. */
    public void click(GuiButton button) throws IOException {
        click(button.field_146128_h + button.field_146120_f / 2, button.field_146129_i + button.field_146121_g / 2);
    }

    /** Stand-in: a key typed while the screen is open (key code 1 is Escape). */
    public void type(char typedChar, int keyCode) throws IOException { func_73869_a(typedChar, keyCode); }
}
