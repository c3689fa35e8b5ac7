/*
 * A one-shot tick task that tells the player which blocks were missing. For each index it rebuilds
 * a block state from stateIds with Block.func_176220_d and pairs it with the count at the same
 * index in blockCounts. It then sends a line made of the localised "chat.block.missing" text, the
 * count and the state's name. It returns false, so it finishes after its first call.
 */
package com.jalmenix.rapidform.tasks;

import com.jalmenix.rapidform.util.ITickTask;
import com.jalmenix.rapidform.util.RapidUtils;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.TextComponentString;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BlockMissingMessageClientTask implements ITickTask
{
    public BlockMissingMessageClientTask(EntityPlayer player, List<Integer> stateIds, List<Integer> blockCounts)
    {
        _player = player;
        _stateIds = stateIds;
        _blockCounts = blockCounts;
    }

    @Override
    public boolean continueExecuting()
    {
        LOGGER.info("Added messages - ids.size={}, counts.size={}", _stateIds.size(), _blockCounts.size());
        // Both lists are read at the same index, so blockCounts must be at least as long as
        // stateIds or get throws IndexOutOfBoundsException. Any extra counts are ignored.
        for (int i = 0; i < _stateIds.size(); ++i)
        {
            IBlockState state = Block.func_176220_d(_stateIds.get(i));
            int count = _blockCounts.get(i);
            String msg = I18n.func_135052_a("chat.block.missing") + ": " + count + " x " + RapidUtils.blockStateToString(state);
            this._player.func_146105_b(new TextComponentString(msg), false);
        }
        return false;
    }

    final private EntityPlayer _player;
    final private List<Integer> _stateIds;
    final private List<Integer> _blockCounts;

    private static final Logger LOGGER = LogManager.getLogger();

}
