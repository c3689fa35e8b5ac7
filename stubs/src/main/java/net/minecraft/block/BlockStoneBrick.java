// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: stone bricks and their kinds.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyEnum;

public class BlockStoneBrick extends Block {
    public static final PropertyEnum<EnumType> field_176249_a = PropertyEnum.create("variant", EnumType.class);

    public BlockStoneBrick() { addProperty(field_176249_a, 0); }

    public enum EnumType {
        DEFAULT("stonebrick"), MOSSY("mossy_stonebrick"), CRACKED("cracked_stonebrick"), CHISELED("chiseled_stonebrick");

        private final String _name;
        EnumType(String name) { _name = name; }
        @Override public String toString() { return _name; }
    }
}
