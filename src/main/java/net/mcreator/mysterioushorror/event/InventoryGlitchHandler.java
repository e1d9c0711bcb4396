/*
 * Runs at the end of each player tick when m_5776_ returns false. It first returns any of that
 * player's taken stacks whose returnTime has come. Then, on rare rolls, triggerInventoryGlitch
 * takes a random occupied slot's stack, empties the slot and queues the stack in STOLEN_ITEMS with
 * a return time 200 units later. One list holds entries for all players, and each tick handles
 * only the ticking player's own entries.
 */
package net.mcreator.mysterioushorror.event;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mysterious_horror")
public class InventoryGlitchHandler {
    private static final Random RANDOM = new Random();
    private static final ResourceLocation WHISPER_SOUND_RL = ResourceLocation.m_214293_("mysterious_horror", "glitch_sound");

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Ticks fire in both START and END phases; keeping only END means each tick is counted
        // once.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_())
            return;
        Player player = event.player;
        // The level's m_46467_ value is the clock that returnTime is set from and compared
        // against.
        long currentTime = player.m_9236_().m_46467_();
        // Give back this player's stolen items once their return time has passed
        STOLEN_ITEMS.removeIf(data -> {
            // Entries are matched by UUID, not by the stored Player reference. An entry taken at
            // time 1000 gets returnTime 1200 and comes back on this player's first tick with time
            // 1200 or later.
            if (data.player().m_20148_().equals(player.m_20148_()) && currentTime >= data.returnTime()) {
                if (!player.m_150109_().m_36054_(data.stack()))
                    player.m_36176_(data.stack(), false);
                if (WHISPER_SOUND != null) {
                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        WHISPER_SOUND, SoundSource.PLAYERS, 0.5f, 1.2f);
                }
                player.m_5661_(Component.m_237113_("§o...it returned."), true);
                return true;
            }
            return false;
        });
        // Combined with the 0.02 roll inside triggerInventoryGlitch, a stack is taken with odds of
        // 0.0001 × 0.02 = 0.000002 per tick, roughly once in 500,000 ticks.
        if (RANDOM.nextFloat() < 0.0001f) {
            triggerInventoryGlitch(player, currentTime);
        }
    }

    private static void triggerInventoryGlitch(Player player, long currentTime) {
        List<Integer> validSlots = new ArrayList<>();
        // Indices whose stack reports false from m_41619_ are collected; if the list stays empty,
        // nothing is taken.
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            if (!player.m_150109_().m_8020_(i).m_41619_()) {
                validSlots.add(i);
            }
        }
        if (!validSlots.isEmpty() && RANDOM.nextFloat() < 0.02f) {
            int randomSlot = validSlots.get(RANDOM.nextInt(validSlots.size()));
            // The stack from m_41777_ is kept and the slot is then set to ItemStack.f_41583_, so
            // the queued entry holds the only reference to the taken items.
            ItemStack stolenStack = player.m_150109_().m_8020_(randomSlot).m_41777_();
            player.m_150109_().m_6836_(randomSlot, ItemStack.f_41583_);
            STOLEN_ITEMS.add(new StoredItemData(player, stolenStack, currentTime + 200));
            if (WHISPER_SOUND != null) {
                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    WHISPER_SOUND, SoundSource.PLAYERS, 0.8f, 0.6f);
            }
            player.m_5661_(Component.m_237113_("An item slips out of sight for a moment."), true);
        }
    }

    private static final SoundEvent WHISPER_SOUND = WHISPER_SOUND_RL != null
            ? SoundEvent.m_262824_(WHISPER_SOUND_RL)
            : null;
    /**
     * Entries leave only through the removeIf in onPlayerTick, so a stack waits in the list until
     * its own player ticks after its return time.
     */
    private static final List<StoredItemData> STOLEN_ITEMS = new ArrayList<>();

    private record StoredItemData(Player player, ItemStack stack, long returnTime) {
    }
}
