/*
 * Runs two server-side scares for each player: a watcher entity that appears now and then off to
 * one side of the player's view, and a copy of a block the player just placed that shows up a few
 * blocks away and vanishes when the player comes near or after a timeout. Player ticks drive the
 * watcher timing through per-player state in PLAYERS. Block placements queue PendingMimic records,
 * which the server tick turns into ActiveMimic entries and later removes. All three collections
 * are static and shared across players, and logout drops a player's state and their pending
 * mimics.
 */
package net.mcreator.mysterioushorror.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.mcreator.mysterioushorror.entity.MimicBlockEntity;
import net.mcreator.mysterioushorror.entity.WatcherEntity;
import net.mcreator.mysterioushorror.init.MysteriousHorrorModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mysterious_horror")
public final class PsychologicalEffectsHandler {
	/**
	 * Keyed by player UUID; an entry is created on the player's first tick and removed at logout.
	 */
	private static final Map<UUID, PlayerState> PLAYERS = new HashMap<>();
	private static final List<PendingMimic> PENDING_MIMICS = new ArrayList<>();
	private static final List<ActiveMimic> ACTIVE_MIMICS = new ArrayList<>();

	private PsychologicalEffectsHandler() {
	}

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player) || player.m_5833_())
			return;

		PlayerState state = PLAYERS.computeIfAbsent(player.m_20148_(), ignored -> new PlayerState());
		long now = player.m_284548_().m_46467_();

		// On the first due check, only schedule the next one 2400 to 4799 ticks ahead, so a
		// watcher is never tried on the first tick. For example, now=1000 gives a check between
		// 3400 and 6199.
		if (state.nextWatcherCheck == 0L) {
			state.nextWatcherCheck = now + 2400 + player.m_217043_().m_188503_(2400);
			return;
		}

		if (now < state.nextWatcherCheck)
			return;

		// Reschedule before rolling, so a failed one-in-three roll or an unsuitable spot still
		// waits 2400 to 5999 ticks before the next try.
		state.nextWatcherCheck = now + 2400 + player.m_217043_().m_188503_(3600);
		if (player.m_217043_().m_188503_(3) == 0 && isSuitableForWatcher(player))
			spawnWatcher(player);
	}

	@SubscribeEvent
	public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
		if (!(event.getEntity() instanceof ServerPlayer player) || player.m_217043_().m_188503_(4) != 0)
			return;

		BlockPos mimicPos = findMimicPosition(player.m_284548_(), event.getPos(), player.m_217043_());
		if (mimicPos == null)
			return;

		BlockState copiedState = event.getPlacedBlock();
		// Spawn 30 to 79 ticks after placement.
		long spawnAt = player.m_284548_().m_46467_() + 30 + player.m_217043_().m_188503_(50);
		PENDING_MIMICS.add(new PendingMimic(player.m_20148_(), player.m_284548_().m_46472_(), mimicPos, copiedState, spawnAt));
	}

	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event) {
		if (event.phase != TickEvent.Phase.END)
			return;

		// An entry stays queued while its dimension can't be found or its level time hasn't
		// reached spawnAt.
		for (Iterator<PendingMimic> iterator = PENDING_MIMICS.iterator(); iterator.hasNext();) {
			PendingMimic pending = iterator.next();
			ServerLevel level = event.getServer().m_129880_(pending.dimension);
			if (level == null || level.m_46467_() < pending.spawnAt)
				continue;

			// Once due, the entry is removed whether or not a mimic appears. The player must still
			// be online, in that level, within 48 blocks (compared squared, 2304), and the spot
			// must still pass the block-state test used when it was chosen.
			iterator.remove();
			ServerPlayer player = event.getServer().m_6846_().m_11259_(pending.playerId);
			if (player == null || player.m_284548_() != level
					|| player.m_20238_(Vec3.m_82512_(pending.position)) > 48 * 48
					|| !level.m_8055_(pending.position).m_247087_())
				continue;

			MimicBlockEntity display = MysteriousHorrorModEntities.MIMIC_BLOCK.get().m_20615_(level);
			if (display == null)
				continue;

			display.setCopiedBlockState(pending.state);
			display.m_6034_(pending.position.m_123341_(), pending.position.m_123342_(), pending.position.m_123343_());
			// The mimic is only tracked if the level accepts it, and it lives at most 100 ticks.
			if (level.m_7967_(display))
				ACTIVE_MIMICS.add(new ActiveMimic(display, player.m_20148_(), level.m_46467_() + 100));
		}

		// A mimic is discarded once it is already removed, once its player is within 3.5 blocks in
		// the same level (squared 12.25), or once its level time reaches expiresAt. An offline
		// player never counts as approaching, so that mimic waits for expiry.
		for (Iterator<ActiveMimic> iterator = ACTIVE_MIMICS.iterator(); iterator.hasNext();) {
			ActiveMimic active = iterator.next();
			Entity mimic = active.entity;
			ServerPlayer player = event.getServer().m_6846_().m_11259_(active.playerId);
			boolean approached = player != null && player.m_9236_() == mimic.m_9236_() && player.m_20280_(mimic) <= 3.5 * 3.5;
			if (!mimic.m_213877_() && !approached && mimic.m_9236_().m_46467_() < active.expiresAt)
				continue;

			mimic.m_146870_();
			iterator.remove();
		}
	}

	@SubscribeEvent
	public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
		UUID playerId = event.getEntity().m_20148_();
		PLAYERS.remove(playerId);
		// Active mimics are left to expire through the server tick.
		PENDING_MIMICS.removeIf(mimic -> mimic.playerId.equals(playerId));
	}

	private static boolean isSuitableForWatcher(ServerPlayer player) {
		ServerLevel level = player.m_284548_();
		// Needs a non-peaceful difficulty, light below 12 at the player's position, and no watcher
		// within 48 blocks of the player's box, so at most one stays nearby.
		return level.m_46791_() != Difficulty.PEACEFUL
				&& level.m_46803_(player.m_20183_()) < 12
				&& level.m_45976_(WatcherEntity.class, player.m_20191_().m_82400_(48)).isEmpty();
	}

	private static void spawnWatcher(ServerPlayer player) {
		ServerLevel level = player.m_284548_();
		RandomSource random = player.m_217043_();
		Vec3 look = player.m_20154_();
		// Looking almost straight up or down gives a near-zero horizontal length, so there is no
		// direction to offset from and the spawn is skipped.
		double horizontalLength = Math.sqrt(look.f_82479_ * look.f_82479_ + look.f_82481_ * look.f_82481_);
		if (horizontalLength < 0.001)
			return;

		// Place the watcher off to one side of the player's view, 48 to 72 degrees away
		double baseX = look.f_82479_ / horizontalLength;
		double baseZ = look.f_82481_ / horizontalLength;
		// Rotate the normalised horizontal look direction by the angle, with the side chosen by a
		// coin flip. Example: looking along +X at 60 degrees gives a direction of (0.5, 0.866), so
		// at distance 25 the watcher lands 12.5 blocks along X and about 21.7 blocks along Z.
		double angle = Math.toRadians(48 + random.m_188500_() * 24) * (random.m_188499_() ? 1 : -1);
		double directionX = baseX * Math.cos(angle) - baseZ * Math.sin(angle);
		double directionZ = baseX * Math.sin(angle) + baseZ * Math.cos(angle);
		// The distance is 22 to 30 blocks.
		int distance = 22 + random.m_188503_(9);
		int x = (int) Math.floor(player.m_20185_() + directionX * distance);
		int z = (int) Math.floor(player.m_20189_() + directionZ * distance);

		// Skip the spawn when the heightmap ground is more than 5 blocks above or below the
		// player's Y, or when it fails the level position check.
		BlockPos ground = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, new BlockPos(x, player.m_146904_(), z));
		if (Math.abs(ground.m_123342_() - player.m_146904_()) > 5 || !level.m_46805_(ground))
			return;

		WatcherEntity watcher = MysteriousHorrorModEntities.WATCHER.get().m_20615_(level);
		if (watcher != null) {
			// Faces the opposite way from the player's yaw, so it looks back toward the player.
			watcher.m_7678_(x + 0.5, ground.m_123342_(), z + 0.5, player.m_146908_() + 180, 0);
			level.m_7967_(watcher);
		}
	}

	/**
	 * Collects spots whose |dx|+|dz| is at least 4 inside the 7x7 square, so blocks right next to
	 * the placement are skipped. For example, (3,1) qualifies and (2,1) does not. Each spot is
	 * tried at the placed height and one block above it, and its own state and the state below it
	 * must both pass the tests.
	 */
	private static BlockPos findMimicPosition(ServerLevel level, BlockPos placedPos, RandomSource random) {
		List<BlockPos> candidates = new ArrayList<>();
		for (int dx = -3; dx <= 3; dx++) {
			for (int dz = -3; dz <= 3; dz++) {
				int distance = Math.abs(dx) + Math.abs(dz);
				if (distance < 4 || distance > 7)
					continue;

				for (int dy = 0; dy <= 1; dy++) {
					BlockPos candidate = placedPos.m_7918_(dx, dy, dz);
					if (level.m_46805_(candidate) && level.m_8055_(candidate).m_247087_() && level.m_8055_(candidate.m_7495_()).m_280555_())
						candidates.add(candidate.m_7949_());
				}
			}
		}
		// Picks uniformly among the candidates, or returns null when none qualify, in which case
		// no mimic is queued.
		return candidates.isEmpty() ? null : candidates.get(random.m_188503_(candidates.size()));
	}

	private static final class PlayerState {
		private long nextWatcherCheck;
	}

	private record PendingMimic(UUID playerId, ResourceKey<Level> dimension, BlockPos position, BlockState state, long spawnAt) {
	}

	private record ActiveMimic(Entity entity, UUID playerId, long expiresAt) {
	}
}
