// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: red sandstone and its kinds.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyEnum;

public class BlockRedSandstone extends Block {
    public static final PropertyEnum<EnumType> field_176336_a = PropertyEnum.create("type", EnumType.class);

    public BlockRedSandstone() { addProperty(field_176336_a, 0); }

    public enum EnumType {
        DEFAULT("red_sandstone"), CHISELED("chiseled_red_sandstone"), SMOOTH("smooth_red_sandstone");

        private final String _name;
        EnumType(String name) { _name = name; }
        @Override public String toString() { return _name; }
    }
}
