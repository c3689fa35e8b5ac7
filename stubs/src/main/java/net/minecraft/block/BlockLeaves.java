// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: leaves with their decay flags.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyBool;

public class BlockLeaves extends Block {
    public static final PropertyBool field_176237_a = PropertyBool.create("decayable");
    public static final PropertyBool field_176236_b = PropertyBool.create("check_decay");

    public BlockLeaves() {
        addProperty(field_176237_a, 2, 0, 1);
        addProperty(field_176236_b, 3);
        setDefault(field_176237_a, true);
        setDefault(field_176236_b, true);
    }
}
