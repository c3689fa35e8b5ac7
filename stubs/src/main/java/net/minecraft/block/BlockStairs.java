// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: stairs (facing and half in the meta as Minecraft stores them).
package net.minecraft.block;

import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyEnum;

public class BlockStairs extends Block {
    public static final PropertyDirection field_176309_a = BlockHorizontal.field_185512_D;
    public static final PropertyEnum<EnumHalf> field_176308_b = PropertyEnum.create("half", EnumHalf.class);

    public BlockStairs() {
        addProperty(field_176309_a, 0, 3, 2, 1, 0);
        addProperty(field_176308_b, 2, 1, 0);
        setDefault(field_176308_b, EnumHalf.BOTTOM);
    }

    public enum EnumHalf {
        TOP, BOTTOM;
        @Override public String toString() { return name().toLowerCase(); }
    }
}
