// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a large spruce, two logs wide.
package net.minecraft.world.gen.feature;

import net.minecraft.block.BlockPlanks.EnumType;

public class WorldGenMegaPineTree extends WorldGenAbstractTree {
    public WorldGenMegaPineTree(boolean notify, boolean useBaseHeight) { super(wood("log", EnumType.SPRUCE), wood("leaves", EnumType.SPRUCE), 13, 15, 2, 3); }
}
