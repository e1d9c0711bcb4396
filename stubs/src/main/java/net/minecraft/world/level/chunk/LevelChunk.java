// Stand-in of Minecraft 1.20.1: a chunk; its blocks stay in the level.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;

public record LevelChunk(ChunkPos m_7697_) {
}
