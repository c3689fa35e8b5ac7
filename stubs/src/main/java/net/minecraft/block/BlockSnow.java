// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: snow layers (replaceable when one layer high).
package net.minecraft.block;

import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockSnow extends Block {
    public static final PropertyInteger field_176315_a = PropertyInteger.create("layers", 1, 8);

    public BlockSnow() { addProperty(field_176315_a, 0); }

    @Override
    public boolean func_176200_f(IBlockAccess world, BlockPos pos) {
        return world.func_180495_p(pos).func_177229_b(field_176315_a) == 1;
    }
}
