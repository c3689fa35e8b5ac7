// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: every state of a block, made once so that == and equals agree.
package net.minecraft.block.state;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockStateContainer {
    private final Block _block;
    private final List<IProperty<?>> _props;
    private final Map<Map<IProperty<?>, Comparable<?>>, IBlockState> _index = new HashMap<>();

    /**
     * Minecraft checks each property here and throws IllegalArgumentException for a bad name or
     * for one with fewer than two values; this stub accepts any property without checks.
     */
    public BlockStateContainer(Block block, IProperty<?>... props) {
        _block = block;
        props = props.clone();
        Arrays.sort(props, Comparator.comparing(IProperty::func_177701_a));
        _props = List.of(props);
        List<Map<IProperty<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (IProperty<?> p : props) {
            List<Map<IProperty<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<IProperty<?>, Comparable<?>> m : combos)
                for (Comparable<?> v : p.func_177700_c()) {
                    Map<IProperty<?>, Comparable<?>> n = new LinkedHashMap<>(m);
                    n.put(p, v);
                    next.add(n);
                }
            combos = next;
        }
        for (Map<IProperty<?>, Comparable<?>> m : combos) {
            StateImplementation s = new StateImplementation(Collections.unmodifiableMap(m));
            _index.put(m, s);
        }
    }

    public IProperty<?> func_185920_a(String name) {
        for (IProperty<?> p : _props) if (p.func_177701_a().equals(name)) return p;
        return null;
    }

    /** Stand-in: the state holding exactly these values. */
    public IBlockState get(Map<IProperty<?>, Comparable<?>> values) { return _index.get(values); }

    @Override public String toString() { return "BlockStateContainer{block=" + _block.getRegistryName() + ", properties=" + _props + "}"; }

    public class StateImplementation implements IBlockState {
        private final Map<IProperty<?>, Comparable<?>> _values;

        StateImplementation(Map<IProperty<?>, Comparable<?>> values) { _values = values; }

        @Override public Block func_177230_c() { return _block; }
        @Override public Collection<IProperty<?>> func_177227_a() { return _props; }
        @Override public IBlockState func_185907_a(Rotation rotation) { return _block.func_185499_a(this, rotation); }
        /**
         * This stub always builds the box from the position alone, whereas Minecraft asks the
         * block for its selection box, so slabs, torches and the like get their own shape.
         */
        @Override public AxisAlignedBB func_185918_c(World world, BlockPos pos) { return new AxisAlignedBB(pos); }

        @Override
        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
            Comparable<?> v = _values.get(property);
            if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + BlockStateContainer.this);
            return property.func_177699_b().cast(v);
        }

        @Override
        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
            Comparable<?> v = _values.get(property);
            if (v == null) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + BlockStateContainer.this);
            if (v == value) return this;
            if (!property.func_177700_c().contains(value))
                throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on block " + _block.getRegistryName() + ", it is not an allowed value");
            Map<IProperty<?>, Comparable<?>> m = new LinkedHashMap<>(_values);
            m.put(property, value);
            return _index.get(m);
        }

        @Override
        public String toString() {
            StringJoiner j = new StringJoiner(",", "[", "]").setEmptyValue("");
            for (Map.Entry<IProperty<?>, Comparable<?>> e : _values.entrySet())
                j.add(e.getKey().func_177701_a() + "=" + e.getValue());
            return _block.getRegistryName() + j.toString();
        }
    }
}
