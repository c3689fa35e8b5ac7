// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: whoever runs a command (entities, the server).
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public interface ICommandSender {
    Entity func_174793_f();

    World func_130014_f_();
}
