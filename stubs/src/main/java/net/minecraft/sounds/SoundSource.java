// Stand-in of Minecraft 1.20.1: sound categories.
package net.minecraft.sounds;

public enum SoundSource {
	AMBIENT, BLOCKS, PLAYERS
}
