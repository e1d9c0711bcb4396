// Stand-in of Minecraft 1.20.1: a chunk's position.
package net.minecraft.world.level;

public record ChunkPos(int x, int z) {
	public int m_151382_(int offset) {
		return (x << 4) + offset;
	}

	public int m_151391_(int offset) {
		return (z << 4) + offset;
	}
}
