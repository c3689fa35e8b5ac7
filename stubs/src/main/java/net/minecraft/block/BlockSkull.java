// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: mob heads (the rotation of a floor skull lives in its tile entity).
package net.minecraft.block;

import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;

public class BlockSkull extends Block {
    public static final PropertyDirection field_176418_a = PropertyDirection.create("facing");
    public static final PropertyBool field_176417_b = PropertyBool.create("nodrop");

    public BlockSkull() {
        addProperty(field_176418_a, 0);
        addProperty(field_176417_b, 3);
    }
}
