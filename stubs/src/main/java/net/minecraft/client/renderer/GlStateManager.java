// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: GL state calls that draw nothing.
package net.minecraft.client.renderer;

public class GlStateManager {
    public enum SourceFactor { ONE, SRC_ALPHA }

    public enum DestFactor { ONE_MINUS_SRC_ALPHA, ZERO }

    public static void func_179147_l() {}

    public static void func_179084_k() {}

    public static void func_179098_w() {}

    public static void func_179090_x() {}

    public static void func_179132_a(boolean flag) {}

    public static void func_187441_d(float width) {}

    public static void func_179131_c(float r, float g, float b, float a) {}

    public static void func_187428_a(SourceFactor src, DestFactor dst, SourceFactor srcAlpha, DestFactor dstAlpha) {}
}
