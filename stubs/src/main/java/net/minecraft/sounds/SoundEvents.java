// Stand-in of Minecraft 1.20.1: the vanilla sounds the mod plays, each named after its field.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	public static final SoundEvent f_11850_ = sound("f_11850_");
	public static final SoundEvent f_12450_ = sound("f_12450_");
	public static final SoundEvent f_12512_ = sound("f_12512_");
	public static final SoundEvent f_12603_ = sound("f_12603_");
	public static final SoundEvent f_12608_ = sound("f_12608_");
	public static final SoundEvent f_12627_ = sound("f_12627_");
	public static final SoundEvent f_144098_ = sound("f_144098_");

	private static SoundEvent sound(String name) {
		return SoundEvent.m_262824_(new ResourceLocation("minecraft", name));
	}
}
