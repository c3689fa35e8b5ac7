// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a chat text given by a language key and arguments (formatted through I18n).
package net.minecraft.util.text;

import net.minecraft.client.resources.I18n;

public class TextComponentTranslation implements ITextComponent {
    private final String _key;
    private final Object[] _args;

    public TextComponentTranslation(String key, Object... args) { _key = key; _args = args; }

    @Override
    public String func_150260_c() {
        Object[] args = new Object[_args.length];
        for (int i = 0; i < args.length; ++i)
            args[i] = _args[i] instanceof ITextComponent ? ((ITextComponent) _args[i]).func_150260_c() : _args[i];
        return I18n.translate(_key, args);
    }
}
