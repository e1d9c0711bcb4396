// Stand-in of Forge 47: screen events; Opening may put another screen in place of the new one.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

public class ScreenEvent extends Event {
	private final Screen screen;

	public ScreenEvent(Screen screen) {
		this.screen = screen;
	}

	public Screen getScreen() {
		return screen;
	}

	public static class Opening extends ScreenEvent {
		private Screen newScreen;

		public Opening(Screen currentScreen, Screen newScreen) {
			super(currentScreen);
			this.newScreen = newScreen;
		}

		public Screen getNewScreen() {
			return newScreen;
		}

		public void setNewScreen(Screen newScreen) {
			this.newScreen = newScreen;
		}
	}

	/**
	 * Init and Render are only holders here, not events, unlike Forge, where both extend
	 * ScreenEvent and so catch their Pre and Post alike.
	 */
	public static class Init {
		public static class Post extends ScreenEvent {
			public Post(Screen screen) {
				super(screen);
			}
		}
	}

	public static class Render {
		public static class Post extends ScreenEvent {
			private final GuiGraphics guiGraphics;

			public Post(Screen screen, GuiGraphics guiGraphics) {
				super(screen);
				this.guiGraphics = guiGraphics;
			}

			public GuiGraphics getGuiGraphics() {
				return guiGraphics;
			}
		}
	}
}
