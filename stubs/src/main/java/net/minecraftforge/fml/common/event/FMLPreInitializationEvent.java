// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: pre-init event with the mod's suggested config file.
package net.minecraftforge.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {
    private final File _configFile;

    public FMLPreInitializationEvent(File configFile) { _configFile = configFile; }

    public File getSuggestedConfigurationFile() { return _configFile; }
}
