/*
 * Checks that the TNT rain holds off while nobody is online and then strikes a player who joins,
 * once. After the warning reaches that player's chat, it expects ten primed TNT within 0.75 of x
 * 0.5, a sound at the player's block, and no second warning during the next 2000 ticks.
 */
package net.mcreator.mysterioushorror;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.Test;

/**
 * On its own, since the rain's cooldown is one for the whole server run.
 */
class TntRainTest {
	@Test
	void tntRainWaitsForPlayersThenCoolsDown() throws Exception {
		TestGame.load(Dist.DEDICATED_SERVER);
		TestGame game = new TestGame("Nobody");
		// With the only player removed, 500 ticks must spawn no TNT.
		game.server.m_6846_().remove(game.player);
		game.tick(500);
		assertTrue(game.all(PrimedTnt.class).isEmpty());
		ServerPlayer target = new ServerPlayer(game.level, "Target");
		target.m_6034_(0.5, 64, 0.5);
		game.server.m_6846_().add(target);
		// Polls one tick at a time for the warning, failing once 3000 ticks pass.
		for (int ticks = 0; TestGame.find(target.chat, "Something is falling from above!") == null; ticks++) {
			assertTrue(ticks < 3000);
			game.tick(1);
		}
		List<PrimedTnt> tnt = game.all(PrimedTnt.class);
		assertEquals(10, tnt.size());
		for (PrimedTnt primed : tnt)
			assertTrue(primed.m_32100_() == 80 && primed.m_20186_() == 74 && Math.abs(primed.m_20185_() - 0.5) <= 0.75);
		assertTrue(game.level.record.contains("sound minecraft:f_12512_ 0 64 0"));
		game.tick(2000);
		assertEquals(1, target.chat.stream().filter(line -> line.getString().equals("Something is falling from above!")).count());
	}
}
