// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a language code.
package net.minecraft.client.resources;

public class Language {
    private final String _code;

    public Language(String code) { _code = code; }

    public String func_135034_a() { return _code; }
}
