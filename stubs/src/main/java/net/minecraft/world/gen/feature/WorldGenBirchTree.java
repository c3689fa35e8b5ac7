// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a birch.
package net.minecraft.world.gen.feature;

import net.minecraft.block.BlockPlanks.EnumType;

public class WorldGenBirchTree extends WorldGenAbstractTree {
    public WorldGenBirchTree(boolean notify, boolean extraHeight) { super(wood("log", EnumType.BIRCH), wood("leaves", EnumType.BIRCH), 5, extraHeight ? 9 : 3, 1, 2); }
}
