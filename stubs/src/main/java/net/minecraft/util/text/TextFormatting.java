// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: chat colour and style codes.
package net.minecraft.util.text;

public enum TextFormatting {
    GREEN('a');

    private final String _code;

    TextFormatting(char c) { _code = "\u00a7" + c; }
    @Override public String toString() { return _code; }
}
