// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a dark oak, two logs wide.
package net.minecraft.world.gen.feature;

import net.minecraft.block.BlockPlanks.EnumType;

public class WorldGenCanopyTree extends WorldGenAbstractTree {
    public WorldGenCanopyTree(boolean notify) { super(wood("log2", EnumType.DARK_OAK), wood("leaves2", EnumType.DARK_OAK), 6, 3, 2, 3); }
}
