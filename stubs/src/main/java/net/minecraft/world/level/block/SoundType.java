// Stand-in of Minecraft 1.20.1: the break, place and step sounds of a block, "block.<name>.<action>".
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundType {
	private final SoundEvent breakSound;
	private final SoundEvent placeSound;
	private final SoundEvent stepSound;

	/**
	 * Sound names follow each block rather than a shared type as in the game, where diamond ore
	 * sounds like stone.
	 */
	public SoundType(String name) {
		breakSound = SoundEvent.m_262824_(new ResourceLocation("block." + name + ".break"));
		placeSound = SoundEvent.m_262824_(new ResourceLocation("block." + name + ".place"));
		stepSound = SoundEvent.m_262824_(new ResourceLocation("block." + name + ".step"));
	}

	public SoundEvent m_56775_() {
		return breakSound;
	}

	public SoundEvent m_56777_() {
		return placeSound;
	}

	public SoundEvent m_56776_() {
		return stepSound;
	}
}
