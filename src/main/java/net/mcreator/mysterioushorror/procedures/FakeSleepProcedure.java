/*
 * When a player tries to sleep, a coin flip on the non-client side may refuse the bed. On a
 * refusal the player gets two 100-tick effects, hears a low-pitched sound at their position and
 * sees a red message, and the event result is set to OTHER_PROBLEM.
 */
package net.mcreator.mysterioushorror.procedures;

import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class FakeSleepProcedure {
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onPlayerSleep(PlayerSleepInBedEvent event) {
        Player player = event.getEntity();
        Level world = player.m_9236_();

        if (!world.m_5776_()) {
            // 50% chance to trigger the sleep failure event
            if (RANDOM.nextBoolean()) {
                // Amplifier 1 is effect level II and amplifier 2 is level III; 100 ticks is five
                // seconds.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 1, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 2, false, false));
                world.m_5594_(null, player.m_20183_(), SoundEvents.f_11850_, SoundSource.PLAYERS, 0.7f, 0.5f);

                player.m_5661_(Component.m_237113_("A faint echo lingers nearby. The bed feels unusually cold.")
                        .m_130940_(ChatFormatting.RED), true);

                // Setting a problem here refuses the sleep. On the other half of attempts the
                // result is left untouched and sleeping goes ahead.
                event.setResult(Player.BedSleepingProblem.OTHER_PROBLEM);
            }
        }
    }
}
