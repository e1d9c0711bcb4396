/*
 * Shows full-screen jumpscare images one at a time from a FIFO queue, each for 1500 ms, through an
 * overlay registered above all others. enqueue adds a 1-based image number and starts it right
 * away if nothing is showing. render expires the active image once its time has passed and starts
 * the next queued one. Starting a scare also calls SystemAccessHandler.createAndOpenDesktopNote
 * with the same number.
 */
package net.mcreator.mysterioushorror.client;

import java.util.ArrayDeque;
import java.util.Queue;

import net.mcreator.mysterioushorror.event.DesktopNoteConfig;
import net.mcreator.mysterioushorror.event.SystemAccessHandler;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mysterious_horror", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class JumpscareOverlay {
	private static final ResourceLocation[] IMAGES = {
			new ResourceLocation("mysterious_horror", "textures/gui/jumpscare/jumpscare1.png"),
			new ResourceLocation("mysterious_horror", "textures/gui/jumpscare/jumpscare2.png")
	};
	private static final Queue<Integer> QUEUED_SCARES = new ArrayDeque<>();
	/**
	 * 0 means no image is active; 1 and 2 select IMAGES[0] and IMAGES[1].
	 */
	private static int activeImageIndex = 0;
	private static long activeUntilMillis = 0L;

	private JumpscareOverlay() {
	}

	@SubscribeEvent
	public static void registerOverlay(RegisterGuiOverlaysEvent event) {
		event.registerAboveAll("mysterious_horror_jumpscare", (gui, graphics, partialTick, screenWidth, screenHeight) -> render(graphics, screenWidth, screenHeight));
	}

	public static void enqueue(int imageIndex) {
		// Only 1 to IMAGES.length is accepted, so 0 or 3 is dropped silently, as is every call
		// made while jumpscares are disabled.
		if (!DesktopNoteConfig.JUMPSCARES_ENABLED.get() || imageIndex < 1 || imageIndex > IMAGES.length)
			return;
		QUEUED_SCARES.add(imageIndex);
		if (activeImageIndex == 0) {
			startNextScare();
		}
	}

	public static void setEnabled(boolean enabled) {
		if (!enabled) {
			QUEUED_SCARES.clear();
			activeImageIndex = 0;
		}
	}

	private static void render(GuiGraphics graphics, int screenWidth, int screenHeight) {
		// While disabled, this returns before the expiry check, so the active image is not cleared
		// here; setEnabled(false) does that.
		if (!DesktopNoteConfig.JUMPSCARES_ENABLED.get())
			return;
		// Expiry is checked only while rendering, so the next queued scare and its note call wait
		// for a drawn frame.
		if (activeImageIndex != 0 && System.currentTimeMillis() >= activeUntilMillis) {
			activeImageIndex = 0;
			if (!QUEUED_SCARES.isEmpty()) {
				startNextScare();
			}
		}
		if (activeImageIndex == 0)
			return;

		graphics.m_280163_(IMAGES[activeImageIndex - 1], 0, 0, 0.0F, 0.0F, screenWidth, screenHeight,
				screenWidth, screenHeight);
	}

	private static void startNextScare() {
		if (QUEUED_SCARES.isEmpty())
			return;

		activeImageIndex = QUEUED_SCARES.remove();
		activeUntilMillis = System.currentTimeMillis() + 1500L;
		// Runs for every scare that starts, including ones that waited in the queue.
		SystemAccessHandler.createAndOpenDesktopNote(activeImageIndex);
	}
}
