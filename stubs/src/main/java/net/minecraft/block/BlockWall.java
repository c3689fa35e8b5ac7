// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: cobblestone walls.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyEnum;

public class BlockWall extends Block {
    public static final PropertyEnum<EnumType> field_176255_P = PropertyEnum.create("variant", EnumType.class);

    public BlockWall() { addProperty(field_176255_P, 0); }

    public enum EnumType {
        NORMAL("cobblestone"), MOSSY("mossy_cobblestone");

        private final String _name;
        EnumType(String name) { _name = name; }
        @Override public String toString() { return _name; }
    }
}
