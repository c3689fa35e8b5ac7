// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: posted when the client draws the outline of the targeted block.
package net.minecraftforge.client.event;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.fml.common.eventhandler.Event;

public class DrawBlockHighlightEvent extends Event {
    private final EntityPlayer _player;
    private final RayTraceResult _target;
    private final float _partialTicks;

    public DrawBlockHighlightEvent(EntityPlayer player, RayTraceResult target, float partialTicks) {
        _player = player;
        _target = target;
        _partialTicks = partialTicks;
    }

    public EntityPlayer getPlayer() { return _player; }
    public RayTraceResult getTarget() { return _target; }
    public float getPartialTicks() { return _partialTicks; }
}
