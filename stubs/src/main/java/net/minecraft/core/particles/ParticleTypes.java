// Stand-in of Minecraft 1.20.1: the particle kinds the mod sends.
package net.minecraft.core.particles;

public class ParticleTypes {
	public static final ParticleOptions f_123762_ = new ParticleOptions("minecraft:smoke");
}
