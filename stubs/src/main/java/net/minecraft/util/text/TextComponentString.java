// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a literal chat text.
package net.minecraft.util.text;

public class TextComponentString implements ITextComponent {
    private final String _text;

    public TextComponentString(String text) { _text = text; }
    @Override public String func_150260_c() { return _text; }
}
