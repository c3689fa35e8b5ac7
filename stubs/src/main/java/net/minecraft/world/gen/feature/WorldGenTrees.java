// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: an oak, or a tree of the given wood.
package net.minecraft.world.gen.feature;

import net.minecraft.block.BlockPlanks.EnumType;
import net.minecraft.block.state.IBlockState;

public class WorldGenTrees extends WorldGenAbstractTree {
    public WorldGenTrees(boolean notify) { this(notify, 4, wood("log", EnumType.OAK), wood("leaves", EnumType.OAK), false); }

    public WorldGenTrees(boolean notify, int minHeight, IBlockState wood, IBlockState leaves, boolean vines) {
        super(wood, leaves, minHeight, 3, 1, 2);
    }
}
