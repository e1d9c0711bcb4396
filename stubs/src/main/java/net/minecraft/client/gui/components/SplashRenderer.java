// Stand-in of Minecraft 1.20.1: the title screen's splash line.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

public class SplashRenderer {
	private final String splash;

	public SplashRenderer(String splash) {
		this.splash = splash;
	}

	public void m_280672_(GuiGraphics graphics, int screenWidth, Font font, int alpha) {
		// Drawn without the game's tilt and pulsing scale.
		graphics.m_280056_(font, splash, screenWidth / 2 + 90 - font.m_92895_(splash) / 2, 70, 0xFFFF00 | alpha, true);
	}
}
