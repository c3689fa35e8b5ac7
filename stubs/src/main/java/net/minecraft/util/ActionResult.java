// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: an outcome with a result value.
package net.minecraft.util;

public class ActionResult<T> {
    private final T _result;

    public ActionResult(EnumActionResult type, T result) { _result = result; }
    public T func_188398_b() { return _result; }
}
