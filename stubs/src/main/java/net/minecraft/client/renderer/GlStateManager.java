// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: records each GL state call by name and draws nothing.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class GlStateManager {
    /** Stand-in record of the calls, e.g. "enableBlend", "depthMask false", "bindTexture a:b". */
    public static final List<String> CALLS = new ArrayList<>();

    public enum SourceFactor { ONE, SRC_ALPHA }

    public enum DestFactor { ONE_MINUS_SRC_ALPHA, ZERO }

    public static void func_179147_l() { CALLS.add("enableBlend"); }

    public static void func_179084_k() { CALLS.add("disableBlend"); }

    public static void func_179098_w() { CALLS.add("enableTexture2D"); }

    public static void func_179090_x() { CALLS.add("disableTexture2D"); }

    public static void func_179132_a(boolean flag) { CALLS.add("depthMask " + flag); }

    public static void func_187441_d(float width) { CALLS.add("glLineWidth " + width); }

    public static void func_179131_c(float r, float g, float b, float a) { CALLS.add("color " + r + " " + g + " " + b + " " + a); }

    public static void func_187428_a(SourceFactor src, DestFactor dst, SourceFactor srcAlpha, DestFactor dstAlpha) {
        CALLS.add("tryBlendFuncSeparate " + src + " " + dst + " " + srcAlpha + " " + dstAlpha);
    }
}
