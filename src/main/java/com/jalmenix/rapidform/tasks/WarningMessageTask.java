package com.jalmenix.rapidform.tasks;

import com.jalmenix.rapidform.util.ITickTask;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.TextComponentString;

/**
 * Sends a message to the player followed by a per-second countdown in chat.
 */
public class WarningMessageTask implements ITickTask
{
  private final String _msg;
  private final EntityPlayer _player;

  public WarningMessageTask(EntityPlayer player, String message, int seconds )
  {
    _player = player;
    _msg = message;
    // 20 ticks per second.
    _delayTicks = seconds * 20;
  }

  @Override
  public boolean continueExecuting()
  {
    // Only send chat message on seconds
    if ( (_delayTicks % 20) == 0 )
    {
      int sec = _delayTicks / 20;
    
      if ( _first )
      {
        // Only the first send passes _msg through I18n.func_135052_a and adds the count. With seconds
        // 0, this single message shows 0 and the task ends.
        _player.func_146105_b( new TextComponentString( I18n.func_135052_a(_msg) + " : " + sec), false);
        _first = false;
      }
      else
      {
        _player.func_146105_b( new TextComponentString( Integer.toString(sec) ), false );
      }
    }
    
    _delayTicks--;
    return _delayTicks > 0;
  }

  private boolean _first = true;

  private int _delayTicks;
 
}
