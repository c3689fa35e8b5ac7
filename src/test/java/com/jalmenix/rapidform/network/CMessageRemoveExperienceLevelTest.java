/*
 * Sends the remove-experience-level message from the client and checks that the server lowers only
 * the sender's level.
 */
package com.jalmenix.rapidform.network;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalmenix.rapidform.ModTestBase;
import com.jalmenix.rapidform.RapidForm;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

class CMessageRemoveExperienceLevelTest extends ModTestBase
{
	private void sendFromClient(EntityPlayerMP about)
	{
		CMessageRemoveExperienceLevel msg = new CMessageRemoveExperienceLevel();
		// The message names the given player by entity id, whichever player that is.
		msg.setup(0, about.func_145782_y());
		RapidForm.NETWORK.sendToServer(msg);
	}

	@Test
	void theServerTakesOneLevelFromTheSenderOnly()
	{
		EntityPlayerMP alex = _loader.addPlayer("Alex", new BlockPos(3, 64, -6));
		_player.field_71068_ca = 3;
		alex.field_71068_ca = 3;
		sendFromClient(_player);
		assertEquals(2, _player.field_71068_ca);

		// Steve's client naming Alex takes nothing from Alex.
		sendFromClient(alex);
		assertEquals(3, alex.field_71068_ca);
		// The second send changes no level at all: Alex keeps 3 and the sender stays at 2.
		assertEquals(2, _player.field_71068_ca);
	}
}
