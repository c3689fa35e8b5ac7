// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: slabs: a top or bottom half, or a double slab.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.util.IStringSerializable;

public class BlockSlab extends Block {
    public static final PropertyEnum<EnumBlockHalf> field_176554_a = PropertyEnum.create("half", EnumBlockHalf.class);
    private final boolean _double;

    public BlockSlab(boolean isDouble) {
        _double = isDouble;
        if (!isDouble) {
            addProperty(field_176554_a, 3, 1, 0);
            setDefault(field_176554_a, EnumBlockHalf.BOTTOM);
        }
    }

    public boolean func_176552_j() { return _double; }

    public enum EnumBlockHalf implements IStringSerializable {
        TOP, BOTTOM;
        @Override public String func_176610_l() { return name().toLowerCase(); }
        @Override public String toString() { return func_176610_l(); }
    }
}
