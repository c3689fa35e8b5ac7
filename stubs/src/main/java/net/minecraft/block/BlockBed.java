// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: beds: head and foot halves.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyEnum;

public class BlockBed extends BlockHorizontal {
    public static final PropertyEnum<EnumPartType> field_176472_a = PropertyEnum.create("part", EnumPartType.class);
    public static final PropertyBool field_176471_b = PropertyBool.create("occupied");

    public BlockBed() {
        addProperty(field_185512_D, 0, 2, 0, 1, 3);
        addProperty(field_176471_b, 2);
        addProperty(field_176472_a, 3, 1, 0);
        setDefault(field_176472_a, EnumPartType.FOOT);
    }

    public enum EnumPartType {
        HEAD, FOOT;
        @Override public String toString() { return name().toLowerCase(); }
    }
}
