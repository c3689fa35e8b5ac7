package com.jalmenix.rapidform;

import com.jalmenix.rapidform.network.SMessageBlockBreakStatus;
import com.jalmenix.rapidform.network.SMessageBlockMissing;
import com.jalmenix.rapidform.network.SMessageChatMessage;

import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Dedicated-server proxy: registers the client-bound messages with their no-op handlers, so the
 * server can send them under the same discriminators as ClientProxy.
 */
public class ServerProxy extends CommonProxy {

	@Override
	public void preInit(FMLPreInitializationEvent e) {
		super.preInit(e);

		RapidForm.NETWORK.registerMessage(SMessageBlockBreakStatus.ServerHandler.class, SMessageBlockBreakStatus.class,
			2, Side.CLIENT);
		RapidForm.NETWORK.registerMessage(SMessageBlockMissing.ServerHandler.class, SMessageBlockMissing.class,
			3, Side.CLIENT);
		RapidForm.NETWORK.registerMessage(SMessageChatMessage.ServerHandler.class, SMessageChatMessage.class,
			4, Side.CLIENT);
	}
}
