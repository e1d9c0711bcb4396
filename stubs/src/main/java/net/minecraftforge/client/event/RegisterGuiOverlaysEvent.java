// Stand-in of Forge 47: mods register GUI overlays with the client here.
package net.minecraftforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public class RegisterGuiOverlaysEvent extends Event {
	public void registerAboveAll(String id, IGuiOverlay overlay) {
		Minecraft.m_91087_().overlays.put(id, overlay);
	}
}
