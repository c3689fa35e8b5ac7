// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: sandstone and its kinds.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyEnum;

public class BlockSandStone extends Block {
    public static final PropertyEnum<EnumType> field_176297_a = PropertyEnum.create("type", EnumType.class);

    public BlockSandStone() { addProperty(field_176297_a, 0); }

    public enum EnumType {
        DEFAULT("sandstone"), CHISELED("chiseled_sandstone"), SMOOTH("smooth_sandstone");

        private final String _name;
        EnumType(String name) { _name = name; }
        @Override public String toString() { return _name; }
    }
}
