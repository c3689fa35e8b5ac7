// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a stack: item, count, damage (meta) and NBT.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/**
 * Stacks here hold no Forge capabilities, so copying, writing to NBT and comparing tags never
 * touch capability data as Forge's stacks do.
 */
public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null);
    private final Item _item;
    private int _count;
    private int _damage;
    private NBTTagCompound _tag;

    public ItemStack(Block block) { this(block, 1); }
    public ItemStack(Block block, int count) { this(block, count, 0); }
    public ItemStack(Block block, int count, int meta) { this(Item.func_150898_a(block), count, meta); }
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this(item, count, 0); }
    public ItemStack(Item item, int count, int meta) { _item = item; _count = count; _damage = Math.max(0, meta); }

    public boolean func_190926_b() {
        return this == field_190927_a || _item == null || _count <= 0
                || _item instanceof ItemBlock && ((ItemBlock) _item).func_179223_d().hasFlag('a');
    }

    public Item func_77973_b() { return func_190926_b() ? Item.func_150898_a(Block.func_149729_e(0)) : _item; }
    public int func_190916_E() { return func_190926_b() ? 0 : _count; }
    public void func_190920_e(int count) { _count = count; }
    public void func_190917_f(int n) { _count += n; }
    public void func_190918_g(int n) { _count -= n; }
    public int func_77952_i() { return _damage; }
    public int func_77960_j() { return _damage; }
    public void func_77964_b(int damage) { _damage = Math.max(0, damage); }
    public int func_77958_k() { return func_77973_b().func_77612_l(); }
    public int func_77976_d() { return func_77973_b().func_77639_j(); }
    public NBTTagCompound func_77978_p() { return _tag; }
    public void func_77982_d(NBTTagCompound tag) { _tag = tag; }
    public String func_77977_a() { return func_77973_b().func_77667_c(this); }

    public ItemStack func_77946_l() {
        if (func_190926_b()) return field_190927_a;
        ItemStack s = new ItemStack(_item, _count, _damage);
        if (_tag != null) s._tag = _tag.func_74737_b();
        return s;
    }

    public String func_82833_r() {
        NBTTagCompound display = _tag == null ? null : _tag.func_74775_l("display");
        if (display != null && display.func_150297_b("Name", 8)) return display.func_74779_i("Name");
        return func_77973_b().func_77653_i(this);
    }

    public void func_77966_a(Enchantment ench, int level) {
        if (_tag == null) _tag = new NBTTagCompound();
        if (!_tag.func_150297_b("ench", 9)) _tag.func_74782_a("ench", new NBTTagList());
        NBTTagCompound c = new NBTTagCompound();
        c.func_74777_a("id", (short) Enchantment.func_185258_b(ench));
        c.func_74777_a("lvl", (short) (byte) level);
        _tag.func_150295_c("ench", 10).func_74742_a(c);
    }

    public NBTTagCompound func_77955_b(NBTTagCompound c) {
        Item item = func_77973_b();
        c.func_74778_a("id", item.getRegistryName() == null ? "minecraft:air" : item.getRegistryName().toString());
        c.func_74774_a("Count", (byte) _count);
        c.func_74777_a("Damage", (short) _damage);
        if (_tag != null) c.func_74782_a("tag", _tag);
        return c;
    }

    public boolean func_77969_a(ItemStack o) { return !o.func_190926_b() && _item == o._item && _damage == o._damage; }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) return true;
        if (a.func_190926_b() || b.func_190926_b()) return false;
        return a._tag == null ? b._tag == null : a._tag.equals(b._tag);
    }

    @Override public String toString() { return func_190916_E() + "x" + (_item == null ? "tile.air" : _item.func_77658_a()) + "@" + _damage; }
}
