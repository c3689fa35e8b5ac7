// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: keeps channels by name and GUI handlers by mod.
package net.minecraftforge.fml.common.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public enum NetworkRegistry {
    INSTANCE;

    private final Map<String, SimpleNetworkWrapper> _channels = new HashMap<>();
    private final Map<Object, IGuiHandler> _guiHandlers = new HashMap<>();

    public SimpleNetworkWrapper newSimpleChannel(String name) {
        SimpleNetworkWrapper channel = new SimpleNetworkWrapper();
        _channels.put(name, channel);
        return channel;
    }

    public void registerGuiHandler(Object mod, IGuiHandler handler) { _guiHandlers.put(mod, handler); }

    /** Stand-in: the channel opened under this name, or null. */
    public SimpleNetworkWrapper getChannel(String name) { return _channels.get(name); }

    /** Stand-in: the GUI handler registered for this mod instance, or null. */
    public IGuiHandler getGuiHandler(Object mod) { return _guiHandlers.get(mod); }

    public void reset() {
        _channels.clear();
        _guiHandlers.clear();
    }
}
