package com.jalmenix.rapidform.util;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;

/**
 * This class represents a single block in the structure. Blocks can also have
 * additional tile data associated with them. A good example is a chest, which
 * may have things in it. So we need to copy that information.
 */
public class BlockEntry {
	private final IBlockState _state;
	private final NBTTagCompound _tileData;

	public BlockEntry(IBlockState state, NBTTagCompound tileData) {
		_state = state;
		_tileData = tileData;
	}

	public IBlockState getState() {
		return _state;
	}

	public NBTTagCompound getTileData() {
		return _tileData;
	}

	/**
	 * Entries are equal when state and tile data are both equal, with two nulls counting as equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		BlockEntry that = (BlockEntry)o;

		if (_state != null ? !_state.equals(that._state) : that._state != null) return false;
		if (_tileData != null ? !_tileData.equals(that._tileData) : that._tileData != null) return false;

		return true;
	}

	/**
	 * Built from the same two fields as equals. Mutating the tile data after using the entry as a
	 * map key or set element changes its hash.
	 */
	@Override
	public int hashCode() {
		int result = _state != null ? _state.hashCode() : 0;
		result = 31 * result + (_tileData != null ? _tileData.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "BlockEntry{" +
				"_state=" + _state +
				", _tileData=" + _tileData +
				'}';
	}
}
