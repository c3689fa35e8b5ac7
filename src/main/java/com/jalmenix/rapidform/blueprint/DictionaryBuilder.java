package com.jalmenix.rapidform.blueprint;

import com.jalmenix.rapidform.util.BlockEntry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Gives each distinct state and tile data a two-character symbol and adds it to the blueprint's
 * dictionary the first time it is seen. Air is always "..".
 */
public class DictionaryBuilder {

    public DictionaryBuilder(Blueprint blueprint) {
        _blueprint = blueprint;
    }

    public String getDictionaryEntry(IBlockState state, NBTTagCompound tileData) {
        if (state.func_177230_c() == Blocks.field_150350_a) {
            return "..";
        }
        BlockEntry entry = new BlockEntry(state, tileData);
        String symbol = _symbols.get(entry);
        if (symbol == null) {
            // Letters and digits only, so no symbol collides with "..", "??" or "  ".
            int index = _symbols.size();
            symbol = "" + CHARS.charAt(index / CHARS.length()) + CHARS.charAt(index % CHARS.length());
            _symbols.put(entry, symbol);
            _blueprint.addDictionaryEntry(symbol, entry);
        }
        return symbol;
    }

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private final Blueprint _blueprint;
    private final Map<BlockEntry, String> _symbols = new HashMap<>();
}
