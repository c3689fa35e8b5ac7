// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: planks and the six wood types.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyEnum;

public class BlockPlanks extends Block {
    public static final PropertyEnum<EnumType> field_176383_a = PropertyEnum.create("variant", EnumType.class);

    public BlockPlanks() { addProperty(field_176383_a, 0); }

    public enum EnumType {
        OAK, SPRUCE, BIRCH, JUNGLE, ACACIA, DARK_OAK;

        @Override public String toString() { return name().toLowerCase(); }
    }
}
