// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a chat text with appended parts.
package net.minecraft.util.text;

import java.util.List;

public interface ITextComponent {
    String func_150261_e();
    String func_150260_c();
    String func_150254_d();
    List<ITextComponent> func_150253_a();
    ITextComponent func_150257_a(ITextComponent sibling);
}
