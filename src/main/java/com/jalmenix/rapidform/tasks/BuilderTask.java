package com.jalmenix.rapidform.tasks;

import com.jalmenix.rapidform.blueprint.Blueprint;
import com.jalmenix.rapidform.util.RapidUtils;
import com.jalmenix.rapidform.util.RegionRecorder;
import com.jalmenix.rapidform.util.RotateTransformer;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3i;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Task to import a blueprint, then build it
 * 
 * Blueprints can be broken apart by altitude bands known as "Floors".
 * Each blueprint is registered to one or more consecutive floors. Build
 * plans are calculated from the player to a given number of floors upward.
 * 
 * To accomodate this, offsets are effectively buffer blocks which 
 * span the total floor height.
 * 
 */
public class BuilderTask extends BlockTask {

    public BuilderTask(ItemStack wand, EntityPlayer player, BlockPos pos) {
        super(player, wand);
        _pos = pos;
    }

    public BuilderTask(ItemStack wand, EntityPlayer player, BlockPos pos, Blueprint blueprint) {
        super(player, wand);
        _pos = pos;
        addBlueprint(blueprint);
        generate();
    }

    /**
     * Blueprints are built in the order added, each stacked above the previous one. Null is
     * rejected, and this is returned for chaining.
     */
    public BuilderTask addBlueprint(Blueprint blueprint) {
        if (blueprint == null) {
            throw new IllegalArgumentException("Blueprint must not be null");
        }
        _blueprints.add(blueprint);
        return this;
    }

    /**
     * Two passes. The first records the existing blocks of every blueprint region, and the second
     * places them. Calling generate again appends to _blocks a second time.
     */
    public BuilderTask generate() {
        EnumFacing facing = _player.func_174811_aO();
        List<RegionRecorder> recorders = new ArrayList<RegionRecorder>();
        List<RotateTransformer> transformers = new ArrayList<RotateTransformer>();
        BlockPos pos = _pos;
        for (Blueprint blueprint : _blueprints) {
            // Translate pos into the corresponding startPos
            Vec3i rotated = RapidUtils.rotateOffset(blueprint.getStartOffset(), blueprint.getMaxSize(), _player.func_174811_aO());
            BlockPos start = pos.func_177973_b(rotated);
            
            RotateTransformer transformer = RotateTransformer.create(start, _player.func_174811_aO());
            RegionRecorder recorder = new RegionRecorder(blueprint.getMaxSize(), transformer, Blocks.field_150359_w.func_176223_P());
            // The markers bracket each recorder's output, so entries between a pair belong to one
            // blueprint.
            _blocks.add(BCRMarker.START_MARKER);
            // Populate a region Recorder with block types.
            recorder.record(getWorld(), _blocks);
            _blocks.add(BCRMarker.END_MARKER);
            
            transformers.add(transformer);
            recorders.add(recorder);
            // Advance pos by floors
            int up = blueprint.getMaxSize().func_177956_o() - blueprint.getStartOffset().func_177956_o() - 1;
            pos = pos.func_177981_b(up);
        }
        
        // Now place the blocks of each recorded blueprint.
        for (int i = 0 ; i < _blueprints.size() ; i++) {
            Blueprint blueprint = _blueprints.get(i);
            RotateTransformer transformer = transformers.get(i);
            RegionRecorder recorder = recorders.get(i);
            blueprint.placeBlocks(transformer, recorder, facing, _blocks);
        }
        return this;
    }

    @Override
    public List<BlockChangeRequest> getBlocks() {
        return _blocks;
    }
    private final List<Blueprint> _blueprints = new ArrayList<Blueprint>();
    private BlockPos _pos;
    private final List<BlockChangeRequest> _blocks = new LinkedList<BlockChangeRequest>();

    private static final Logger LOGGER = LogManager.getLogger();
}
