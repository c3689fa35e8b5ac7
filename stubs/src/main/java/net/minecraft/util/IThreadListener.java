// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: the client or server thread that scheduled work runs on.
package net.minecraft.util;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public interface IThreadListener {
    /** Stand-in: the loopback channel delivers on the game thread itself, so the task runs at once, as the host does there. */
    default ListenableFuture<Object> func_152344_a(Runnable task) {
        task.run();
        return Futures.immediateFuture(null);
    }
}
