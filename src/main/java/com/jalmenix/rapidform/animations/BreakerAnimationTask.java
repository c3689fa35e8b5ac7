/*
 * Plays a two-phase particle effect at a block position: each continueExecuting call emits one
 * particle with random Gaussian motion, counts down, and returns false once the count reaches
 * zero.
 */
package com.jalmenix.rapidform.animations;

import com.jalmenix.rapidform.util.ITickTask;

import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;

public class BreakerAnimationTask implements ITickTask {
    private final EntityPlayer _player;
    private final BlockPos _pos;
    private int _ticks;

    public BreakerAnimationTask(EntityPlayer player, BlockPos pos, int ticks) {
        _player = player;
        _pos = pos;
        _ticks = ticks;
    }

    @Override
    public boolean continueExecuting() {
        Random rand = _player.field_70170_p.field_73012_v;

        // While more than 5 ticks remain, small-spread FIREWORKS_SPARK particles are emitted; the
        // last 5 calls switch to EXPLOSION_NORMAL with three times the spread (divisor 5 instead
        // of 15). With ticks of 8, calls one to three give sparks and calls four to eight give
        // explosions.
        if (_ticks > 5) {
            double motionX = rand.nextGaussian() / 15;
            double motionY = rand.nextGaussian() / 15;
            double motionZ = rand.nextGaussian() / 15;

            _player.field_70170_p.func_175688_a(EnumParticleTypes.FIREWORKS_SPARK, _pos.func_177958_n() + 0.5, _pos.func_177956_o() + 0.5, _pos.func_177952_p() + 0.5, motionX, motionY, motionZ, new int[0]);
        } else {
            double motionX = rand.nextGaussian() / 5;
            double motionY = rand.nextGaussian() / 5;
            double motionZ = rand.nextGaussian() / 5;

            _player.field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_NORMAL, _pos.func_177958_n() + 0.5, _pos.func_177956_o() + 0.5, _pos.func_177952_p() + 0.5, motionX, motionY, motionZ, new int[0]);
        }

        _ticks--;
        return _ticks > 0;
    }
}
