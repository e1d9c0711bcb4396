/*
 * On a 1-in-10000 chance per player tick, off the client side, scans every block in a cube
 * reaching 10 blocks from the player's position along each axis. It removes each block that
 * matches one of six block types. Each removal gets a small particle burst at the block's center,
 * and a single low-pitched sound plays at the player only if at least one block was removed.
 */
package net.mcreator.mysterioushorror.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TorchBreakerProcedure {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            Player player = event.player;
            Level world = player.m_9236_();
            if (!world.m_5776_() && world.m_213780_().m_188503_(10000) == 0) {
                breakTorchesAroundPlayer(world, player);
            }
        }
    }

    private static void breakTorchesAroundPlayer(Level world, Player player) {
        BlockPos playerPos = player.m_20183_();
        // A radius of 10 makes each axis run from -10 to 10, which is 21 positions, so the scan
        // reads 21 * 21 * 21 = 9261 block states.
        int radius = 10;
        boolean torchBroken = false;

        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    BlockPos targetPos = playerPos.m_7918_(x, y, z);
                    BlockState state = world.m_8055_(targetPos);

                    if (isTorch(state)) {
                        // Each removal passes true. The flag set below lets the sound play once
                        // after the whole scan instead of once per block.
                        world.m_46961_(targetPos, true);
                        torchBroken = true;

                        // Add a particle effect for the broken torch
                        if (world instanceof ServerLevel serverLevel) {
                            serverLevel.m_8767_(
                                ParticleTypes.f_123762_, // Particle type
                                targetPos.m_123341_() + 0.5, // X-coordinate
                                targetPos.m_123342_() + 0.5, // Y-coordinate
                                targetPos.m_123343_() + 0.5, // Z-coordinate
                                5, // Particle count
                                0.1, 0.1, 0.1, // Offsets
                                0.05 // Speed
                            );
                        }
                    }
                }
            }
        }

        if (torchBroken) {
            world.m_5594_(null, playerPos, SoundEvents.f_144098_, SoundSource.BLOCKS, 1.0F, 0.5F);
        }
    }

    private static boolean isTorch(BlockState state) {
        // Compares against exactly six Blocks constants; a state that matches any one of them
        // counts.
        return state.m_60713_(Blocks.f_50081_) || state.m_60713_(Blocks.f_50082_) || 
               state.m_60713_(Blocks.f_50139_) || state.m_60713_(Blocks.f_50140_) ||
               state.m_60713_(Blocks.f_50174_) || state.m_60713_(Blocks.f_50123_);
    }
}
