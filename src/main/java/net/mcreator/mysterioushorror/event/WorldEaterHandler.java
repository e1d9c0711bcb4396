/*
 * Once per in-game day, during the 100-tick window when day time is 6000 to 6099, sets every
 * non-air block in a square of chunks centred on the world spawn to air, then messages the level's
 * players. The square grows by one chunk ring each day. executedToday is a single static flag
 * shared by every ServerLevel ticked here.
 */
package net.mcreator.mysterioushorror.event;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mysterious_horror")
public class WorldEaterHandler {
	private static boolean executedToday = false;

	@SubscribeEvent
	public static void onWorldTick(TickEvent.LevelTickEvent event) {
		if (event.phase == TickEvent.Phase.END && event.level instanceof ServerLevel level) {
			// Day time and day number both come from the same time value. For example, 54050 gives
			// day 2 at time 6050, which is inside the window.
			long timeOfDay = level.m_46468_() % 24000;
			long dayCount = level.m_46468_() / 24000;

			if (timeOfDay >= 6000 && timeOfDay < 6100) {
				if (!executedToday) {
					executedToday = true;
					// Day 0 gives radius 1, which is only the spawn chunk. Day 2 gives radius 3, a
					// 5x5 square.
					int chunkRadius = (int) dayCount + 1;
					eatChunksAroundSpawn(level, chunkRadius);
				}
			} else {
				executedToday = false;
			}
		}
	}

	private static void eatChunksAroundSpawn(ServerLevel level, int radius) {
		BlockPos spawn = level.m_220360_();
		int centerChunkX = spawn.m_123341_() >> 4;
		int centerChunkZ = spawn.m_123343_() >> 4;

		int minX = centerChunkX - (radius - 1);
		int maxX = centerChunkX + (radius - 1);
		int minZ = centerChunkZ - (radius - 1);
		int maxZ = centerChunkZ + (radius - 1);

		for (int chunkX = minX; chunkX <= maxX; chunkX++) {
			for (int chunkZ = minZ; chunkZ <= maxZ; chunkZ++) {
				LevelChunk chunk = level.m_6325_(chunkX, chunkZ);

				for (int x = 0; x < 16; x++) {
					for (int z = 0; z < 16; z++) {
						// Covers every height from the level's minimum build height up to, but not
						// including, its maximum.
						for (int y = level.m_141937_(); y < level.m_151558_(); y++) {
							BlockPos pos = new BlockPos(chunk.m_7697_().m_151382_(x), y, chunk.m_7697_().m_151391_(z));

							if (!level.m_8055_(pos).m_60713_(Blocks.f_50016_)) {
								level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2); // Flag 2 = send the change to clients
							}
						}
					}
				}
			}
		}

		// The reported size, radius*2-1, matches the span of the chunk loops.
		level.m_6907_().forEach(player ->
				player.m_213846_(Component.m_237113_("§4[WORLD EATER] §cThe void expanded... Current destruction zone: " + (radius * 2 - 1) + "x" + (radius * 2 - 1) + " chunks."))
		);
	}
}
