/*
 * Holds the settings for an area wand: a radius index and a shape index. Each index cycles through
 * and selects entries in the ItemRFWandBase arrays, which give both the labels shown and the
 * radius and solid values used.
 */
package com.jalmenix.rapidform.wands;

import com.jalmenix.rapidform.util.RapidUtils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;

public class WandSettingsAreaShapeShorts extends WandSettingsShorts
{
	private final Block _defaultBlock;

	WandSettingsAreaShapeShorts(Block b)
	{
		// The radius starts at option 1 and the shape at option 2, and each must stay below its
		// length in _lengths.
		_values = new short[] {1, 2 };
		_lengths = new short[] {(short) ItemRFWandBase.AREA_RADIUS.length, (short) ItemRFWandBase.SHAPE.length };
		_keys = new String[] { "radius", "shape" };
		_defaultBlock = b;
	}

	@Override
	public String getSettingsDisplayString(int setting)
	{
		if (setting == 0) 
		{
			// The label comes from AREA_RADIUS, but getRadius reads AREA_RADIUS_VALUE at the same
			// index, so the two arrays must list options in the same order.
			return I18n.func_135052_a("button.generic.radius.label", new Object[0]) + ": " + ItemRFWandBase.AREA_RADIUS[_values[setting]];
		} else if (setting == 1) 
		{
			return I18n.func_135052_a("button.genericShape.label", new Object[0]) + ": " + I18n.func_135052_a("button.genericShape." + ItemRFWandBase.SHAPE[_values[setting]], new Object[0]);
		}
		return "";
	}

	@Override
	public List<String> getMessageText()
	{
		List<String> messages = new ArrayList<String>();
		// The block id is -1 until an "id" tag is read from NBT.
		messages.add(ItemRFWandBase.makeBlockString(_blockId, _defaultBlock));
		return messages;
	}

	int getRadius()
	{
		return ItemRFWandBase.AREA_RADIUS_VALUE[_values[0]]; 
	}

	RapidUtils.Solid getShape()
	{
		return ItemRFWandBase.SOLID_VALUES[_values[1]];
	}
}
