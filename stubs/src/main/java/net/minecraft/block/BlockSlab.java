// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: slabs: a top or bottom half, or a double slab.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyEnum;

public class BlockSlab extends Block {
    public static final PropertyEnum<EnumBlockHalf> field_176554_a = PropertyEnum.create("half", EnumBlockHalf.class);

    public BlockSlab(boolean isDouble) {
        if (!isDouble) {
            addProperty(field_176554_a, 3, 1, 0);
            setDefault(field_176554_a, EnumBlockHalf.BOTTOM);
        }
    }

    public enum EnumBlockHalf {
        TOP, BOTTOM;
        @Override public String toString() { return name().toLowerCase(); }
    }
}
