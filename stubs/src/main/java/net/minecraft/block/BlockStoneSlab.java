// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: stone slabs and their variants.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyEnum;

/**
 * Concrete, with double or half set by a constructor flag; Minecraft's is abstract, its subclasses
 * overriding isDouble.
 */
public class BlockStoneSlab extends BlockSlab {
    public static final PropertyBool field_176555_b = PropertyBool.create("seamless");
    public static final PropertyEnum<EnumType> field_176556_M = PropertyEnum.create("variant", EnumType.class);

    public BlockStoneSlab(boolean isDouble) {
        super(isDouble);
        if (isDouble) addProperty(field_176555_b, 3);
        addProperty(field_176556_M, 0);
    }

    public enum EnumType {
        STONE("stone"), SAND("sandstone"), WOOD("wood_old"), COBBLESTONE("cobblestone"), BRICK("brick"),
        SMOOTHBRICK("stone_brick"), NETHERBRICK("nether_brick"), QUARTZ("quartz");

        private final String _name;
        EnumType(String name) { _name = name; }
        @Override public String toString() { return _name; }
    }
}
