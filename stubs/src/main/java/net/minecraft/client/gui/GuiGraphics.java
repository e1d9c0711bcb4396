// Stand-in of Minecraft 1.20.1: draws nothing, but records each draw call as a line of text.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	public final List<String> drawn = new ArrayList<>();
	private final PoseStack pose = new PoseStack();

	public PoseStack m_280168_() {
		return pose;
	}

	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		drawn.add("blit " + texture + " " + x + " " + y + " " + width + " " + height);
	}

	public void m_280509_(int minX, int minY, int maxX, int maxY, int color) {
		drawn.add("fill " + minX + " " + minY + " " + maxX + " " + maxY + " " + Integer.toHexString(color));
	}

	/**
	 * Records raw coordinates and ignores shadow and the pose, which the game applies when
	 * drawing.
	 */
	public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
		drawn.add("text " + text + " " + x + " " + y + " " + Integer.toHexString(color));
		return x + font.m_92895_(text);
	}

	public void m_280653_(Font font, Component text, int centerX, int y, int color) {
		m_280056_(font, text.getString(), centerX - font.m_92895_(text.getString()) / 2, y, color, true);
	}
}
