// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: records the outline boxes it is asked to draw.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.AxisAlignedBB;

public class RenderGlobal {
    /** Stand-in record of every box passed to drawSelectionBoundingBox. */
    public static final List<AxisAlignedBB> BOXES = new ArrayList<>();

    public static void func_189697_a(AxisAlignedBB box, float red, float green, float blue, float alpha) {
        BOXES.add(box);
    }
}
