package com.jalmenix.rapidform;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * Setup shared by both sides; the side proxies add their own on top.
 */
public class CommonProxy {

	public void preInit(FMLPreInitializationEvent e) { }

	public void init(FMLInitializationEvent e) { }

	public void postInit(FMLPostInitializationEvent e) { }
}
