// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a fixed or growing list refusing null, like Minecraft's.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> _list;
    private final E _fill;

    protected NonNullList(List<E> list, E fill) { _list = list; _fill = fill; }

    public static <E> NonNullList<E> func_191196_a() { return new NonNullList<>(new ArrayList<>(), null); }

    @SuppressWarnings("unchecked")
    public static <E> NonNullList<E> func_191197_a(int size, E fill) {
        Objects.requireNonNull(fill);
        Object[] a = new Object[size];
        Arrays.fill(a, fill);
        return new NonNullList<>(Arrays.asList((E[]) a), fill);
    }

    @Override public E get(int i) { return _list.get(i); }
    @Override public E set(int i, E e) { return _list.set(i, Objects.requireNonNull(e)); }
    @Override public void add(int i, E e) { _list.add(i, Objects.requireNonNull(e)); }
    @Override public E remove(int i) { return _list.remove(i); }
    @Override public int size() { return _list.size(); }

    @Override
    public void clear() {
        if (_fill == null) { super.clear(); return; }
        for (int i = 0; i < size(); ++i) set(i, _fill);
    }
}
