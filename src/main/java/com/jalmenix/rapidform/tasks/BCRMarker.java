/*
 * Requests that carry no block but a control signal for BlockTaskInvoker's placement loop: start
 * and end of a critical section, end of the current tick's batch, and a fast-placement marker that
 * the loop just steps over. The constructor is private, so the four constants are the only
 * instances. They never show in previews and cost nothing to deduct.
 */
package com.jalmenix.rapidform.tasks;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BCRMarker extends BlockChangeRequest
{
    public enum Marker
    {
        START_CRITICAL,
        END_CRITICAL,
        FLUSH_TICK,
        FAST_PLACEMENT
    }

    private BCRMarker(Marker marker)
    {
        // The origin position is never placed, because the invoker handles markers itself instead
        // of passing them to its placer.
        super(new BlockPos(0, 0, 0));
        _marker = marker;
    }

    public Marker getMarker()
    {
        return _marker;
    }

    @Override
    public boolean showInPreview()
    {
        return false;
    }

    @Override
    public int computeCost(World world)
    {
        return 0;
    }

    public static final BlockChangeRequest START_MARKER = new BCRMarker(Marker.START_CRITICAL);
    public static final BlockChangeRequest END_MARKER = new BCRMarker(Marker.END_CRITICAL);
    public static final BlockChangeRequest FLUSH_MARKER = new BCRMarker(Marker.FLUSH_TICK);
    public static final BlockChangeRequest FAST_MARKER = new BCRMarker(Marker.FAST_PLACEMENT);

    private final Marker _marker;

}
