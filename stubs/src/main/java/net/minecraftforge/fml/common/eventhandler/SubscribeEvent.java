// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: marks an event bus handler method.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SubscribeEvent {
}
