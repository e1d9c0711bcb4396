/*
 * On each server tick's END phase, either counts down a global cooldown or rolls a 1% chance to
 * drop primed TNT above every online player. One trigger spawns ten TNT per player, plays a sound
 * and sends each player a dark red bold warning. It then sets the cooldown, so the next roll waits
 * 36000 ticks.
 */
package net.mcreator.mysterioushorror.procedures;

import java.util.List;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TntRainProcedure {
    private static final double CHANCE_PERCENT = 1.0;
    private static final int TNT_COUNT_PER_PLAYER = 10;
    private static final int HEIGHT_OFFSET = 10;
    private static final int COOLDOWN_TICKS = 20 * 60 * 30; // 30 minutes
    private static final Random RANDOM = new Random();
    /**
     * Static and shared across the whole server; while it is above zero, the roll is skipped
     * entirely.
     */
    private static int cooldownTimer = 0;

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (cooldownTimer > 0) {
            --cooldownTimer;
            return;
        }

        double roll = RANDOM.nextDouble() * 100.0;
        // roll spans 0 up to 100, so values under 1.0 pass; for example, nextDouble 0.008 gives
        // 0.8 and triggers.
        if (roll >= CHANCE_PERCENT) return;

        MinecraftServer server = event.getServer();

        List<ServerPlayer> allPlayers = server.m_6846_().m_11314_();
        // An empty server returns before the cooldown is set, so rolls keep happening on every
        // tick.
        if (allPlayers.isEmpty()) return;

        for (ServerPlayer player : allPlayers) {
            Level world = player.m_9236_();
            double startX = player.m_20185_();
            double startY = player.m_20186_() + HEIGHT_OFFSET;
            double startZ = player.m_20189_();

            for (int i = 0; i < TNT_COUNT_PER_PLAYER; i++) {
                // Offsets range from -0.75 up to 0.75, which keeps the ten TNT inside a 1.5-block
                // square centered over the player.
                double offsetX = (RANDOM.nextDouble() - 0.5) * 1.5;
                double offsetZ = (RANDOM.nextDouble() - 0.5) * 1.5;

                PrimedTnt tnt = new PrimedTnt(world, startX + offsetX, startY, startZ + offsetZ, player);
                tnt.m_32085_(80);
                world.m_7967_(tnt);
            }

            world.m_5594_(null, player.m_20183_(), SoundEvents.f_12512_, SoundSource.BLOCKS, 1.0F, 1.0F);
            player.m_213846_(Component.m_237113_("Something is falling from above!")
                    .m_130944_(ChatFormatting.DARK_RED, ChatFormatting.BOLD));
        }
        cooldownTimer = COOLDOWN_TICKS;
    }
}
