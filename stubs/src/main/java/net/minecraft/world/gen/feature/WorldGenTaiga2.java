// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a spruce.
package net.minecraft.world.gen.feature;

import net.minecraft.block.BlockPlanks.EnumType;

public class WorldGenTaiga2 extends WorldGenAbstractTree {
    public WorldGenTaiga2(boolean notify) { super(wood("log", EnumType.SPRUCE), wood("leaves", EnumType.SPRUCE), 6, 4, 1, 2); }
}
