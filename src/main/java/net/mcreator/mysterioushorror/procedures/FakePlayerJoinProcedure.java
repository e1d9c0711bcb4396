/*
 * Every 20th tick of a player's f_19797_ counter, a 1-in-1000 roll may spawn a FakePlayerEntity
 * near that player. When it fires, a yellow notice goes out through the server's player list. The
 * entity is then placed six blocks off on both X and Z, given the player's two rotation values,
 * and linked to the player with setCopiedPlayer. Only after all of that is it added to the level.
 */
package net.mcreator.mysterioushorror.procedures;

import net.mcreator.mysterioushorror.entity.FakePlayerEntity;
import net.mcreator.mysterioushorror.init.MysteriousHorrorModEntities;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class FakePlayerJoinProcedure {
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            Player player = event.player;
            Level world = player.m_9236_();
            if (!world.m_5776_() && player.f_19797_ % 20 == 0) {
                if (world.m_213780_().m_188503_(1000) == 0) {
                    // The pattern binding supplies the ServerLevel needed to reach the server and
                    // to add the entity; the ServerPlayer test only gates the branch.
                    if (player instanceof ServerPlayer && world instanceof ServerLevel serverLevel) {
                        Component appearanceMessage = Component.m_237113_("A familiar figure has appeared nearby.")
                                .m_130940_(ChatFormatting.YELLOW);
                        serverLevel.m_7654_().m_6846_().m_240416_(appearanceMessage, false);
                        // Spawn a FakePlayerEntity a few blocks away from the player
                        BlockPos pos = player.m_20183_();
                        // X and Z each pick +6 or -6 independently, which gives four diagonal
                        // spots; a player at block (100, 64, -20) could get (94, 64, -14).
                        double spawnX = pos.m_123341_() + (world.m_213780_().m_188499_() ? 6 : -6);
                        double spawnY = pos.m_123342_();
                        double spawnZ = pos.m_123343_() + (world.m_213780_().m_188499_() ? 6 : -6);
                        FakePlayerEntity fakePlayer = new FakePlayerEntity(MysteriousHorrorModEntities.FAKE_PLAYER.get(), serverLevel);
                        fakePlayer.m_7678_(spawnX, spawnY, spawnZ, player.m_146908_(), player.m_146909_());
                        fakePlayer.setCopiedPlayer(player);
                        serverLevel.m_7967_(fakePlayer);
                    }
                }
            }
        }
    }
}
