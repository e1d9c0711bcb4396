/*
 * Client-side Forge handlers that link DesktopNoteConfig to the UI. Whenever a title screen is
 * about to open and no consent choice has been recorded, it is replaced by
 * DesktopNoteConsentScreen, which returns to that title screen once a choice is made. The title
 * screen also gets a status line for both settings. A client command, /myshor, lets the player
 * switch notes and jumpscares later, and the jumpscare branch also updates JumpscareOverlay so
 * queued scares stop at once.
 */
package net.mcreator.mysterioushorror.client;

import com.mojang.brigadier.arguments.BoolArgumentType;

import net.mcreator.mysterioushorror.event.DesktopNoteConfig;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mysterious_horror", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class DesktopNoteClientEvents {
	private DesktopNoteClientEvents() {
	}

	@SubscribeEvent
	public static void onScreenOpening(ScreenEvent.Opening event) {
		// This is checked on every opening, so the consent screen keeps taking the title screen's
		// place until CONSENT_DECIDED holds true.
		if (event.getNewScreen() instanceof TitleScreen && !DesktopNoteConfig.CONSENT_DECIDED.get()) {
			event.setNewScreen(new DesktopNoteConsentScreen(event.getNewScreen()));
		}
	}

	@SubscribeEvent
	public static void onTitleScreenRender(ScreenEvent.Render.Post event) {
		if (!(event.getScreen() instanceof TitleScreen screen))
			return;

		// For example, "Jumpscares: ON | Desktop notes: OFF". The colour below is green when
		// jumpscares are on and gray otherwise, whatever the note setting is.
		String status = "Jumpscares: " + (DesktopNoteConfig.JUMPSCARES_ENABLED.get() ? "ON" : "OFF")
				+ " | Desktop notes: " + (DesktopNoteConfig.CREATE_DESKTOP_NOTE.get() ? "ON" : "OFF");
		int color = DesktopNoteConfig.JUMPSCARES_ENABLED.get()
				? ChatFormatting.GREEN.m_126665_()
				: ChatFormatting.GRAY.m_126665_();

		// The line is right-aligned: x is f_96543_ minus the text width minus an 8-pixel margin,
		// and y sits 16 above f_96544_.
		event.getGuiGraphics().m_280056_(Minecraft.m_91087_().f_91062_, status,
				screen.f_96543_ - Minecraft.m_91087_().f_91062_.m_92895_(status) - 8, screen.f_96544_ - 16,
				color, true);
	}

	@SubscribeEvent
	public static void registerClientCommands(RegisterClientCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("myshor")
				.then(Commands.m_82127_("notes")
						.then(Commands.m_82129_("enabled", BoolArgumentType.bool()).executes(context -> {
							boolean enabled = BoolArgumentType.getBool(context, "enabled");
							// Stores the choice through saveConsent, the same call the consent
							// screen buttons use. The chat confirmation is skipped when f_91074_
							// is null.
							DesktopNoteConfig.saveConsent(enabled);
							Minecraft minecraft = Minecraft.m_91087_();
							if (minecraft.f_91074_ != null) {
								minecraft.f_91074_.m_5661_(Component.m_237113_(
										"Desktop notes are " + (enabled ? "ON." : "OFF.")), false);
							}
							return 1;
						})))
				.then(Commands.m_82127_("jumpscare")
						.then(Commands.m_82129_("enabled", BoolArgumentType.bool()).executes(context -> {
							boolean enabled = BoolArgumentType.getBool(context, "enabled");
							DesktopNoteConfig.saveJumpscaresEnabled(enabled);
							// Passing false also clears the overlay's queue and active image.
							// Passing true only stores the setting, because setEnabled does
							// nothing for true.
							JumpscareOverlay.setEnabled(enabled);
							Minecraft minecraft = Minecraft.m_91087_();
							if (minecraft.f_91074_ != null) {
								minecraft.f_91074_.m_5661_(Component.m_237113_(
										"Jumpscares are " + (enabled ? "ON." : "OFF.")), false);
							}
							return 1;
						}))));
	}
}
