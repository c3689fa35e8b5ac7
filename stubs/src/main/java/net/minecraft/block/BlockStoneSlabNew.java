// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: red sandstone slabs.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyEnum;

/**
 * Concrete, taking a double flag; Minecraft's is abstract, its subclasses overriding isDouble.
 */
public class BlockStoneSlabNew extends BlockSlab {
    public static final PropertyBool field_176558_b = PropertyBool.create("seamless");
    public static final PropertyEnum<EnumType> field_176559_M = PropertyEnum.create("variant", EnumType.class);

    public BlockStoneSlabNew(boolean isDouble) {
        super(isDouble);
        if (isDouble) addProperty(field_176558_b, 3);
        addProperty(field_176559_M, 0);
    }

    public enum EnumType {
        RED_SANDSTONE;
        @Override public String toString() { return "red_sandstone"; }
    }
}
