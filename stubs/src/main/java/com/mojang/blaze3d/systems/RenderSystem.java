// Stand-in of Minecraft 1.20.1: render state; the stand-in draws no pixels, so blending is a no-op.
package com.mojang.blaze3d.systems;

public class RenderSystem {
	public static void enableBlend() {
	}

	public static void disableBlend() {
	}
}
