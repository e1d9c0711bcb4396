/*
 * Makes the world seem to answer the player. Breaking or placing blocks and jumping sometimes
 * queue a delayed copy of a sound, which the server tick plays later. Stepping into a doorway
 * after travelling far can send the player back to an earlier anchor point. PLAYERS holds
 * per-player jump and doorway state. ECHOES is one shared queue timed by the server tick counter.
 */
package net.mcreator.mysterioushorror.event;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mysterious_horror")
public final class WorldResponseHandler {
	/**
	 * Echo delays run from 35 to 85 ticks inclusive, because the upper bound passed to the random
	 * call is MAX_ECHO_DELAY + 1.
	 */
	private static final int MIN_ECHO_DELAY = 35;
	private static final int MAX_ECHO_DELAY = 85;
	private static final double DISTANCE_BEFORE_LOOP = 128;
	private static final int LOOP_COOLDOWN_TICKS = 1200;

	private static final Map<UUID, PlayerState> PLAYERS = new HashMap<>();
	private static final List<PendingEcho> ECHOES = new ArrayList<>();

	private WorldResponseHandler() {
	}

	@SubscribeEvent
	public static void onBlockBreak(BlockEvent.BreakEvent event) {
		if (!(event.getPlayer() instanceof ServerPlayer player) || player.m_217043_().m_188503_(5) != 0)
			return;

		// A break echoes the block's break sound, and a placement echoes its place sound.
		SoundEvent sound = event.getState().getSoundType(event.getLevel(), event.getPos(), player).m_56775_();
		queueEcho(player.m_284548_(), event.getPos(), sound, player.m_217043_().m_216339_(MIN_ECHO_DELAY, MAX_ECHO_DELAY + 1));
	}

	@SubscribeEvent
	public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
		if (!(event.getEntity() instanceof ServerPlayer player) || player.m_217043_().m_188503_(5) != 0)
			return;

