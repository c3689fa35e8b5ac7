// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: blocks, their registry, states and meta codes.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.init.Bootstrap;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block {
    private static final Map<ResourceLocation, Block> BY_NAME = new LinkedHashMap<>();
    private static final Map<Block, Integer> IDS = new HashMap<>();
    private static final Block[] BY_ID = new Block[4096];

    /** Stand-in: one meta field, the bits [shift, shift + width) hold codes[i] for the i-th allowed value. */
    private static final class Field {
        final IProperty<?> prop; final List<Object> values; final int shift, mask; final int[] codes;

        Field(IProperty<?> prop, int shift, int[] codes) {
            this.prop = prop; this.values = new ArrayList<>(prop.func_177700_c()); this.shift = shift;
            if (codes.length == 0) { codes = new int[values.size()]; for (int i = 0; i < codes.length; ++i) codes[i] = i; }
            this.codes = codes;
            int max = 0;
            for (int c : codes) max = Math.max(max, c);
            this.mask = max == 0 ? 0 : (Integer.highestOneBit(max) << 1) - 1;
        }
    }

    private final List<Field> _fields = new ArrayList<>();
    private final Map<IProperty<?>, Comparable<?>> _defaults = new LinkedHashMap<>();
    private BlockStateContainer _container;
    private IBlockState _default;
    private ResourceLocation _name;
    protected float field_149782_v;
    /** Stand-in flags: a air, r replaceable, p lets entities pass, l liquid, g lets sky light through, f leaves, t has a tile entity, n no item. */
    protected String _flags = "";

    /** Stand-in: adds a property; shift -1 keeps it out of the meta, codes empty means code = value index. */
    public Block addProperty(IProperty<?> p, int shift, int... codes) {
        if (codes.length == 0 && p.func_177699_b() == Boolean.class) codes = new int[] {1, 0};
        _fields.add(new Field(p, shift, codes));
        Comparable<?> def = p.func_177700_c().iterator().next();
        if (p.func_177699_b() == Boolean.class) def = Boolean.FALSE;
        if (p instanceof PropertyDirection && p.func_177700_c().contains(EnumFacing.NORTH)) def = EnumFacing.NORTH;
        if (p.func_177699_b() == EnumFacing.Axis.class) def = EnumFacing.Axis.Y;
        _defaults.put(p, def);
        return this;
    }

    public Block setDefault(IProperty<?> p, Comparable<?> value) { _defaults.put(p, value); _default = null; return this; }

    /** Stand-in: hardness and flags from the block table. */
    public Block setup(float hardness, String flags) { field_149782_v = hardness; _flags = flags; return this; }

    public boolean hasFlag(char f) { return _flags.indexOf(f) >= 0; }

    public BlockStateContainer func_176194_O() {
        if (_container == null) {
            IProperty<?>[] props = new IProperty<?>[_fields.size()];
            for (int i = 0; i < props.length; ++i) props[i] = _fields.get(i).prop;
            _container = new BlockStateContainer(this, props);
        }
        return _container;
    }

    public final IBlockState func_176223_P() {
        if (_default == null) _default = func_176194_O().get(new LinkedHashMap<>(_defaults));
        return _default;
    }

    /**
     * This stub decodes each meta field through its code table, whereas Minecraft's base Block
     * returns the default state for any meta.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public IBlockState func_176203_a(int meta) {
        IBlockState s = func_176223_P();
        for (Field f : _fields) {
            if (f.shift < 0) continue;
            int code = (meta >> f.shift) & f.mask;
            for (int i = 0; i < f.codes.length; ++i)
                if (f.codes[i] == code) { s = s.func_177226_a((IProperty) f.prop, (Comparable) f.values.get(i)); break; }
        }
        return s;
    }

    /**
     * This stub packs every field that has a meta shift into the low four bits. Minecraft's base
     * Block returns 0 only for a block without properties and throws IllegalArgumentException
     * otherwise.
     */
    public int func_176201_c(IBlockState state) {
        int meta = 0;
        for (Field f : _fields)
            if (f.shift >= 0) meta |= f.codes[f.values.indexOf(state.func_177229_b(f.prop))] << f.shift;
        return meta & 15;
    }

    /**
     * This stub rotates facing, rotation and axis values for any block, while Minecraft's base
     * Block returns the state unchanged.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public IBlockState func_185499_a(IBlockState state, Rotation rot) {
        for (IProperty p : state.func_177227_a()) {
            Comparable v = state.func_177229_b(p);
            if (p instanceof PropertyDirection) v = rot.func_185831_a((EnumFacing) v);
            else if (p instanceof PropertyInteger && p.func_177701_a().equals("rotation")) v = rot.func_185833_a((Integer) v, 16);
            else if (rot.ordinal() % 2 == 1 && (v == EnumFacing.Axis.X || v == BlockLog.EnumAxis.X)) v = v == EnumFacing.Axis.X ? EnumFacing.Axis.Z : BlockLog.EnumAxis.Z;
            else if (rot.ordinal() % 2 == 1 && (v == EnumFacing.Axis.Z || v == BlockLog.EnumAxis.Z)) v = v == EnumFacing.Axis.Z ? EnumFacing.Axis.X : BlockLog.EnumAxis.X;
            if (p.func_177700_c().contains(v)) state = state.func_177226_a(p, v);
        }
        return state;
    }

    /**
     * This stub returns the meta bits of a leading variant, type or color field, whereas
     * Minecraft's base Block always returns 0.
     */
    public int func_180651_a(IBlockState state) {
        if (_fields.isEmpty() || _fields.get(0).shift != 0) return 0;
        String n = _fields.get(0).prop.func_177701_a();
        return n.equals("variant") || n.equals("type") || n.equals("color") ? func_176201_c(state) & _fields.get(0).mask : 0;
    }

    public float func_176195_g(IBlockState state, World world, net.minecraft.util.math.BlockPos pos) { return field_149782_v; }

    public boolean func_176200_f(IBlockAccess world, net.minecraft.util.math.BlockPos pos) {
        return hasFlag('r');
    }

    public boolean func_176205_b(IBlockAccess world, net.minecraft.util.math.BlockPos pos) { return hasFlag('p'); }
    /**
     * Any block flagged t gets a plain TileEntity here, while Forge's Block returns null unless
     * the block provides its own tile entity.
     */
    public TileEntity createTileEntity(World world, IBlockState state) { return hasFlag('t') ? new TileEntity() : null; }

    public String func_149739_a() { return "tile." + (_name == null ? "null" : _name.func_110623_a()); }
    public String func_149732_F() { return I18n.translate(func_149739_a() + ".name"); }

    public final ResourceLocation getRegistryName() { return _name; }

    @Override public String toString() { return "Block{" + _name + "}"; }

    /** Registers a block under its numeric id and name (done once for every block by Bootstrap). */
    public static void func_176219_a(int id, String name, Block block) {
        block._name = new ResourceLocation(name);
        BY_NAME.put(block._name, block);
        IDS.put(block, id);
        BY_ID[id] = block;
        block.func_176223_P();
    }

    public static int func_149682_b(Block block) { Bootstrap.func_151354_b(); Integer id = IDS.get(block); return id == null ? -1 : id; }
    public static Block func_149729_e(int id) { Bootstrap.func_151354_b(); Block b = id >= 0 && id < BY_ID.length ? BY_ID[id] : null; return b == null ? BY_ID[0] : b; }

    public static Block func_149684_b(String name) {
        Bootstrap.func_151354_b();
        Block b = BY_NAME.get(new ResourceLocation(name));
        if (b != null) return b;
        try { return func_149729_e(Integer.parseInt(name)); } catch (NumberFormatException e) { return null; }
    }

    public static Block func_149634_a(Item item) { return item instanceof ItemBlock ? ((ItemBlock) item).func_179223_d() : func_149729_e(0); }
    public static int func_176210_f(IBlockState state) { Block b = state.func_177230_c(); return func_149682_b(b) + (b.func_176201_c(state) << 12); }
    public static IBlockState func_176220_d(int id) { return func_149729_e(id & 4095).func_176203_a(id >> 12 & 15); }

    /** Stand-in: every registered block, in id order. */
    public static Iterable<Block> all() { Bootstrap.func_151354_b(); return BY_NAME.values(); }
}
