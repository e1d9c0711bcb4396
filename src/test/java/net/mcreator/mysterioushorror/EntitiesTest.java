/*
 * Tests four of the mod's entities after a dedicated-server load: the XCFG spawn rule, its hunt
 * and chat messages, the double that copies a player, the watcher that appears in the dark and
 * leaves when seen, and the mimic that copies a placed block. Each test builds its own TestGame
 * world and player. Chance is pinned with TestGame.seedWhere, which counts up from seed 0 to the
 * first seed whose java.util.Random draws pass a check. That seed is then given to the level's,
 * the player's or a fresh RandomSource.
 */
package net.mcreator.mysterioushorror;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.mysterioushorror.entity.FakePlayerEntity;
import net.mcreator.mysterioushorror.entity.MimicBlockEntity;
import net.mcreator.mysterioushorror.entity.WatcherEntity;
import net.mcreator.mysterioushorror.entity.XcfgEntity;
import net.mcreator.mysterioushorror.init.MysteriousHorrorModEntities;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EntitiesTest {
	@BeforeAll
	static void load() throws Exception {
		TestGame.load(Dist.DEDICATED_SERVER);
	}

	/**
	 * Runs the spawn-placement check for the XCFG type at (5, 64, 5) as a NATURAL spawn. The seed
	 * is found with java.util.Random, so this relies on RandomSource drawing the same sequence for
	 * the same seed.
	 */
	private static boolean xcfgMaySpawn(TestGame game, long seed) {
		RandomSource random = new RandomSource();
		random.setSeed(seed);
		return SpawnPlacements.m_217074_(MysteriousHorrorModEntities.XCFG.get(), game.level, MobSpawnType.NATURAL, new BlockPos(5, 64, 5), random);
	}

	@Test
	void xcfgSpawnsOnTheRareRollInTheDark() {
		TestGame game = new TestGame("Spawner");
		game.level.light = 0;
		// The seed makes the first nextInt(5000) return 0, and light 0 keeps darkness from being
		// the reason for a refusal.
		assertTrue(xcfgMaySpawn(game, TestGame.seedWhere(r -> r.nextInt(5000) == 0)));
	}

	@Test
	void spawnRuleRefusesTheCommonRollPeacefulAndASecondXcfg() {
		TestGame game = new TestGame("Refused");
		game.level.light = 0;
		// This rare seed is reused for each later check, so each refusal comes from the one
		// condition changed just before it, not from the roll.
		long rare = TestGame.seedWhere(r -> r.nextInt(5000) == 0);
		assertFalse(xcfgMaySpawn(game, TestGame.seedWhere(r -> r.nextInt(5000) != 0)));
		game.level.difficulty = Difficulty.PEACEFUL;
		assertFalse(xcfgMaySpawn(game, rare));
		// With difficulty back to NORMAL, the last refusal can only come from the second XCFG,
		// placed 400 blocks away along x.
		game.level.difficulty = Difficulty.NORMAL;
		XcfgEntity other = MysteriousHorrorModEntities.XCFG.get().m_20615_(game.level);
		other.m_6034_(400, 64, 0);
		game.level.m_7967_(other);
		assertFalse(xcfgMaySpawn(game, rare));
	}

	@Test
	void xcfgAppearsHuntsAPlayerAndVanishesWhenItDies() {
		TestGame game = new TestGame("Hunted");
		XcfgEntity xcfg = MysteriousHorrorModEntities.XCFG.get().m_20615_(game.level);
		xcfg.m_6034_(20, 64, 20);
		game.level.m_7967_(xcfg);
		game.tick(1);
		Component appeared = TestGame.find(game.player.chat, "A shadowy figure has appeared nearby.");
		assertTrue(appeared.style.contains(ChatFormatting.YELLOW));
		// The XCFG starts at (20, 64, 20). After 600 more ticks the player is expected back from
		// m_5448_, and the two positions are expected to coincide within 1e-9.
		game.tick(600);
		assertEquals(game.player, xcfg.m_5448_());
		assertEquals(game.player.m_20182_().m_82554_(xcfg.m_20182_()), 0, 1.0E-9);
		// 100 damage is dealt to the player from a source with a null cause. One tick later the
		// XCFG is expected gone and the vanish message posted.
		game.player.m_6469_(new DamageSource(null), 100);
		game.tick(1);
		assertTrue(xcfg.m_213877_());
		assertNotNull(TestGame.find(game.player.chat, "The shadowy figure has vanished."));
	}

	@Test
	void xcfgRemovedBeforeItsFirstTickSaysNothing() {
		TestGame game = new TestGame("Unaware");
		XcfgEntity xcfg = MysteriousHorrorModEntities.XCFG.get().m_20615_(game.level);
		game.level.m_7967_(xcfg);
		// Removed before its first tick, the XCFG never announced itself, so no vanish message is
		// expected either.
		xcfg.m_146870_();
		game.tick(1);
		assertNull(TestGame.find(game.player.chat, "The shadowy figure has vanished."));
	}

	@Test
	void theDoubleAppearsHitsHardAndLeaves() {
		TestGame game = new TestGame("Original");
		// The level's first nextInt(1000) is 0, and the player's f_19797_ is set to 19 before the
		// single tick that is expected to bring the double.
		game.level.f_46441_.setSeed(TestGame.seedWhere(r -> r.nextInt(1000) == 0));
		game.player.f_19797_ = 19;
		game.tick(1);
		assertTrue(TestGame.find(game.player.chat, "A familiar figure has appeared nearby.").style.contains(ChatFormatting.YELLOW));
		FakePlayerEntity double_ = game.all(FakePlayerEntity.class).get(0);
		assertEquals("The Double", double_.m_7770_().getString());
		assertEquals(game.player.m_20148_(), double_.getCopiedPlayerUUID());
		// Both coordinates checked are expected to be exactly 6 or -6, whatever the sign.
		assertEquals(6, Math.abs(double_.m_20185_()));
		assertEquals(6, Math.abs(double_.m_20189_()));
		// The double is still present 399 ticks after the tick it appeared on and gone on the
		// 400th.
		game.tick(399);
		assertFalse(double_.m_213877_());
		game.tick(1);
		assertTrue(double_.m_213877_());
		assertTrue(double_.m_7327_(game.player));
		assertFalse(game.player.m_6084_());
	}

	@Test
	void watcherAppearsBesideTheViewInTheDark() {
		TestGame game = new TestGame("Watched");
		game.level.light = 0;
		// Seeds the player's random so that after nextInt(2400) and nextInt(3600), the third draw,
		// nextInt(3), is 0. The watcher must take at least 2400 ticks to come.
		game.player.f_19796_.setSeed(TestGame.seedWhere(r -> {
			r.nextInt(2400);
			r.nextInt(3600);
			return r.nextInt(3) == 0;
		}));
		int ticks = 0;
		while (game.all(WatcherEntity.class).isEmpty() && ticks++ < 4800)
			game.tick(1);
		// If no watcher ever comes, ticks ends at 4801 and this assertion passes, but get(0) below
		// then throws.
		assertTrue(ticks >= 2400, "ticks " + ticks);
		WatcherEntity watcher = game.all(WatcherEntity.class).get(0);
		double dx = watcher.m_20185_() - 0.5;
		double dz = watcher.m_20189_() - 0.5;
		double distance = Math.sqrt(dx * dx + dz * dz);
		// acos(dz / distance) is the angle from the +z axis, between 0 and 180 whatever dx is, so
		// a watcher on either side passes the 44 to 76 check.
		double degreesOffView = Math.toDegrees(Math.acos(dz / distance));
		assertTrue(distance > 21 && distance < 32, "distance " + distance);
		assertTrue(degreesOffView > 44 && degreesOffView < 76, "angle " + degreesOffView);
		assertEquals(64, watcher.m_20186_());
	}

	@Test
	void watcherLeavesOnlyWhenSeenLookedAtAndNear() {
		TestGame game = new TestGame("Looker");
		WatcherEntity watcher = MysteriousHorrorModEntities.WATCHER.get().m_20615_(game.level);
		watcher.m_6034_(0.5, 64, 20.5);
		game.level.m_7967_(watcher);
		// The watcher stands at z 20.5. Only the last tick is expected to remove it. Before that,
		// the player is at the origin with 30 passed instead of 0, then 41 blocks away at z -20.5,
		// then at the origin with a block at (0, 65, 10) on the line between them.
		game.player.m_7678_(0.5, 64, 0.5, 30, 0);
		game.tick(1);
		game.player.m_7678_(0.5, 64, -20.5, 0, 0);
		game.tick(1);
		game.player.m_7678_(0.5, 64, 0.5, 0, 0);
		game.level.m_46597_(new BlockPos(0, 65, 10), Blocks.f_50069_.m_49966_());
		game.tick(1);
		assertFalse(watcher.m_213877_());
		game.level.m_46597_(new BlockPos(0, 65, 10), Blocks.f_50016_.m_49966_());
		game.tick(1);
		assertTrue(watcher.m_213877_());
	}

	/**
	 * Seeds the player's first nextInt(4) to 0, sets the block and posts a placement event naming
	 * the player, then ticks until a mimic exists or maxTicks pass. The mimic must not appear
	 * before 30 ticks. Returns every mimic in the level, or an empty list if none came.
	 */
	private static List<MimicBlockEntity> placeAndWait(TestGame game, BlockPos pos, BlockState state, int maxTicks) {
		game.player.f_19796_.setSeed(TestGame.seedWhere(r -> r.nextInt(4) == 0));
		game.level.m_46597_(pos, state);
		MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(game.level, pos, state, game.player));
		int ticks = 0;
		while (game.all(MimicBlockEntity.class).isEmpty() && ticks++ < maxTicks)
			game.tick(1);
		assertTrue(ticks >= 30, "ticks " + ticks);
		return game.all(MimicBlockEntity.class);
	}

	@Test
	void mimicCopiesThePlacedBlockNearbyThenGoes() {
		TestGame game = new TestGame("Builder");
		BlockState ore = Blocks.f_50089_.m_49966_();
		// The copy is expected 4 to 7 blocks away by Manhattan distance from the ore placed at
		// (10, 64, 0), at the same y.
		MimicBlockEntity mimic = placeAndWait(game, new BlockPos(10, 64, 0), ore, 79).get(0);
		assertEquals(ore, mimic.getCopiedBlockState());
		double manhattan = Math.abs(mimic.m_20185_() - 10) + Math.abs(mimic.m_20189_());
		assertTrue(manhattan >= 4 && manhattan <= 7, "distance " + manhattan);
		assertEquals(64, mimic.m_20186_());
		// 99 ticks and then 1 more: the mimic lasts exactly 100 ticks after it appears.
		game.tick(99);
		assertFalse(mimic.m_213877_());
		game.tick(1);
		assertTrue(mimic.m_213877_());
	}

	@Test
	void mimicNeedsGroundFourBlocksOffAndGoesWhenApproached() {
		TestGame game = new TestGame("Approacher");
		// The only ground near the placement at (0, 100, 0) is stone 3 and 2 blocks away, so no
		// mimic is expected within 100 ticks.
		game.level.m_46597_(new BlockPos(3, 99, 0), Blocks.f_50069_.m_49966_());
		game.level.m_46597_(new BlockPos(0, 99, -2), Blocks.f_50069_.m_49966_());
		assertTrue(placeAndWait(game, new BlockPos(0, 100, 0), Blocks.f_50069_.m_49966_(), 100).isEmpty());
		MimicBlockEntity mimic = placeAndWait(game, new BlockPos(10, 64, 0), Blocks.f_50069_.m_49966_(), 79).get(0);
		// Putting the player 3 blocks from the mimic along x is expected to make it go on the next
		// tick.
		game.player.m_6034_(mimic.m_20185_() + 3, 64, mimic.m_20189_());
		game.tick(1);
		assertTrue(mimic.m_213877_());
	}
}
