/*
 * Reacts to block breaks. When the broken state matches either Blocks.f_50089_ or
 * Blocks.f_152474_, about 40% of breaks are cancelled and the position gets the state from
 * Blocks.f_50752_. The glitch sound then plays, the player gets a message, and the position and
 * block go to level.m_186460_ with 60. Breaks on a level where m_5776_ returns true are ignored.
 */
package net.mcreator.mysterioushorror.event;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mysterious_horror")
public class FakeOreHandler {
    private static final Random RANDOM = new Random();
    private static final ResourceLocation GLITCH_SOUND_RL = ResourceLocation.m_214293_("mysterious_horror", "glitch_sound");
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // The pattern both rejects level accessors that are not a Level and casts, since the later
        // calls need a Level.
        if (!(event.getLevel() instanceof Level level))
            return;
        if (level.m_5776_())
            return;
        BlockState state = event.getState();
        BlockPos pos = event.getPos();
        Player player = event.getPlayer();
        if (state.m_60713_(Blocks.f_50089_) || state.m_60713_(Blocks.f_152474_)) {
            // nextFloat returns a value in [0, 1), so a roll of 0.39 converts the ore and a roll
            // of 0.40 leaves the break alone.
            if (RANDOM.nextFloat() < 0.40f) {
                // Cancel the break and turn the ore into another block instead
                event.setCanceled(true);
                level.m_46597_(pos, Blocks.f_50752_.m_49966_());
                if (GLITCH_SOUND != null) {
                    // Pitch falls between 0.5 and just under 1.0; a roll of 0.6 gives 0.5 + 0.3 =
                    // 0.8.
                    level.m_5594_(null, pos, GLITCH_SOUND, SoundSource.AMBIENT, 1.0f, 0.5f + RANDOM.nextFloat() * 0.5f);
                }
                if (player != null) {
                    player.m_5661_(Component.m_237113_("The ore flickers, then hardens into stone."), true);
                }
                level.m_186460_(pos, Blocks.f_50752_, 60);
            }
        }
    }

    /**
     * Static fields initialise in textual order, so GLITCH_SOUND_RL is already set when this runs,
     * and both are set before any event arrives.
     */
    private static final SoundEvent GLITCH_SOUND = GLITCH_SOUND_RL != null
            ? SoundEvent.m_262824_(GLITCH_SOUND_RL)
            : null;
}
