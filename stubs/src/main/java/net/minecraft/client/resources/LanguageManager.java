// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: gives the current language.
package net.minecraft.client.resources;

public class LanguageManager {
    private final Language _current = new Language("en_US");

    public Language func_135041_c() { return _current; }
}
