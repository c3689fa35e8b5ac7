/*
 * Tests the rapidform command run as the player. Clearing one player's undo history leaves a
 * circle wand's change in place when the undo wand is used, and the usage, unknown-player and
 * clear-all replies reach the client as translated chat lines.
 */
package com.jalmenix.rapidform.commands;

import static org.junit.jupiter.api.Assertions.*;

import com.jalmenix.rapidform.ModTestBase;

import java.util.List;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.FMLCommonHandler;

import org.junit.jupiter.api.Test;

/**
 * The rapidform command; its replies travel as SMessageChatMessage and are printed on the client.
 */
class ClearUndoCommandTest extends ModTestBase
{
	/** Runs the command as the player and returns the chat lines the client printed for it. */
	private List<String> run(String command) throws Exception
	{
		MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
		// Clearing first leaves only this command's replies in the chat.
		clientPlayer().chat.clear();
		assertTrue(server.executeCommand(_player, command));
		// One tick delivers the reply message to the client.
		_loader.tick();
		return clientChat();
	}

	@Test
	void clearUndoForAPlayerForgetsTheirChangesAndReplies() throws Exception
	{
		Map<BlockPos, IBlockState> before = snapshot();
		hold("circlewand");
		use(new BlockPos(0, 63, 0), EnumFacing.UP);
		settle();
		Map<BlockPos, IBlockState> ring = changes(before);
		assertFalse(ring.isEmpty());

		// After the clear, the undo wand has nothing to revert, so the ring stays.
		assertEquals(List.of(I18n.func_135052_a("chat.undo.clear", "Steve")), run("/rapidform clearundo Steve"));

		hold("undowand");
		use(null, null);
		settle();
		assertEquals(ring, changes(before));
	}

	@Test
	void usageAllAndUnknownPlayerReplies() throws Exception
	{
		assertEquals(List.of(I18n.func_135052_a("commands.rapidform.usage")), run("/rapidform"));
		assertEquals(List.of(I18n.func_135052_a("commands.rapidform.clearUndo.usage")), run("/rapidform clearundo"));
		assertEquals(List.of(I18n.func_135052_a("chat.undo.clearUndo.playerNotFound", "Alex")), run("/rapidform clearundo Alex"));
		// The subcommand matches regardless of case, and "all" clears the history of every player.
		assertEquals(List.of(I18n.func_135052_a("chat.undo.clearAll")), run("/rapidform CLEARUNDO all"));
	}
}
