// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: particle kinds (recorded by the world, never drawn).
package net.minecraft.util;

public enum EnumParticleTypes { EXPLOSION_NORMAL, FIREWORKS_SPARK }
