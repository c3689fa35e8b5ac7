/*
 * Forge event subscriber that drives queued tick tasks and the block-highlight preview. Tasks
 * added through addServerTask or addClientTask are polled on each matching tick and dropped once
 * continueExecuting returns false. After its tasks run, each server tick also passes the World
 * from func_130014_f_ to RapidForm.checkUndoUsage. The highlight event keeps one
 * DrawingPreviewHandler alive while its draw returns true.
 */
package com.jalmenix.rapidform.util;

import com.jalmenix.rapidform.RapidForm;

import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.world.World;
import net.minecraftforge.client.event.DrawBlockHighlightEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RFEventHandler {
    public RFEventHandler(RapidForm rapidForm) {
        _rapidForm = rapidForm;
    }

    public void addServerTask(ITickTask tickTask) {
        _serverQueue.add(tickTask);
    }

    public void addClientTask(ITickTask tickTask) {
        _clientQueue.add(tickTask);
    }

    @SubscribeEvent
    public void tickEventHandler(TickEvent.ServerTickEvent event) {
        executeSingle(_serverQueue);

        World world = FMLCommonHandler.instance().getMinecraftServerInstance().func_130014_f_();
        _rapidForm.checkUndoUsage(world);
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void clientTickEventHandler(TickEvent.ClientTickEvent event) {
        executeSingle(_clientQueue);
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void clientDrawHighlightEvent(DrawBlockHighlightEvent event) {
        // When draw returns false, the handler is replaced within the same event, but the new one
        // is first drawn on the next event.
        if (_handler != null) {
            if ( _handler.draw(event.getPartialTicks())) {
                return;
            }
            _handler = null;
        }
        _handler = DrawingPreviewHandler.createPreviewHandler(event.getPlayer(), event.getTarget());
    }

    /**
     * Every queued task gets one continueExecuting call per tick, not just the head.
     * ConcurrentLinkedQueue's iterator allows removal here and tolerates additions from other
     * threads, which may or may not be seen in this pass.
     */
    private void executeSingle(Queue<ITickTask> queue) {
        for (Iterator<ITickTask> iterator = queue.iterator(); iterator.hasNext(); ) {
            ITickTask next = iterator.next();
            if (!next.continueExecuting()) {
                iterator.remove();
            }
        }
    }

    private final Queue<ITickTask> _serverQueue = new ConcurrentLinkedQueue<ITickTask>();
    private final Queue<ITickTask> _clientQueue = new ConcurrentLinkedQueue<ITickTask>();

    private RapidForm _rapidForm;
    private DrawingPreviewHandler _handler;

    private static final Logger LOGGER = LogManager.getLogger();
}
