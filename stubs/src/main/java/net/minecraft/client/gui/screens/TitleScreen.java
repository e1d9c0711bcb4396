// Stand-in of Minecraft 1.20.1: the title screen and its splash line.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.SplashRenderer;
import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {
	private SplashRenderer f_96525_;

	public TitleScreen() {
		super(Component.m_237113_("Title"));
	}

	@Override
	protected void m_7856_() {
		// A fixed splash here; the real screen picks randomly.
		if (f_96525_ == null)
			f_96525_ = new SplashRenderer("Welcome!");
	}

	@Override
	public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		if (f_96525_ != null)
			f_96525_.m_280672_(graphics, f_96543_, f_96547_, 0xFF000000);
		super.m_88315_(graphics, mouseX, mouseY, partialTick);
	}
}
