// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a fixed-size list refusing null, like Minecraft's.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> _list;

    protected NonNullList(List<E> list) { _list = list; }

    @SuppressWarnings("unchecked")
    public static <E> NonNullList<E> func_191197_a(int size, E fill) {
        Objects.requireNonNull(fill);
        Object[] a = new Object[size];
        Arrays.fill(a, fill);
        return new NonNullList<>(Arrays.asList((E[]) a));
    }

    @Override public E get(int i) { return _list.get(i); }
    @Override public E set(int i, E e) { return _list.set(i, Objects.requireNonNull(e)); }
    @Override public int size() { return _list.size(); }
}
