// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a literal chat text.
package net.minecraft.util.text;

public class TextComponentString extends TextComponentBase {
    private final String _text;

    public TextComponentString(String text) { _text = text; }
    public String func_150265_g() { return _text; }
    @Override public String func_150261_e() { return _text; }
}
