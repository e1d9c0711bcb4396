/*
 * On each player tick's END phase, rolls a 1-in-8000 chance. If the roll passes and the light
 * level at the player's block position is 5 or lower, sends that player a chat line formatted as
 * though the player had said one of eight fixed phrases. The name prefix is dark gray and the
 * phrase is dark red italic, and the line goes only to that one player.
 */
package net.mcreator.mysterioushorror.procedures;

import java.util.List;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CorruptedChatProcedure {
    /**
     * One shared generator serves both the trigger roll and the phrase choice.
     */
    private static final Random RANDOM = new Random();
    private static final List<String> CREEPY_MESSAGES = List.of(
            "the shadows look different tonight", "it's quiet in here...", "did you hear that faint echo?",
            "the old paths seem familiar", "a second set of footsteps echoes nearby",
            "someone left a mark on this place", "the lights seem farther away",
            "this message appeared without a sender"
    );

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            Player player = event.player;
            Level world = player.m_9236_();

            // Early return if on client or if we're not in the right situation
            if (world.m_5776_() || RANDOM.nextInt(8000) != 0) return;

            // Check if player is in the dark
            BlockPos pos = player.m_20183_();
            // The 1-in-8000 roll runs before this lookup, so the light query happens only on the
            // rare ticks that pass it.
            int lightLevel = world.m_46803_(pos);
            
            if (lightLevel <= 5) {
                sendCorruptedMessage(player);
            }
        }
    }

    private static void sendCorruptedMessage(Player player) {
        String playerName = player.m_6302_();
        // nextInt(size()) yields 0 to 7 here, so each phrase is equally likely.
        String randomText = CREEPY_MESSAGES.get(RANDOM.nextInt(CREEPY_MESSAGES.size()));

        // Build a fancy, creepy chat message
        Component formattedMessage = Component.m_237113_("<" + playerName + "> ")
                .m_130940_(ChatFormatting.DARK_GRAY)
                .m_7220_(Component.m_237113_(randomText)
                        .m_130944_(ChatFormatting.DARK_RED, ChatFormatting.ITALIC));

        // Send only to the affected player
        player.m_213846_(formattedMessage);
    }
}
