/*
 * Tests the title-screen side of the client. A consent screen for desktop notes opens in place of
 * the title screen until a choice is saved, and afterwards the title screen draws the mod's
 * background, a status line and one of its own splash lines. Client commands under myshor change
 * and save the settings. Config assertions read the TOML file from disk, so they prove a value was
 * saved, not just set in memory.
 */
package net.mcreator.mysterioushorror;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import net.mcreator.mysterioushorror.client.DesktopNoteConsentScreen;
import net.mcreator.mysterioushorror.event.DesktopNoteConfig;
import net.mcreator.mysterioushorror.network.JumpscarePacket;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.network.PacketDistributor;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TitleScreenTest {
	@BeforeAll
	static void load() throws Exception {
		TestGame.load(Dist.CLIENT);
	}

	private static String configFile() throws Exception {
		return Files.readString(TestGame.gameDir.resolve("config/mysterious_horror-client.toml"));
	}

	/**
	 * Returns the screen that is current after m_91152_, which can differ from the one passed in.
	 */
	private static Screen open(TitleScreen title) {
		Minecraft.m_91087_().m_91152_(title);
		return Minecraft.m_91087_().f_91080_;
	}

	@Test
	void consentScreenComesFirstUntilAChoiceIsSaved() throws Exception {
		// With CONSENT_DECIDED false, asking for the title screen gives the consent screen
		// instead.
		DesktopNoteConfig.CONSENT_DECIDED.set(false);
		TitleScreen title = new TitleScreen();
		Screen consent = open(title);
		assertTrue(consent instanceof DesktopNoteConsentScreen);
		assertTrue(Minecraft.m_91087_().renderFrame().drawn.stream().anyMatch(line -> line.startsWith("text Optional Desktop Notes ")));
		assertEquals("Enable desktop notes", consent.f_169369_.get(0).m_6035_().getString());
		consent.f_169369_.get(0).m_5691_();
		// The choice returns to the same TitleScreen instance, and afterwards opening the title is
		// no longer redirected.
		assertSame(title, Minecraft.m_91087_().f_91080_);
		assertTrue(configFile().contains("createDesktopNote = true") && configFile().contains("consentDecided = true"));
		assertSame(title, open(title));

		// Clearing the flag in memory brings the consent screen back, and this time the second
		// button is pressed.
		DesktopNoteConfig.CONSENT_DECIDED.set(false);
		consent = open(title);
		assertEquals("Keep notes off", consent.f_169369_.get(1).m_6035_().getString());
		consent.f_169369_.get(1).m_5691_();
		assertSame(title, Minecraft.m_91087_().f_91080_);
		assertTrue(configFile().contains("createDesktopNote = false") && configFile().contains("consentDecided = true"));

		// The file still holds consentDecided = true from the button, and reloading reads it, so
		// the title screen is expected to open directly despite the in-memory false.
		DesktopNoteConfig.CONSENT_DECIDED.set(false);
		TestGame.load(Dist.CLIENT);
		assertTrue(open(new TitleScreen()) instanceof TitleScreen);
	}

	@Test
	void titleScreenShowsTheStatusTheBackgroundAndItsOwnSplash() {
		DesktopNoteConfig.CONSENT_DECIDED.set(true);
		DesktopNoteConfig.JUMPSCARES_ENABLED.set(true);
		DesktopNoteConfig.CREATE_DESKTOP_NOTE.set(false);
		open(new TitleScreen());
		List<String> frame = Minecraft.m_91087_().renderFrame().drawn;
		String status = "Jumpscares: ON | Desktop notes: OFF";
		// The expected x is 427 minus 6 per character minus 8. For this 35-character status that
		// gives 427 - 210 - 8 = 209, with y 224.
		assertTrue(frame.contains("text " + status + " " + (427 - status.length() * 6 - 8) + " 224 55ff55"), frame.toString());
		assertTrue(frame.contains("blit mysterious_horror:textures/gui/horror_bg.png 0 0 427 240"));
		assertFalse(frame.toString().contains("Welcome!"));
		// The splash is the drawn line ending in " -8 ffff00". It must match one of the six listed
		// lines, and it is expected unchanged in the next frame after the config changes.
		String splash = frame.stream().filter(line -> line.endsWith(" -8 ffff00")).findFirst().get();
		assertTrue(List.of("Did you hear that?", "Something moved in the fog.", "The shadows seem closer today.", "A familiar shape waits in the distance.",
				"The house is quiet. Too quiet.", "Look twice. The figure may have moved.").stream().anyMatch(splash::contains), splash);
		DesktopNoteConfig.JUMPSCARES_ENABLED.set(false);
		frame = Minecraft.m_91087_().renderFrame().drawn;
		assertTrue(frame.contains(splash));
		// With jumpscares off, the status ends in aaaaaa instead of 55ff55, and its x is not
		// checked.
		assertTrue(frame.stream().anyMatch(line -> line.startsWith("text Jumpscares: OFF | Desktop notes: OFF ") && line.endsWith(" aaaaaa")));
	}

	@Test
	void commandsSaveTheSettingsAndRefuseANonBoolean() throws Exception {
		Minecraft minecraft = Minecraft.m_91087_();
		// The local player collects the confirmation chat lines checked at the end.
		minecraft.f_91073_ = new ClientLevel();
		minecraft.f_91074_ = new LocalPlayer(minecraft.f_91073_, "Typist");
		assertTrue(ClientCommandHandler.runCommand("myshor notes true"));
		assertTrue(configFile().contains("createDesktopNote = true"));
		DesktopNoteConfig.JUMPSCARES_ENABLED.set(true);
		// A scare is sent while jumpscares are on, and turning them off and on again is expected
		// to leave no jumpscare1 in the frame.
		MysteriousHorrorMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new JumpscarePacket(1));
		assertTrue(ClientCommandHandler.runCommand("myshor jumpscare false"));
		assertTrue(configFile().contains("jumpscaresEnabled = false"));
		assertTrue(ClientCommandHandler.runCommand("myshor jumpscare true"));
		assertFalse(minecraft.renderFrame().drawn.toString().contains("jumpscare1"));
		// "maybe" is refused with false, and the saved createDesktopNote keeps the true from the
		// first command.
		assertFalse(ClientCommandHandler.runCommand("myshor notes maybe"));
		assertTrue(configFile().contains("createDesktopNote = true"));
		assertNotNull(TestGame.find(minecraft.f_91074_.chat, "Desktop notes are ON."));
		assertNotNull(TestGame.find(minecraft.f_91074_.chat, "Jumpscares are OFF."));
		assertNotNull(TestGame.find(minecraft.f_91074_.chat, "Jumpscares are ON."));
	}
}
