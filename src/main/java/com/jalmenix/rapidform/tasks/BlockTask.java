/*
 * Base for tasks that plan block changes for a player using a wand. Subclasses build their list in
 * the constructor and expose it through getBlocks, which BlockTaskInvoker reads. The constructor
 * stores the player and reads the wand id from the stack's item. getWorld is always the player's
 * current world.
 */
package com.jalmenix.rapidform.tasks;

import com.jalmenix.rapidform.wands.ItemRFWandBase;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class BlockTask
{
    public abstract List<BlockChangeRequest> getBlocks();

    public IBlockState getDefaultState() { return _defaultSetState; }

    public EntityPlayer getPlayer() {
        return _player;
    }

    /**
     * Defaults to true; BlockTaskInvoker passes it to the undo session's setRequireSame.
     */
    public  boolean getUndoRequireSame() {
        return true;
    }

    public World getWorld() {
        return _player.field_70170_p;
    }

    protected BlockTask(EntityPlayer player, ItemStack wand)
    {
        _player = player;
        // The stack's item must be an ItemRFWandBase, or this cast throws ClassCastException.
        ItemRFWandBase wandBase = (ItemRFWandBase) wand.func_77973_b();
        _wandId = wandBase.getWandId(wand);
    }

    @Deprecated
    protected void setDefaultSetState(IBlockState state) { _defaultSetState = state; };

    protected final EntityPlayer _player;
    protected final String _wandId;

    private IBlockState _defaultSetState;

    private static final Logger LOGGER = LogManager.getLogger();

}
