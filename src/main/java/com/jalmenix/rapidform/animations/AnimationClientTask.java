/*
 * Emits one particle of the given type per continueExecuting call at a fixed block position, with
 * random Gaussian motion, and returns whether any ticks remain.
 */
package com.jalmenix.rapidform.animations;

import com.jalmenix.rapidform.util.ITickTask;

import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;

public class AnimationClientTask implements ITickTask {
	private final EntityPlayer _player;
    private final BlockPos _pos;
    private final EnumParticleTypes _type;
    private int _ticks;

	public AnimationClientTask(EntityPlayer player, BlockPos pos, EnumParticleTypes type, int ticks) {
	    _player = player;
	    _pos = pos;
	    _type = type;
	    _ticks = ticks;
    }

    @Override
	public boolean continueExecuting() {
        Random rand = _player.field_70170_p.field_73012_v;

        double motionX = rand.nextGaussian();
        double motionY = rand.nextGaussian();
        double motionZ = rand.nextGaussian();

        _player.field_70170_p.func_175688_a(_type, _pos.func_177958_n() + 0.5, _pos.func_177956_o() + 1, _pos.func_177952_p() + 0.5, motionX, motionY, motionZ, new int[0]);

        // With ticks of 3, three calls emit three particles and only the third returns false; a
        // starting value of 0 or less still emits one particle before returning false.
        _ticks--;
        return _ticks > 0;
	}
}
