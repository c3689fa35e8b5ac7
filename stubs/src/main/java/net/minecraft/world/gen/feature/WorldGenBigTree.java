// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a large oak.
package net.minecraft.world.gen.feature;

import net.minecraft.block.BlockPlanks.EnumType;

public class WorldGenBigTree extends WorldGenAbstractTree {
    public WorldGenBigTree(boolean notify) { super(wood("log", EnumType.OAK), wood("leaves", EnumType.OAK), 8, 5, 1, 3); }
}
