/*
 * When DesktopNoteConfig allows it and the index is 1 or 2, writes the matching one-line message
 * into a file in the user's Desktop folder and asks the desktop to open it. A missing Desktop
 * folder, an existing file, an unsupported open action or an I/O error each end the call silently,
 * so callers get no result.
 */
package net.mcreator.mysterioushorror.event;

import java.awt.Desktop;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mysterious_horror", value = Dist.CLIENT)
public final class SystemAccessHandler {
	private static final String[] NOTE_NAMES = {"MysteriousHorror_Jumpscare1.txt", "MysteriousHorror_Jumpscare2.txt"};
	private static final String[] NOTE_MESSAGES = {"Ah, my dear, you are so sweet.", "Don't stop, keep going."};

	private SystemAccessHandler() {
	}

	public static void createAndOpenDesktopNote(int imageIndex) {
		if (!DesktopNoteConfig.CREATE_DESKTOP_NOTE.get() || imageIndex < 1 || imageIndex > NOTE_NAMES.length)
			return;

		Path desktop = Path.of(System.getProperty("user.home"), "Desktop");
		if (!Files.isDirectory(desktop))
			return;

		// The index is 1-based: 2 picks the second name and the second message.
		Path note = desktop.resolve(NOTE_NAMES[imageIndex - 1]);
		try {
			// Create-only: an existing file is never overwritten.
			Files.writeString(note, NOTE_MESSAGES[imageIndex - 1] + System.lineSeparator(), StandardCharsets.UTF_8, StandardOpenOption.CREATE_NEW, StandardOpenOption.WRITE);
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN))
				Desktop.getDesktop().open(note.toFile());
		} catch (IOException | UnsupportedOperationException ignored) {
		}
	}
}
