// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: a large tree of the given wood, two logs wide.
package net.minecraft.world.gen.feature;

import net.minecraft.block.state.IBlockState;

public class WorldGenMegaJungle extends WorldGenAbstractTree {
    public WorldGenMegaJungle(boolean notify, int baseHeight, int extraHeight, IBlockState wood, IBlockState leaves) { super(wood, leaves, baseHeight, extraHeight, 2, 3); }
}
