/*
 * Tracks a per-player quest in four in-memory maps keyed by UUID. The maps record zombie kills,
 * whether an XcfgEntity was killed and whether an item matching Items.f_42455_ finished being
 * used. Each kill or use calls checkQuestCompletion, which sends ENCRYPTED_CIPHER once, when kills
 * reach at least 50 and both flags are true. After that, onServerChat intercepts a chat message
 * that matches DECRYPTED_SOLUTION and replies privately. Nothing is saved, so a server restart
 * clears all progress.
 */
package net.mcreator.mysterioushorror.event;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.mcreator.mysterioushorror.entity.XcfgEntity;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mysterious_horror")
public class ModCompletionHandler {
    private static final ResourceLocation WIN_SOUND_RL = ResourceLocation.m_214293_("mysterious_horror", "glitch_sound");
    @SubscribeEvent
    public static void onEntityKill(LivingDeathEvent event) {
        Entity sourceEntity = event.getSource().m_7639_();
        // Deaths without a Player as source entity are ignored, so kills by mobs or the
        // environment never count.
        if (!(sourceEntity instanceof Player player))
            return;
        UUID uuid = player.m_20148_();
        if (event.getEntity() instanceof Zombie) {
            // The count keeps rising past 50, but progress is shown only at multiples of 10 up to
            // 50: kill 30 shows "30/50", while kill 55 shows nothing.
            int currentKills = ZOMBIE_KILLS.getOrDefault(uuid, 0) + 1;
            ZOMBIE_KILLS.put(uuid, currentKills);
            if (currentKills <= 50 && currentKills % 10 == 0) {
                player.m_5661_(Component.m_237113_("§c[QUEST] Zombies Killed: " + currentKills + "/50"), true);
            }
        }
        // A separate if rather than else-if, so the check stays independent of the zombie branch.
        if (event.getEntity() instanceof XcfgEntity) {
            XCFG_KILLED.put(uuid, true);
            player.m_5661_(Component.m_237113_("§c[QUEST] Entity 'Xcfg' has been slain!"), true);
        }
        // Runs after every player kill, not only quest kills, which only re-checks the same
        // conditions.
        checkQuestCompletion(player);
    }
    @SubscribeEvent
    public static void onItemConsume(LivingEntityUseItemEvent.Finish event) {
        if (!(event.getEntity() instanceof Player player))
            return;
        // Handled on the Finish event, so the flag is set only once use of the item completes, not
        // when it starts.
        if (event.getItem().m_150930_(Items.f_42455_)) {
            MILK_DRUNK.put(player.m_20148_(), true);
            player.m_5661_(Component.m_237113_("§c[QUEST] You drank the milk!"), true);
            checkQuestCompletion(player);
        }
    }

    // Reveals the cipher once, after 50 zombie kills, the Xcfg kill and drinking milk
    private static void checkQuestCompletion(Player player) {
        UUID uuid = player.m_20148_();
        int kills = ZOMBIE_KILLS.getOrDefault(uuid, 0);
        boolean xcfgDead = XCFG_KILLED.getOrDefault(uuid, false);
        boolean drankMilk = MILK_DRUNK.getOrDefault(uuid, false);
        boolean alreadyDone = QUEST_COMPLETED.getOrDefault(uuid, false);
        // kills uses >= because the count can pass 50 before the other conditions are met;
        // alreadyDone keeps the cipher message from repeating on later kills or uses.
        if (kills >= 50 && xcfgDead && drankMilk && !alreadyDone) {
            QUEST_COMPLETED.put(uuid, true);
            player.m_213846_(Component.m_237113_("§4[THE FINAL CLUE] §fA Caesar cipher (+3) appears in chat: §e" + ENCRYPTED_CIPHER));
            if (WIN_SOUND != null) {
                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), 
                    WIN_SOUND, SoundSource.PLAYERS, 1.0f, 1.0f);
            }
        }
    }

    @SubscribeEvent
    public static void onServerChat(ServerChatEvent event) {
        Player player = event.getPlayer();
        UUID uuid = player.m_20148_();
        // The raw text is trimmed and compared ignoring case, so "  how is THIS possible "
        // matches. Before completion every message passes through untouched.
        String message = event.getRawText().trim();
        if (!QUEST_COMPLETED.getOrDefault(uuid, false))
            return;
        if (DECRYPTED_SOLUTION.equalsIgnoreCase(message)) {
            // Cancelling the Forge chat event keeps the answer out of public chat, so other
            // players don't see it.
            event.setCanceled(true);
            player.m_213846_(Component.m_237113_("§aThe cipher is solved. A distant whisper fades into the night."));
            if (WIN_SOUND != null) {
                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    WIN_SOUND, SoundSource.PLAYERS, 1.0f, 1.5f);
            }
        }
    }

    /**
     * Declared after WIN_SOUND_RL, which static initialisation order sets first.
     */
    private static final SoundEvent WIN_SOUND = WIN_SOUND_RL != null
            ? SoundEvent.m_262824_(WIN_SOUND_RL)
            : null;
    private static final Map<UUID, Integer> ZOMBIE_KILLS = new HashMap<>();
    private static final Map<UUID, Boolean> XCFG_KILLED = new HashMap<>();
    private static final Map<UUID, Boolean> MILK_DRUNK = new HashMap<>();
    private static final Map<UUID, Boolean> QUEST_COMPLETED = new HashMap<>();
    /**
     * This text only appears in the completion message; onServerChat checks replies against
     * DECRYPTED_SOLUTION, never against this string.
     */
    private static final String ENCRYPTED_CIPHER = "KRZ LV WKLV SRVVLEOH";
    private static final String DECRYPTED_SOLUTION = "How is this possible";
}
