// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: tall grass, fern and dead bush.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyEnum;

public class BlockTallGrass extends Block {
    public static final PropertyEnum<EnumType> field_176497_a = PropertyEnum.create("type", EnumType.class);

    public BlockTallGrass() { addProperty(field_176497_a, 0); }

    public enum EnumType {
        DEAD_BUSH("dead_bush"), GRASS("tall_grass"), FERN("fern");

        private final String _name;
        EnumType(String name) { _name = name; }
        @Override public String toString() { return _name; }
    }
}
