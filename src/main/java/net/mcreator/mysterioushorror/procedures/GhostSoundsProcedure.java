/*
 * Gives each player random short runs of phantom sounds played a few blocks away. Every 20 ticks,
 * a player without an entry has a 3-in-100 chance to get a countdown. While the entry exists, each
 * check lowers it and plays the sound from the SoundType of the block at pos.m_7495_() at a
 * diagonal offset, until the entry is removed.
 */
package net.mcreator.mysterioushorror.procedures;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class GhostSoundsProcedure {
    /**
     * Keyed by player UUID and shared across all levels; each value counts the checks left in an
     * active run.
     */
    private static final Map<UUID, Integer> activeEvents = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            Player player = event.player;
            Level world = player.m_9236_();

            if (!world.m_5776_() && player.f_19797_ % 20 == 0) {
                UUID playerId = player.m_20148_();

                if (activeEvents.containsKey(playerId)) {
                    int timeLeft = activeEvents.get(playerId) - 1;
                    if (timeLeft > 0) {
                        activeEvents.put(playerId, timeLeft);
                        BlockPos pos = player.m_20183_();
                        BlockPos soundPos = new BlockPos(pos.m_123341_() + getRandomOffset(world), pos.m_123342_(), pos.m_123343_() + getRandomOffset(world));
                        SoundType soundType = world.m_8055_(pos.m_7495_()).m_60827_();
                        world.m_5594_(null, soundPos, soundType.m_56776_(), SoundSource.PLAYERS, 1.0F, 1.0F);
                    } else {
                        activeEvents.remove(playerId);
                    }
                } else if (world.m_213780_().m_188503_(100) < 3) {
                    // Starting at 5 gives four sounds: the next four checks store 4, 3, 2 and 1
                    // and play a sound each time, and the check that reaches 0 removes the entry.
                    activeEvents.put(playerId, 5);
                }
            }
        }
    }

    private static int getRandomOffset(Level world) {
        return world.m_213780_().m_188499_() ? 3 : -3;
    }
}
