/*
 * Gives each player one journal the first time they kill a Zombie. The death event's source entity
 * must be a ServerPlayer. That player's UUID goes into GIVEN_JOURNAL, and a stack of
 * Items.f_42615_ built by createGlitchedJournal is handed over. The player then gets a chat
 * message and, if the sound exists, the glitch sound. The journal's three pages name the clues
 * ModCompletionHandler later checks: 50 zombie kills, the XCFG entity and milk. GIVEN_JOURNAL
 * lives only in memory, so after a server restart a player can receive another journal.
 */
package net.mcreator.mysterioushorror.event;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mysterious_horror")
public class GlitchedJournalHandler {
    private static final ResourceLocation GLITCH_SOUND_RL = ResourceLocation.m_214293_("mysterious_horror", "glitch_sound");
    @SubscribeEvent
    public static void onFirstZombieKill(LivingDeathEvent event) {
        Entity sourceEntity = event.getSource().m_7639_();
        if (sourceEntity instanceof ServerPlayer serverPlayer) {
            // The UUID is recorded before the item is built, so every later zombie kill by that
            // player fails the contains check while the server runs.
            if (event.getEntity() instanceof Zombie && !GIVEN_JOURNAL.contains(serverPlayer.m_20148_())) {
                GIVEN_JOURNAL.add(serverPlayer.m_20148_());
                ItemStack journal = createGlitchedJournal();
                // When the first call reports false, the same stack goes to m_36176_, so the
                // journal is not simply discarded.
                if (!serverPlayer.m_150109_().m_36054_(journal))
                    serverPlayer.m_36176_(journal, false);
                // The section-sign codes are Minecraft text formatting: §k shows scrambled
                // characters, §r resets and §c colours the text red.
                serverPlayer.m_213846_(Component.m_237113_("§kXX§r §cSomething heavy appeared in your inventory... §kXX"));
                if (GLITCH_SOUND != null) {
                    serverPlayer.m_9236_().m_6263_(null, serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(), 
                        GLITCH_SOUND, SoundSource.PLAYERS, 1.0f, 0.5f);
                }
            }
        }
    }
    private static ItemStack createGlitchedJournal() {
        // The title, author and pages keys are written into the tag that m_41784_ returns for this
        // stack. Each page is a string tag holding a Component serialised by Component.Serializer,
        // not raw text.
        ItemStack book = new ItemStack(Items.f_42615_); 
        CompoundTag tag = book.m_41784_();
        tag.m_128359_("title", "0x00_LOG.txt");
        tag.m_128359_("author", "???");
        ListTag pages = new ListTag();
        // Page order matters: the first page points at the zombie count, the second at XCFG and
        // the third at milk and the cipher that follows.
        pages.add(StringTag.m_129297_(Component.Serializer.m_130703_(Component.m_237113_("§4[FIELD NOTES: THE ANOMALY]\n\n§0The horizon seems thinner near the old paths. The journal describes a ritual said to reveal more about the strange figure.\n\nIts first clue mentions §450 undead§0."))));
        pages.add(StringTag.m_129297_(Component.Serializer.m_130703_(Component.m_237113_("§0The anomaly named §4XCFG§0 appears near the center of the disturbance.\n\nLook for its trail.\nThe journal ends here."))));
        pages.add(StringTag.m_129297_(Component.Serializer.m_130703_(Component.m_237113_("§0The final clue mentions §fmilk§0.\n\nOnce all three clues are found, a cipher will appear.\n\n§4Read it carefully."))));
        tag.m_128365_("pages", pages);
        return book;
    }

    /**
     * Declared after GLITCH_SOUND_RL, so that field is already set when this initialiser runs.
     */
    private static final SoundEvent GLITCH_SOUND = GLITCH_SOUND_RL != null
            ? SoundEvent.m_262824_(GLITCH_SOUND_RL)
            : null;
    /**
     * Keyed by UUID rather than by player object, so a player who reconnects is still recognised
     * while the server runs.
     */
    private static final Set<UUID> GIVEN_JOURNAL = new HashSet<>();
}
