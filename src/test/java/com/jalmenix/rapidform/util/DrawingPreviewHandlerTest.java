/*
 * Checks the wand block preview. Without Alt, block highlights add no outline boxes. With Alt, the
 * boxes drawn for the cube wand are turned back into block positions, and these must equal exactly
 * the set of blocks that a real use of the wand then changes.
 */
package com.jalmenix.rapidform.util;

import static org.junit.jupiter.api.Assertions.*;

import com.jalmenix.rapidform.ModTestBase;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

/**
 * The block preview: with Alt held the client outlines what the held wand would change.
 */
class DrawingPreviewHandlerTest extends ModTestBase
{
	@Test
	void altOutlinesExactlyTheBlocksTheWandThenChanges()
	{
		BlockPos floor = new BlockPos(0, 63, 0);
		hold("cubewand");
		_loader.drawBlockHighlight(_player, floor, EnumFacing.UP);
		_loader.drawBlockHighlight(_player, floor, EnumFacing.UP);
		assertTrue(RenderGlobal.BOXES.isEmpty());

		// The first key flag is Alt; with it set, the highlight draws add the outline boxes read
		// below.
		_loader.setKeys(true, false, false);
		_loader.drawBlockHighlight(_player, floor, EnumFacing.UP);
		_loader.drawBlockHighlight(_player, floor, EnumFacing.UP);
		EntityPlayer viewer = clientPlayer();
		Set<BlockPos> outlined = new HashSet<>();
		for (AxisAlignedBB box : RenderGlobal.BOXES)
		{
			// Boxes are placed relative to the client viewer. Adding the viewer's three position
			// fields to each box's corner fields, then rounding, gives the block position that is
			// compared below.
			outlined.add(new BlockPos(Math.round(box.field_72340_a + viewer.field_70142_S), Math.round(box.field_72338_b + viewer.field_70137_T),
				Math.round(box.field_72339_c + viewer.field_70136_U)));
		}

		_loader.setKeys(false, false, false);
		// With Alt released, a further draw must add no box, so the count stays as it was.
		int drawn = RenderGlobal.BOXES.size();
		_loader.drawBlockHighlight(_player, floor, EnumFacing.UP);
		assertEquals(drawn, RenderGlobal.BOXES.size());

		Map<BlockPos, IBlockState> before = snapshot();
		use(floor, EnumFacing.UP);
		settle();
		// The outlined positions must match the changed positions exactly, with nothing missing
		// and nothing extra.
		assertEquals(changes(before).keySet(), outlined);
	}
}
