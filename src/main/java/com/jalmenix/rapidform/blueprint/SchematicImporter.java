/*
 * Reads an NBT schematic file and turns its block grid into blueprint layers of symbol rows.
 * loadSchematic is the entry point: it sets the target blueprint and a DictionaryBuilder over it,
 * then opens and parses the file into the cached fields. It converts the grid only if the file
 * opened, then closes the stream. Because state lives in fields between these steps, one instance
 * handles one load at a time. Each block id and data byte becomes a symbol string from the
 * dictionary.
 */
package com.jalmenix.rapidform.blueprint;

import java.io.File;
import java.io.FileInputStream;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Schematic importer.
 */
public class SchematicImporter {
    /**
     * Returns false when the file is missing or cannot be parsed; otherwise it returns
     * makeBlueprint's result.
     */
    boolean loadSchematic(final String directory, final String name, final Blueprint blueprint) {
        _blueprint = blueprint;
        _dictionaryBuilder = new DictionaryBuilder(_blueprint);

        boolean success = false;
        if (openSchematic(directory, name)) {
            success = makeBlueprint();
        }

        // This runs on both success and failure, so the stream is released either way; if no file
        // was opened, _fis stays null.
        closeSchematic();

        return success;
    }

    private boolean openSchematic(final String directory, final String name) {
        try {
            // A relative directory is resolved against the working directory, e.g. "schematics" and
            // "tower" give schematics/tower.schematic.
            final String path = directory + "/" + name + ".schematic";

            File file = new File(path);
            if (!file.exists()) {
                LOGGER.warn("Failed to find schematic at {}", path);
                return false;
            }


            _fis = new FileInputStream(file);

            // The whole compound is read from the open stream; the dimensions and arrays below all
            // come from it.
            final NBTTagCompound compound = CompressedStreamTools.func_74796_a(_fis);


            // Blueprints are always going from North=-Z towards South=+Z,
            // West=-X toward East=+X and Bottom=-Y towards Top=+Y.
            _width = compound.func_74765_d("Width");
            _height = compound.func_74765_d("Height");
            _length = compound.func_74765_d("Length");

            LOGGER.info("loadSchematic: w={}, h={}, l={}", _width, _height, _length);

            // Blocks and Data hold one byte per block and are read in step by makeBlueprint using
            // the same flat index.
            _blocks = compound.func_74770_j("Blocks");
            LOGGER.info("==> Blocks size={}", _blocks.length);
            _data = compound.func_74770_j("Data");
            LOGGER.info("==> Data size={}", _data.length);
            final NBTTagList tagList = compound.func_150295_c("TileEntities", 10);
            LOGGER.info("==> Tag List size={}", tagList.func_74745_c());
            // Tile entities are only logged here and are not copied into the blueprint.
            for (int i = 0; i < tagList.func_74745_c(); ++i) {
                final NBTTagCompound cmp = tagList.func_150305_b(i);
                LOGGER.info("Tag {}, {}", i, cmp);
            }

            return true;

        } catch (Exception e) {
            // Any exception, including a missing tag or an unreadable file, is logged and turns
            // into a false result.
            LOGGER.error("Failed to load schematic: {}", name, e);
            return false;
        }
    }

    private void closeSchematic() {
        try {
            if (_fis != null) {
                _fis.close();
            }
        } catch (Exception e) {
            LOGGER.error("Failed to close file", e);
        }
    }

    private boolean makeBlueprint() {
        // The index runs y outermost, then z, then x, so it equals (y*length+z)*width+x; with
        // width 3 and length 2, the block at x=1, z=1, y=1 is entry (1*2+1)*3+1=10.
        int i = 0;
        // X is width, Z is length.
        for (int y = 0; y < _height; ++y) {
            // Each y value adds one layer, from the bottom of the schematic upward.
            final ILayer layer = _blueprint.addLayer();
            // In schematics, the first Z index is drawn at the top
            for (int z = 0; z < _length; ++z) {
                final StringBuilder rowBuilder = new StringBuilder();

                for (int x = 0; x < _width; ++x) {
                    // Symbols are joined as strings, so a row's character length depends on symbol
                    // length, and "..", for example, adds two characters.
                    rowBuilder.append(getBlockSymbol(_blocks[i], _data[i]));
                    i++;
                }

                layer.addRow(rowBuilder.toString());
            }
        }

        // x = width/2,
        // y = -1 (one layer below).
        // z = length.
        _blueprint.setStartOffsets(_width / 2, -1, _length);


        // Conversion has no failure path, so loadSchematic's result depends only on openSchematic.
        return true;
    }

    private String getBlockSymbol(final byte blockId, final byte dataId) {
        // Masking turns the signed byte into 0..255, so byte -1 looks up id 255 instead of -1.
        final Block block = Block.func_149729_e(blockId & 0xFF);
        // This one block is written as ".." directly, without going through the dictionary.
        if (block == Blocks.field_150480_ab) return "..";
        // The data byte chooses the state of the block, and that state is what gets looked up as a
        // symbol.
        final IBlockState state = block.func_176203_a(dataId);
        // Now attempt to get the dictionary symbol for this block.
        return _dictionaryBuilder.getDictionaryEntry(state, null);
    }

    // The blueprint we're creating.
    private Blueprint _blueprint;
    /**
     * A new one is made for each load over the current blueprint.
     */
    private DictionaryBuilder _dictionaryBuilder;

    // Cache the schematic values
    private int _height;
    private int _length;
    private int _width;
    private byte[] _blocks;
    private byte[] _data;

    /**
     * The stream is kept in a field so closeSchematic can close it after openSchematic has
     * returned.
     */
    private FileInputStream _fis;

    private static final Logger LOGGER = LogManager.getLogger();
}
