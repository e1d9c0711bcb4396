/*
 * Exercises the mod's server-side world events by posting Forge events or ticking a TestGame, then
 * checking chat, action bar, blocks, inventories and the level's record lines. Each test builds
 * its own game, while the load runs once for the class. Random events are forced with a seed found
 * by TestGame.seedWhere, whose first draws pass the rolls a handler is expected to make. That seed
 * is planted through TestGame.seed or on the player's or level's random just before the tick or
 * event that rolls.
 */
package net.mcreator.mysterioushorror;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.mysterioushorror.entity.XcfgEntity;
import net.mcreator.mysterioushorror.event.InventoryGlitchHandler;
import net.mcreator.mysterioushorror.init.MysteriousHorrorModEntities;
import net.mcreator.mysterioushorror.procedures.CorruptedChatProcedure;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.event.level.BlockEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WorldEventsTest {
	@BeforeAll
	static void load() throws Exception {
		TestGame.load(Dist.DEDICATED_SERVER);
	}

	/**
	 * Breaks a block as the host does: the break event, then the block goes unless it was cancelled.
	 */
	private static boolean breakBlock(TestGame game, BlockPos pos, Block block) {
		// The block is placed first, so the event and the level agree on what is broken.
		game.level.m_46597_(pos, block.m_49966_());
		BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(game.level, pos, block.m_49966_(), game.player);
		// post returns true when a handler cancelled, and only then is the block not replaced, so
		// whatever the handler set stays.
		if (!MinecraftForge.EVENT_BUS.post(event))
			game.level.m_46597_(pos, Blocks.f_50016_.m_49966_());
		return event.isCanceled();
	}

	/**
	 * Record lines of one kind, picked by leading text such as "sound " and a sound name.
	 */
	private static List<String> recorded(TestGame game, String prefix) {
		return game.level.record.stream().filter(line -> line.startsWith(prefix)).toList();
	}

	@Test
	void diamondOreSometimesHardens() {
		TestGame game = new TestGame("Miner");
		for (Block ore : new Block[] {Blocks.f_50089_, Blocks.f_152474_}) {
			BlockPos pos = new BlockPos(3, 64, 3);
			// A cancel comes from a chance roll, so breaks repeat until one is cancelled, failing
			// after 100 tries.
			for (int tries = 0; !breakBlock(game, pos, ore); tries++)
				assertTrue(tries < 100);
			// After the cancel the spot must hold the f_50752_ state, not the broken block.
			assertEquals(Blocks.f_50752_.m_49966_(), game.level.m_8055_(pos));
			assertTrue(game.level.record.contains("sound mysterious_horror:glitch_sound 3 64 3"));
			assertTrue(game.level.record.contains("tick bedrock 3 64 3 60"));
			assertNotNull(TestGame.find(game.player.actionBar, "The ore flickers, then hardens into stone."));
		}
	}

	@Test
	void fakeOreLeavesOtherBlocksAlone() {
		TestGame game = new TestGame("Digger");
		// Fifty breaks of another block must never be cancelled and must add no record line at
		// all, not even a sound.
		for (int i = 0; i < 50; i++)
			assertFalse(breakBlock(game, new BlockPos(3, 64, 3), Blocks.f_50069_));
		assertTrue(game.level.record.isEmpty());
	}

	/**
	 * Adds the victim to the level, then deals 1000 damage from a source bound to the game's
	 * player, so the death is caused by that player.
	 */
	private static void kill(TestGame game, net.minecraft.world.entity.LivingEntity victim) {
		game.level.m_7967_(victim);
		victim.m_6469_(new DamageSource(game.player), 1000);
	}

	@Test
	void firstZombieKillGivesOneJournal() {
		TestGame game = new TestGame("Reader");
		// Two kills, yet the journal must come once: in slot 0, with slot 1 still empty and a
		// single glitch sound.
		kill(game, new Zombie(game.level));
		kill(game, new Zombie(game.level));
		ItemStack book = game.player.m_150109_().m_8020_(0);
		assertTrue(book.m_150930_(Items.f_42615_));
		assertTrue(game.player.m_150109_().m_8020_(1).m_41619_());
		CompoundTag tag = book.m_41784_();
		assertEquals(StringTag.m_129297_("0x00_LOG.txt"), tag.m_128423_("title"));
		assertEquals(StringTag.m_129297_("???"), tag.m_128423_("author"));
		ListTag pages = (ListTag) tag.m_128423_("pages");
		assertEquals(3, pages.size());
		// The last of three pages must start as JSON text with the final clue.
		assertTrue(((StringTag) pages.get(2)).value().startsWith("{\"text\":\"§0The final clue"));
		assertNotNull(TestGame.find(game.player.chat, "§kXX§r §cSomething heavy appeared in your inventory... §kXX"));
		assertEquals(1, recorded(game, "sound mysterious_horror:glitch_sound").size());
		TestGame packed = new TestGame("Packed");
		fill(packed.player);
		kill(packed, new Zombie(packed.level));
		// With no free slot, the journal must show up as the first item entity in the level.
		assertTrue(packed.all(ItemEntity.class).get(0).m_32055_().m_150930_(Items.f_42615_));
	}

	/**
	 * Puts a one-item stack in every slot up to the inventory's m_6643_ count, so nothing new
	 * fits.
	 */
	private static void fill(Player player) {
		for (int slot = 0; slot < player.m_150109_().m_6643_(); slot++)
			player.m_150109_().m_6836_(slot, new ItemStack(Items.f_42455_));
	}

	@Test
	void anItemSlipsAwayAndReturnsButAnEmptyInventoryKeepsNothing() throws Exception {
		TestGame game = new TestGame("Holder");
		// Finds a seed whose first two floats fall under 0.0001 and 0.02, the two chances the
		// glitch is expected to roll.
		long glitch = TestGame.seedWhere(r -> r.nextFloat() < 0.0001F && r.nextFloat() < 0.02F);
		TestGame.seed(InventoryGlitchHandler.class, glitch);
		// With an empty inventory the passing rolls must show no action-bar line, as there is
		// nothing to take.
		game.tick(1);
		assertTrue(game.player.actionBar.isEmpty());
		ItemStack milk = new ItemStack(Items.f_42455_, 1);
		game.player.m_150109_().m_6836_(5, milk);
		// Planted again so the same passing draws come up on this tick.
		TestGame.seed(InventoryGlitchHandler.class, glitch);
		game.tick(1);
		assertTrue(game.player.m_150109_().m_8020_(5).m_41619_());
		assertNotNull(TestGame.find(game.player.actionBar, "An item slips out of sight for a moment."));
		// 199 more ticks must not return the item; the 200th tick after the theft does, putting it
		// in slot 0 rather than its old slot 5.
		game.tick(199);
		assertNull(TestGame.find(game.player.actionBar, "§o...it returned."));
		game.tick(1);
		assertTrue(game.player.m_150109_().m_8020_(0).m_150930_(Items.f_42455_));
		assertNotNull(TestGame.find(game.player.actionBar, "§o...it returned."));
	}

	@Test
	void aStolenItemFindsThePlayerAfterARelogAndFallsAtTheirFeetWhenFull() throws Exception {
		TestGame game = new TestGame("Relogger");
		game.player.m_150109_().m_6836_(5, new ItemStack(Items.f_42615_));
		TestGame.seed(InventoryGlitchHandler.class, TestGame.seedWhere(r -> r.nextFloat() < 0.0001F && r.nextFloat() < 0.02F));
		game.tick(1);
		// The player leaves, and a new player object under the same name joins with every slot
		// full.
		game.server.m_6846_().remove(game.player);
		ServerPlayer back = new ServerPlayer(game.level, "Relogger");
		fill(back);
		game.server.m_6846_().add(back);
		// 200 ticks matches the return delay above; with no room, the item must land as an item
		// entity and the new player must get the message.
		game.tick(200);
		assertTrue(game.all(ItemEntity.class).get(0).m_32055_().m_150930_(Items.f_42615_));
		assertNotNull(TestGame.find(back.actionBar, "§o...it returned."));
	}

	private static boolean chat(TestGame game, String text) {
		return MinecraftForge.EVENT_BUS.post(new ServerChatEvent(game.player, text));
	}

	/**
	 * Fifty zombie kills, an Xcfg made from its registered type, then a finished use of an item:
	 * the three steps the quest reports.
	 */
	private static void completeQuest(TestGame game) {
		for (int i = 0; i < 50; i++)
			kill(game, new Zombie(game.level));
		kill(game, MysteriousHorrorModEntities.XCFG.get().m_20615_(game.level));
		MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(game.player, new ItemStack(Items.f_42455_)));
	}

	@Test
	void questRevealsTheCipherAndTakesTheAnswer() {
		TestGame game = new TestGame("Quester");
		completeQuest(game);
		assertNotNull(TestGame.find(game.player.actionBar, "§c[QUEST] Zombies Killed: 50/50"));
		assertNotNull(TestGame.find(game.player.actionBar, "§c[QUEST] Entity 'Xcfg' has been slain!"));
		assertNotNull(TestGame.find(game.player.actionBar, "§c[QUEST] You drank the milk!"));
		assertTrue(TestGame.text(game.player.chat).contains("§4[THE FINAL CLUE] "));
		// The answer with outer spaces and other letter case must still be accepted, and the chat
		// event cancelled.
		assertTrue(chat(game, "  How is THIS possible "));
		assertNotNull(TestGame.find(game.player.chat, "§aThe cipher is solved. A distant whisper fades into the night."));
	}

	@Test
	void questCountsInTensGivesOneCipherAndLeavesOtherChatAlone() {
		TestGame game = new TestGame("Counter");
		// Before the quest is done, the phrase is ordinary chat and stays uncancelled.
		assertFalse(chat(game, "how is this possible"));
		// The quest is completed twice, yet progress must show only at each tenth kill up to 50/50
		// and the clue only once.
		completeQuest(game);
		completeQuest(game);
		assertEquals("§c[QUEST] Zombies Killed: 10/50\n§c[QUEST] Zombies Killed: 20/50\n§c[QUEST] Zombies Killed: 30/50\n"
				+ "§c[QUEST] Zombies Killed: 40/50\n§c[QUEST] Zombies Killed: 50/50",
				TestGame.text(game.player.actionBar.stream().filter(m -> m.getString().contains("Zombies")).toList()));
		// Splitting with limit -1 keeps trailing pieces, so pieces minus one is the count: "x THE
		// FINAL CLUE" gives 2 pieces, hence 1.
		assertEquals(1, TestGame.text(game.player.chat).split("THE FINAL CLUE", -1).length - 1);
		// An added question mark makes the text differ from the answer, so the event passes
		// uncancelled.
		assertFalse(chat(game, "how is this possible?"));
	}

	@Test
	void worldEaterClearsTheChunksAroundSpawnOncePerWindow() {
		TestGame game = new TestGame("Witness");
		// Spawn at 200,64,200 lies in chunk 12,12, since 200 >> 4 = 12, which spans x and z 192 to
		// 207.
		game.level.spawnPos = new BlockPos(200, 64, 200);
		// 195,207 is in the spawn chunk, far below at y -60; x 210 falls in chunk 13, the next
		// chunk east, high at y 300.
		BlockPos inSpawnChunk = new BlockPos(195, -60, 207);
		BlockPos nextChunk = new BlockPos(210, 300, 200);
		game.level.m_46597_(inSpawnChunk, Blocks.f_50069_.m_49966_());
		game.level.m_46597_(nextChunk, Blocks.f_50069_.m_49966_());
		// After m_8615_(5999), one tick fires the first wave: a 1x1 zone that reaches y -60 in the
		// spawn chunk but not its neighbour.
		game.level.m_8615_(5999);
		game.tick(1);
		assertEquals(Blocks.f_50016_.m_49966_(), game.level.m_8055_(inSpawnChunk));
		assertEquals(Blocks.f_50069_.m_49966_(), game.level.m_8055_(nextChunk));
		assertNotNull(TestGame.find(game.player.chat, "§4[WORLD EATER] §cThe void expanded... Current destruction zone: 1x1 chunks."));
		// A block put back must survive the next 99 ticks, so one window fires one wave.
		game.level.m_46597_(inSpawnChunk, Blocks.f_50069_.m_49966_());
		game.tick(99);
		assertEquals(Blocks.f_50069_.m_49966_(), game.level.m_8055_(inSpawnChunk));
		// Two ticks after 24000 + 5998, the next wave grows to 3x3, chunks 11 to 13, and now
		// reaches x 210.
		game.level.m_8615_(24000 + 5998);
		game.tick(2);
		assertEquals(Blocks.f_50016_.m_49966_(), game.level.m_8055_(nextChunk));
		assertNotNull(TestGame.find(game.player.chat, "§4[WORLD EATER] §cThe void expanded... Current destruction zone: 3x3 chunks."));
	}

	@Test
	void breaksAndJumpsEchoLater() {
		TestGame game = new TestGame("Echoed");
		game.tick(1);
		// Seeds the player's random so its first nextInt(5) is 0, the roll the break echo is
		// expected to make.
		game.player.f_19796_.setSeed(TestGame.seedWhere(r -> r.nextInt(5) == 0));
		breakBlock(game, new BlockPos(2, 64, 2), Blocks.f_50069_);
		// Reseeded so its first nextInt(6) is 0, for the jump echo.
		game.player.f_19796_.setSeed(TestGame.seedWhere(r -> r.nextInt(6) == 0));
		// m_6853_(false) and 0.42 upward motion set up a jump for the coming tick.
		game.player.m_6853_(false);
		game.player.m_20256_(new Vec3(0, 0.42, 0));
		// Nothing may echo in the first 34 ticks; by 85 ticks the break sound plays at the broken
		// block and one of two sounds plays at 0 64 0.
		game.tick(34);
		assertTrue(recorded(game, "sound minecraft:block.stone.break").isEmpty());
		game.tick(51);
		assertTrue(game.level.record.contains("sound minecraft:block.stone.break 2 64 2"));
		assertTrue(game.level.record.contains("sound minecraft:f_12450_ 0 64 0") || game.level.record.contains("sound minecraft:f_12627_ 0 64 0"));
	}

	@Test
	void echoesKeepAtMost512() {
		TestGame game = new TestGame("Crowded");
		long echo = TestGame.seedWhere(r -> r.nextInt(5) == 0);
		// 600 breaks along z, each with the passing seed planted again, so every one should echo.
		for (int i = 0; i < 600; i++) {
			game.player.f_19796_.setSeed(echo);
			breakBlock(game, new BlockPos(2, 64, i), Blocks.f_50069_);
		}
		// 86 ticks is more than the 85 a single echo took above, yet only 512 sounds play; echoes
		// beyond 512 are not kept.
		game.tick(86);
		assertEquals(512, recorded(game, "sound minecraft:block.stone.break").size());
	}

	/**
	 * Steps onto a door far off on a one-in-four roll that passes, and lets the doorway checks run.
	 */
	private static void stepOntoDoor(TestGame game, int x, int z) {
		game.level.m_46597_(new BlockPos(x, 64, z), Blocks.OAK_DOOR.m_49966_());
		// Seeds the player's random for a first nextInt(4) of 0 just before the move onto the
		// door's block.
		game.player.f_19796_.setSeed(TestGame.seedWhere(r -> r.nextInt(4) == 0));
		game.player.m_6034_(x + 0.5, 64, z + 0.5);
		game.tick(5);
	}

	@Test
	void doorwayLoopSendsThePlayerBackToTheFirstDoor() {
		TestGame game = new TestGame("Walker");
		stepOntoDoor(game, 0, 0);
		// 1200 ticks outlast the cooldown, which the next test shows 100 ticks do not.
		game.tick(1200);
		// f_19789_ set to 7 must be reset to 0 by the teleport.
		game.player.f_19789_ = 7;
		stepOntoDoor(game, 200, 0);
		// The player must stand at the first door's block centre, 0.5 64 0.5, to within 1e-9.
		assertEquals(new Vec3(0.5, 64, 0.5).m_82554_(game.player.m_20182_()), 0, 1.0E-9);
		assertEquals(0, game.player.f_19789_);
	}

	@Test
	void doorwayLoopWaitsOutTheCooldownAndMovesTheAnchor() {
		TestGame game = new TestGame("Looper");
		stepOntoDoor(game, 0, 0);
		// Only 100 ticks on, the second door must leave the player where they stepped, at x 200.5.
		game.tick(100);
		stepOntoDoor(game, 200, 0);
		assertEquals(200.5, game.player.m_20185_());
		game.player.m_6034_(210, 64, 0);
		game.tick(1200);
		stepOntoDoor(game, 200, 0);
		// After the wait, the same door sends the player to x 0.5, the first door's anchor.
		assertEquals(0.5, game.player.m_20185_());
		game.tick(1200);
		// The door at 200 is now the anchor, so a door at 0,-200 returns the player to 200.5, 0.5.
		stepOntoDoor(game, 0, -200);
		assertEquals(200.5, game.player.m_20185_());
		assertEquals(0.5, game.player.m_20189_());
	}

	@Test
	void corruptedChatWhispersOnlyInTheDark() throws Exception {
		TestGame game = new TestGame("Lonely");
		// A seed whose first nextInt(8000) is 0, planted before each of the two ticks, so the roll
		// passes both times.
		long whisper = TestGame.seedWhere(r -> r.nextInt(8000) == 0);
		// At light 6 no whisper may appear even though the roll passes; at light 5 one must.
		game.level.light = 6;
		TestGame.seed(CorruptedChatProcedure.class, whisper);
		game.tick(1);
		assertFalse(TestGame.text(game.player.chat).contains("<Lonely> "));
		game.level.light = 5;
		TestGame.seed(CorruptedChatProcedure.class, whisper);
		game.tick(1);
		Component whispered = game.player.chat.stream().filter(line -> line.getString().startsWith("<Lonely> ")).findFirst().get();
		// Over 20 characters, counting the 9-character "<Lonely> " prefix, and styled dark gray.
		assertTrue(whispered.getString().length() > 20, whispered.getString());
		assertTrue(whispered.style.contains(ChatFormatting.DARK_GRAY));
	}

	@Test
	void fakeSleepRefusesTheBedAboutHalfTheTime() {
		TestGame game = new TestGame("Sleeper");
		int refused = 0;
		for (int i = 0; i < 200; i++) {
			PlayerSleepInBedEvent event = new PlayerSleepInBedEvent(game.player);
			MinecraftForge.EVENT_BUS.post(event);
			if (event.getResultStatus() == Player.BedSleepingProblem.OTHER_PROBLEM)
				refused++;
		}
		// Of 200 posts, refusals must number 61 to 139, about half, and each refusal plays one
		// f_11850_ sound.
		assertTrue(refused > 60 && refused < 140, "refused " + refused);
		// Checked after all 200 posts, so repeated refusals must leave the amplifiers at 1 and 2
		// and the duration at 100.
		assertEquals(1, game.player.m_21124_(MobEffects.f_19610_).amplifier());
		assertEquals(2, game.player.m_21124_(MobEffects.f_19597_).amplifier());
		assertEquals(100, game.player.m_21124_(MobEffects.f_19597_).duration());
		assertEquals(refused, recorded(game, "sound minecraft:f_11850_").size());
		assertTrue(TestGame.find(game.player.actionBar, "A faint echo lingers nearby. The bed feels unusually cold.").style.contains(ChatFormatting.RED));
	}

	@Test
	void ghostStepsSoundAroundThePlayer() {
		TestGame game = new TestGame("Listener");
		// The level's random must miss a one-in-1000 roll and then pass a 3-in-100 one.
		game.level.f_46441_.setSeed(TestGame.seedWhere(r -> r.nextInt(1000) != 0 && r.nextInt(100) < 3));
		game.player.f_19797_ = 19;
		game.tick(101);
		List<String> steps = recorded(game, "sound minecraft:block.stone.step");
		// Over 101 ticks exactly four steps must sound, each 3 off on both x and z at y 64, on
		// either side.
		assertEquals(4, steps.size());
		for (String step : steps)
			assertTrue(step.matches("sound minecraft:block.stone.step -?3 64 -?3"), step);
	}

	@Test
	void torchBreakerSnuffsTheTorchesWithinTen() {
		TestGame game = new TestGame("Dark");
		Block[] torches = {Blocks.f_50081_, Blocks.f_50082_, Blocks.f_50139_, Blocks.f_50140_, Blocks.f_50174_, Blocks.f_50123_};
		// Six torch blocks at y 54 to 59, x 10 down to 5 and z -10, so some sit 10 off on two or
		// three axes; the one at x 11 lies just past that.
		for (int i = 0; i < torches.length; i++)
			game.level.m_46597_(new BlockPos(10 - i, 54 + i, -10), torches[i].m_49966_());
		game.level.m_46597_(new BlockPos(11, 64, 0), Blocks.f_50081_.m_49966_());
		game.level.f_46441_.setSeed(TestGame.seedWhere(r -> r.nextInt(10000) == 0));
		game.player.f_19797_ = 1;
		game.tick(1);
		// All six must be gone and the one at x 11 kept, so the reach is 10 inclusive.
		for (int i = 0; i < torches.length; i++)
			assertEquals(Blocks.f_50016_.m_49966_(), game.level.m_8055_(new BlockPos(10 - i, 54 + i, -10)));
		assertEquals(Blocks.f_50081_.m_49966_(), game.level.m_8055_(new BlockPos(11, 64, 0)));
		// One drop and one smoke particle per torch, but a single sound for the whole event.
		assertEquals(6, recorded(game, "drop ").size());
		assertEquals(6, recorded(game, "particle minecraft:smoke").size());
		assertEquals(1, recorded(game, "sound minecraft:f_144098_").size());
	}
}
