// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: logs with their axis.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyEnum;

public class BlockLog extends Block {
    public static final PropertyEnum<EnumAxis> field_176299_a = PropertyEnum.create("axis", EnumAxis.class);

    public BlockLog() {
        addProperty(field_176299_a, 2, 1, 0, 2, 3);
        setDefault(field_176299_a, EnumAxis.Y);
    }

    public enum EnumAxis {
        X, Y, Z, NONE;
        @Override public String toString() { return name().toLowerCase(); }
    }
}
