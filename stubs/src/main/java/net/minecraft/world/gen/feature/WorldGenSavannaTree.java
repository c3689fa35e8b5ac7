// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: an acacia.
package net.minecraft.world.gen.feature;

import net.minecraft.block.BlockPlanks.EnumType;

public class WorldGenSavannaTree extends WorldGenAbstractTree {
    public WorldGenSavannaTree(boolean notify) { super(wood("log2", EnumType.ACACIA), wood("leaves2", EnumType.ACACIA), 5, 3, 1, 2); }
}
