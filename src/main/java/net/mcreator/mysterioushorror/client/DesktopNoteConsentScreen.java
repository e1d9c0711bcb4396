/*
 * A full-screen prompt asking whether to turn on desktop notes, shown in place of another screen
 * that it holds and returns to. Each of the two buttons saves its answer through
 * DesktopNoteConfig.saveConsent and then switches to that held screen. Rendering draws a dark
 * panel with the title and four lines of explanation, then calls super.
 */
package net.mcreator.mysterioushorror.client;

import net.mcreator.mysterioushorror.event.DesktopNoteConfig;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class DesktopNoteConsentScreen extends Screen {
	/**
	 * The screen that was about to open when this prompt replaced it; both buttons switch back to
	 * it.
	 */
	private final Screen returnScreen;

	public DesktopNoteConsentScreen(Screen returnScreen) {
		super(Component.m_237113_("Optional Desktop Notes"));
		this.returnScreen = returnScreen;
	}

	@Override
	protected void m_7856_() {
		int centerX = this.f_96543_ / 2;
		// The two buttons are 150 wide with an 8-pixel gap centred on centerX. The left one spans
		// centerX-154 to centerX-4 and the right one centerX+4 to centerX+154, both 48 below the
		// vertical middle.
		int top = this.f_96544_ / 2 + 48;
		this.m_142416_(Button.m_253074_(Component.m_237113_("Enable desktop notes"), button -> {
			DesktopNoteConfig.saveConsent(true);
			Minecraft.m_91087_().m_91152_(this.returnScreen);
		}).m_252987_(centerX - 154, top, 150, 20).m_253136_());
		this.m_142416_(Button.m_253074_(Component.m_237113_("Keep notes off"), button -> {
			DesktopNoteConfig.saveConsent(false);
			Minecraft.m_91087_().m_91152_(this.returnScreen);
		}).m_252987_(centerX + 4, top, 150, 20).m_253136_());
	}

	@Override
	public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		this.m_280273_(graphics);
		int centerX = this.f_96543_ / 2;
		int top = this.f_96544_ / 2 - 78;
		// The panel is 344 wide. It runs from 88 above the middle (top - 10) down to 38 below it
		// (top + 116), so it ends above the buttons at middle + 48.
		graphics.m_280509_(centerX - 172, top - 10, centerX + 172, top + 116, 0xE0101018);
		graphics.m_280653_(this.f_96547_, this.f_96539_, centerX, top, 0xFFFFFF);
		graphics.m_280653_(this.f_96547_, Component.m_237113_(
				"This optional effect creates and opens a fictional note"), centerX, top + 25, 0xE0E0E0);
		graphics.m_280653_(this.f_96547_, Component.m_237113_(
				"on your Desktop when a jumpscare is triggered."), centerX, top + 39, 0xE0E0E0);
		graphics.m_280653_(this.f_96547_, Component.m_237113_(
				"No files are created unless you choose Enable."), centerX, top + 59, 0xC0C0C0);
		graphics.m_280653_(this.f_96547_, Component.m_237113_(
				"Change your choice anytime: /myshor notes true|false"), centerX, top + 79, 0xC0C0C0);
		// Called after the panel and text, so anything super draws lands on top of them.
		super.m_88315_(graphics, mouseX, mouseY, partialTick);
	}

	@Override
	public boolean m_7043_() {
		return false;
	}
}
