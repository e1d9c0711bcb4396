/*
 * Tests jumpscares after a client load, where server, channel and overlay all run in one process.
 * Travel and jumps trigger scares, a new login starts the distance again, packets queue their
 * scares, and desktop notes follow the config. Before each test the overlay is reset with
 * setEnabled(false) and the config flags are set. Tests also call setEnabled(false) mid-way and
 * still expect later scares to show. scares() keeps only the drawn lines that mention "jumpscare".
 */
package net.mcreator.mysterioushorror;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.mcreator.mysterioushorror.client.JumpscareOverlay;
import net.mcreator.mysterioushorror.event.DesktopNoteConfig;
import net.mcreator.mysterioushorror.network.JumpscarePacket;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.network.PacketDistributor;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class JumpscareTest {
	@BeforeAll
	static void load() throws Exception {
		TestGame.load(Dist.CLIENT);
	}

	@BeforeEach
	void calm() {
		JumpscareOverlay.setEnabled(false);
		DesktopNoteConfig.JUMPSCARES_ENABLED.set(true);
		DesktopNoteConfig.CREATE_DESKTOP_NOTE.set(false);
	}

	private static List<String> scares() {
		return Minecraft.m_91087_().renderFrame().drawn.stream().filter(line -> line.contains("jumpscare")).toList();
	}

	private static List<String> shown(int image) {
		return List.of("blit mysterious_horror:textures/gui/jumpscare/jumpscare" + image + ".png 0 0 427 240");
	}

	private static void send(int image) {
		MysteriousHorrorMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new JumpscarePacket(image));
	}

	/**
	 * One tick with m_6853_(true), then a tick with it false and (0, 0.42, 0) passed to m_20256_.
	 */
	private static void jump(TestGame game) {
		game.player.m_6853_(true);
		game.tick(1);
		game.player.m_6853_(false);
		game.player.m_20256_(new Vec3(0, 0.42, 0));
		game.tick(1);
	}

	@Test
	void travelSendsScareOneThenTwoAndEveryHundredthJumpOneMore() throws Exception {
		TestGame game = new TestGame("Traveller");
		game.tick(1);
		game.player.m_6034_(1000.5, 64, 0.5);
		game.tick(1);
		assertEquals(shown(1), scares());
		// The second scare follows after 1500 ms of wall-clock time, not after a number of ticks.
		Thread.sleep(1500);
		assertEquals(shown(2), scares());
		JumpscareOverlay.setEnabled(false);
		// 99 jumps draw nothing and the hundredth draws one scare. Which image it shows is not
		// checked.
		for (int jump = 1; jump < 100; jump++)
			jump(game);
		assertEquals(List.of(), scares());
		jump(game);
		assertEquals(1, scares().size());
	}

	@Test
	void logoutStartsTheDistanceAgain() {
		TestGame game = new TestGame("Returner");
		game.tick(1);
		game.player.m_6034_(600.5, 64, 0.5);
		game.tick(1);
		JumpscareOverlay.setEnabled(false);
		// A new ServerPlayer with the same name logs in at x 600.5 and moves on to 1100.5, and
		// scare 1 is expected.
		game.server.m_6846_().remove(game.player);
		ServerPlayer again = new ServerPlayer(game.level, "Returner");
		again.m_6034_(600.5, 64, 0.5);
		game.server.m_6846_().add(again);
		game.tick(1);
		again.m_6034_(1100.5, 64, 0.5);
		game.tick(1);
		assertEquals(shown(1), scares());
	}

	@Test
	void packetShowsItsScareAndTheNextWaitsItsTurn() throws Exception {
		// Scare 2 shows first while scare 1 waits. After each 1500 ms sleep the next one takes
		// over, until nothing is drawn.
		send(2);
		send(1);
		assertEquals(shown(2), scares());
		Thread.sleep(1500);
		assertEquals(shown(1), scares());
		Thread.sleep(1500);
		assertEquals(List.of(), scares());
	}

	@Test
	void nothingShowsWithJumpscaresOff() {
		DesktopNoteConfig.JUMPSCARES_ENABLED.set(false);
		send(1);
		// Jumpscares are back on before the frame is drawn, so an empty frame means the packet was
		// dropped when it arrived.
		DesktopNoteConfig.JUMPSCARES_ENABLED.set(true);
		assertEquals(List.of(), scares());
	}

	@Test
	void aScareWritesItsNoteButNeverOverwrites() throws Exception {
		Path desktop = Files.createDirectories(TestGame.gameDir.resolve("Desktop"));
		DesktopNoteConfig.CREATE_DESKTOP_NOTE.set(true);
		// A file already at the second note's path must still read "mine" after scare 2.
		Files.writeString(desktop.resolve("MysteriousHorror_Jumpscare2.txt"), "mine");
		send(1);
		assertEquals("Ah, my dear, you are so sweet." + System.lineSeparator(), Files.readString(desktop.resolve("MysteriousHorror_Jumpscare1.txt")));
		JumpscareOverlay.setEnabled(false);
		send(2);
		assertEquals("mine", Files.readString(desktop.resolve("MysteriousHorror_Jumpscare2.txt")));
	}

	@Test
	void noNoteWhenOffOrWithoutADesktop() throws Exception {
		Path desktop = Files.createDirectories(TestGame.gameDir.resolve("Desktop"));
		Files.deleteIfExists(desktop.resolve("MysteriousHorror_Jumpscare1.txt"));
		// Notes are still off from the before-each hook, so this scare must write nothing.
		send(1);
		assertFalse(Files.exists(desktop.resolve("MysteriousHorror_Jumpscare1.txt")));
		Path elsewhere = Files.createTempDirectory("home");
		// The new home has no Desktop folder, so a scare with notes on must create nothing in it.
		// Home is restored before the assertion so that a failure cannot leave it changed for
		// later tests.
		System.setProperty("user.home", elsewhere.toString());
		DesktopNoteConfig.CREATE_DESKTOP_NOTE.set(true);
		JumpscareOverlay.setEnabled(false);
		send(1);
		System.setProperty("user.home", TestGame.gameDir.toString());
		assertEquals(0, Files.list(elsewhere).count());
	}
}
