// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a chat text.
package net.minecraft.util.text;

public interface ITextComponent {
    String func_150260_c();
}
