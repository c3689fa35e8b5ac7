/*
 * Sends one stored text message to a player as a tick task.
 */
package com.jalmenix.rapidform.tasks;

import com.jalmenix.rapidform.util.ITickTask;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.TextComponentString;

public class MessageTask implements ITickTask {

    public MessageTask(EntityPlayer player, String message) {
        _player = player;
        _msg = message;
    }

    @Override
    public boolean continueExecuting() {
        // Each call sends the message and returns false, so the task does no further work after
        // its first tick.
        _player.func_146105_b(new TextComponentString(_msg), false);
        return false;
    }


    private final String _msg;

    private final EntityPlayer _player;
}
