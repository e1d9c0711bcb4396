// Stand-in of Minecraft 1.20.1: the client. It holds what the client registration events gave it
// (renderers, model layers, GUI overlays, client commands), opens screens with Forge's events and
// draws frames into a recording GuiGraphics.
package net.minecraft.client;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
	private static Minecraft instance;
	public final Font f_91062_ = new Font();
	public final Map<EntityType<?>, EntityRendererProvider<?>> renderers = new LinkedHashMap<>();
	public final Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new LinkedHashMap<>();
	public final Map<String, IGuiOverlay> overlays = new LinkedHashMap<>();
	public final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
	/**
	 * Fixed size; the game takes the GUI-scaled window size.
	 */
	public final int width = 427;
	public final int height = 240;
	public ClientLevel f_91073_;
	public LocalPlayer f_91074_;
	public Screen f_91080_;

	public Minecraft() {
		instance = this;
	}

	public static Minecraft m_91087_() {
		return instance;
	}

	public void m_91152_(Screen screen) {
		// Null is set as given, where the game opens the title screen when no level is loaded; the
		// old screen's removed() is never called.
		if (screen != null) {
			ScreenEvent.Opening opening = new ScreenEvent.Opening(f_91080_, screen);
			if (MinecraftForge.EVENT_BUS.post(opening))
				return;
			screen = opening.getNewScreen();
		}
		f_91080_ = screen;
		if (screen != null)
			screen.m_6575_(this, width, height);
	}

	// One frame: the GUI overlays, then the screen, after which Forge posts ScreenEvent.Render.Post.
	public GuiGraphics renderFrame() {
		GuiGraphics graphics = new GuiGraphics();
		overlays.values().forEach(overlay -> overlay.render(new ForgeGui(), graphics, 0, width, height));
		if (f_91080_ != null) {
			f_91080_.m_88315_(graphics, 0, 0, 0);
			MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(f_91080_, graphics));
		}
		return graphics;
	}
}
