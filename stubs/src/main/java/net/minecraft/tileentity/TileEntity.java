// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a block's extra data; the stand-in keeps whatever NBT it was given.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

public class TileEntity {
    protected BlockPos field_174879_c = BlockPos.field_177992_a;
    private NBTTagCompound _data = new NBTTagCompound();
    private boolean _invalid;

    public void func_145839_a(NBTTagCompound c) {
        field_174879_c = new BlockPos(c.func_74762_e("x"), c.func_74762_e("y"), c.func_74762_e("z"));
        _data = c.func_74737_b();
        for (String k : new String[] {"x", "y", "z"}) _data.func_82580_o(k);
    }

    public NBTTagCompound func_189515_b(NBTTagCompound c) {
        c.func_179237_a(_data);
        c.func_74768_a("x", field_174879_c.func_177958_n());
        c.func_74768_a("y", field_174879_c.func_177956_o());
        c.func_74768_a("z", field_174879_c.func_177952_p());
        return c;
    }

    public void func_174878_a(BlockPos pos) { field_174879_c = pos; }
    public boolean func_145837_r() { return _invalid; }
    public void func_145843_s() { _invalid = true; }
}
