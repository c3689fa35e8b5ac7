// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: the kind of world; here only its dimension id.
package net.minecraft.world;

public class WorldProvider {
    private int _dimension;

    public int getDimension() { return _dimension; }
    public void setDimension(int dimension) { _dimension = dimension; }
}
