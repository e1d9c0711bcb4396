// Stand-in of Minecraft 1.20.1: heightmap kinds; the level finds the top solid block.
package net.minecraft.world.level.levelgen;

public class Heightmap {
	public enum Types {
		MOTION_BLOCKING_NO_LEAVES
	}
}
