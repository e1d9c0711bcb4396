/*
 * Keeps per-player progress in PROGRESS, keyed by UUID, and sends jumpscare packets to every
 * connected client. Each tick adds the player's horizontal movement to a running distance. Every
 * 500 units raises the distance stage, up to 2, and broadcasts that stage as the image index. From
 * stage 2 on, every 100th jump broadcasts image 1 or 2. The entry is removed on logout, so all
 * counters restart when the player returns.
 */
package net.mcreator.mysterioushorror.event;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.mcreator.mysterioushorror.MysteriousHorrorMod;
import net.mcreator.mysterioushorror.network.JumpscarePacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "mysterious_horror")
public final class JumpscareProgressHandler {
	private static final double DISTANCE_PER_STAGE = 500;
	private static final int JUMPS_PER_RANDOM_SCARE = 100;
	private static final Map<UUID, PlayerProgress> PROGRESS = new HashMap<>();

	private JumpscareProgressHandler() {
	}

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) {
			return;
		}

		Player player = event.player;
		// A new entry takes lastX and lastZ from the current position, so the first tick adds zero
		// distance.
		PlayerProgress progress = PROGRESS.computeIfAbsent(player.m_20148_(), ignored -> new PlayerProgress(player));
		double dx = player.m_20185_() - progress.lastX;
		double dz = player.m_20189_() - progress.lastZ;
		// Horizontal distance only: a step of dx 3 and dz 4 adds 5, and vertical movement adds
		// nothing.
		progress.distanceTravelled += Math.sqrt(dx * dx + dz * dz);
		progress.lastX = player.m_20185_();
		progress.lastZ = player.m_20189_();

		// A loop rather than an if, so one tick that crosses several thresholds sends each stage.
		// Thresholds are 500 and 1000; at stage 0 with 1000 travelled it sends 1, then 2, then
		// stops at the cap.
		while (progress.distanceStage < 2
				&& progress.distanceTravelled >= DISTANCE_PER_STAGE * (progress.distanceStage + 1)) {
			progress.distanceStage++;
			broadcast(player.m_20194_(), progress.distanceStage);
		}

		boolean onGround = player.m_20096_();
		// After stage 2, a jump counts when the player was on the ground last tick, is off it now,
		// is not riding anything, and vertical movement is upward.
		if (progress.distanceStage >= 2 && progress.wasOnGround && !onGround
				&& !player.m_20159_() && player.m_20184_().f_82480_ > 0) {
			progress.jumpCount++;
			// A jump count of 100, 200 or 300 triggers a scare; the image is 1 when m_188499_
			// returns true and 2 otherwise.
			if (progress.jumpCount % JUMPS_PER_RANDOM_SCARE == 0) {
				broadcast(player.m_20194_(), player.m_217043_().m_188499_() ? 1 : 2);
			}
		}
		// Updated on every tick, even before stage 2, so the first jump after reaching stage 2 is
		// judged against the real previous state.
		progress.wasOnGround = onGround;
	}

	@SubscribeEvent
	public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
		PROGRESS.remove(event.getEntity().m_20148_());
	}

	private static void broadcast(MinecraftServer server, int imageIndex) {
		// With a null server nothing is sent. Otherwise the packet goes to all players, not only
		// the one who progressed.
		if (server != null) {
			MysteriousHorrorMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new JumpscarePacket(imageIndex));
		}
	}

	private static final class PlayerProgress {
		private double lastX;
		private double lastZ;
		private double distanceTravelled;
		private int distanceStage;
		private int jumpCount;
		private boolean wasOnGround;

		private PlayerProgress(Player player) {
			this.lastX = player.m_20185_();
			this.lastZ = player.m_20189_();
			this.wasOnGround = player.m_20096_();
		}
	}
}
