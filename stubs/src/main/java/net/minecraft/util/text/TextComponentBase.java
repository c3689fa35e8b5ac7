// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: common part of chat texts: siblings and flattening.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public abstract class TextComponentBase implements ITextComponent {
    protected List<ITextComponent> field_150264_a = new ArrayList<>();

    @Override public ITextComponent func_150257_a(ITextComponent c) { field_150264_a.add(c); return this; }
    @Override public List<ITextComponent> func_150253_a() { return field_150264_a; }

    @Override
    public String func_150260_c() {
        StringBuilder b = new StringBuilder(func_150261_e());
        for (ITextComponent c : field_150264_a) b.append(c.func_150260_c());
        return b.toString();
    }

    @Override public String func_150254_d() { return func_150260_c(); }
    @Override public String toString() { return getClass().getSimpleName() + "{" + func_150260_c() + "}"; }
}