		SoundEvent sound = event.getPlacedBlock().getSoundType(event.getLevel(), event.getPos(), player).m_56777_();
		queueEcho(player.m_284548_(), event.getPos(), sound, player.m_217043_().m_216339_(MIN_ECHO_DELAY, MAX_ECHO_DELAY + 1));
	}

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player))
			return;

		PlayerState state = PLAYERS.computeIfAbsent(player.m_20148_(), ignored -> new PlayerState());
		// Echo a sound shortly after the player jumps
		if (state.wasOnGround && !player.m_20096_() && !player.m_20159_() && player.m_20184_().f_82480_ > 0 && player.m_217043_().m_188503_(6) == 0) {
			queueEcho(player.m_284548_(), player.m_20183_(), player.m_217043_().m_188499_() ? SoundEvents.f_12450_ : SoundEvents.f_12627_,
					player.m_217043_().m_216339_(MIN_ECHO_DELAY, MAX_ECHO_DELAY + 1));
		}
		// Update after the jump test so that the next tick compares against this tick's ground
		// state.
		state.wasOnGround = player.m_20096_();

		// Doorway checks run only on every fifth tick of the player's own tick counter.
		if (player.f_19797_ % 5 == 0)
			checkDoorwayLoop(player, state);
	}

	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event) {
		if (event.phase != TickEvent.Phase.END || ECHOES.isEmpty())
			return;

		// Uses the server tick count rather than level time, so echoes in every dimension share
		// one clock.
		long now = event.getServer().m_129921_();
		for (Iterator<PendingEcho> iterator = ECHOES.iterator(); iterator.hasNext();) {
			PendingEcho echo = iterator.next();
			if (echo.playAtTick > now)
				continue;

			ServerLevel level = event.getServer().m_129880_(echo.dimension);
			// A due echo is removed even when its level is missing or its position isn't loaded,
			// so it is dropped unplayed.
			if (level != null && level.m_46749_(echo.position)) {
				// Volume 0.65, with pitch randomised from 0.82 up to 1.17.
				level.m_5594_(null, echo.position, echo.sound, SoundSource.BLOCKS, 0.65f, 0.82f + level.f_46441_.m_188501_() * 0.35f);
			}
			iterator.remove();
		}
	}

	@SubscribeEvent
	public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
		PLAYERS.remove(event.getEntity().m_20148_());
	}

	private static void queueEcho(ServerLevel level, BlockPos position, SoundEvent sound, int delay) {
		ECHOES.add(new PendingEcho(level.m_46472_(), position.m_7949_(), level.m_7654_().m_129921_() + delay, sound));
		// Cap the queue by dropping the echo scheduled furthest in the future
		if (ECHOES.size() > 512) {
			// After each add the queue holds at most 512 entries. Sorting reorders the whole list,
			// which is fine because the server tick scans every entry.
			ECHOES.sort(Comparator.comparingLong(echo -> echo.playAtTick));
			ECHOES.remove(ECHOES.size() - 1);
		}
	}

	private static void checkDoorwayLoop(ServerPlayer player, PlayerState state) {
		BlockPos door = findDoor(player.m_284548_(), player.m_20183_());
		// Clearing lastDoor means that leaving the doorway and coming back to the same door counts
		// again, while standing in it does not.
		if (door == null) {
			state.lastDoor = null;
			return;
		}
		if (door.equals(state.lastDoor))
			return;

		state.lastDoor = door;
		long now = player.m_284548_().m_46467_();
		Vec3 current = player.m_20182_();

		// The first doorway, or the first one after a dimension change, only sets the anchor and
		// starts the cooldown.
		if (state.loopAnchor == null || !player.m_284548_().m_46472_().equals(state.anchorDimension)) {
			state.loopAnchor = current;
			state.anchorDimension = player.m_284548_().m_46472_();
			state.lastLoopTick = now;
			return;
		}

		// A loop needs at least 128 blocks from the anchor, 1200 ticks since the last anchor or
		// loop, and a one-in-four roll. For example, 150 blocks away after 1500 ticks gives a 25%
		// chance per new doorway.
		if (current.m_82554_(state.loopAnchor) < DISTANCE_BEFORE_LOOP || now - state.lastLoopTick < LOOP_COOLDOWN_TICKS || player.m_217043_().m_188503_(4) != 0)
			return;

		// Send the player back to the last anchor, leaving the current spot as the new one
		Vec3 destination = findSafeDestination(player, state.loopAnchor);
		// With no free spot near the anchor, nothing changes and a later doorway may try again.
		if (destination == null)
			return;

		// The spot just left becomes the new anchor, so the next loop sends the player back here.
		state.loopAnchor = current;
		state.lastLoopTick = now;
		player.m_6021_(destination.f_82479_, destination.f_82480_, destination.f_82481_);
		player.f_19789_ = 0;
	}

	/**
	 * Checks the block under the feet, at the feet and above for the door tag, and returns an
	 * immutable copy of the first match.
	 */
	private static BlockPos findDoor(ServerLevel level, BlockPos feet) {
		BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
		for (int y = feet.m_123342_() - 1; y <= feet.m_123342_() + 1; y++) {
			cursor.m_122178_(feet.m_123341_(), y, feet.m_123343_());
			if (level.m_8055_(cursor).m_204336_(BlockTags.f_13103_))
				return cursor.m_7949_();
		}
		return null;
	}

	private static Vec3 findSafeDestination(ServerPlayer player, Vec3 anchor) {
		ServerLevel level = player.m_284548_();
		int baseX = (int) Math.floor(anchor.f_82479_);
		int baseY = (int) Math.floor(anchor.f_82480_);
		int baseZ = (int) Math.floor(anchor.f_82481_);

		// Searches squares of growing radius, 0 to 3, around the anchor at three heights, so the
		// anchor's own column is tried first. The first spot where the player's box fits is
		// returned.
		for (int radius = 0; radius <= 3; radius++) {
			for (int dx = -radius; dx <= radius; dx++) {
				for (int dz = -radius; dz <= radius; dz++) {
					for (int dy = -1; dy <= 1; dy++) {
						double x = baseX + dx + 0.5;
						double y = baseY + dy;
						double z = baseZ + dz + 0.5;
						// Moves the player's current box by the offset to the candidate, so the
						// fit test uses the player's real size.
						AABB box = player.m_20191_().m_82386_(x - player.m_20185_(), y - player.m_20186_(), z - player.m_20189_());
						if (level.m_46805_(BlockPos.m_274561_(x, y, z)) && level.m_45756_(player, box))
							return new Vec3(x, y, z);
					}
				}
			}
		}
		return null;
	}

	private static final class PlayerState {
		private boolean wasOnGround;
		private BlockPos lastDoor;
		private Vec3 loopAnchor;
		private ResourceKey<Level> anchorDimension;
		private long lastLoopTick;
	}

	private record PendingEcho(ResourceKey<Level> dimension, BlockPos position, long playAtTick, SoundEvent sound) {
	}
}
