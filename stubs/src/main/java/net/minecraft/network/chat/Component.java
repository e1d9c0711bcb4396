// Stand-in of Minecraft 1.20.1: a chat text with its styles and appended parts; JSON through Gson.
package net.minecraft.network.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class Component {
	public final List<ChatFormatting> style = new ArrayList<>();
	private final String text;
	private final List<Component> siblings = new ArrayList<>();

	private Component(String text) {
		this.text = text;
	}

	public static Component m_237113_(String text) {
		return new Component(text);
	}

	public Component m_130940_(ChatFormatting format) {
		style.add(format);
		return this;
	}

	public Component m_130944_(ChatFormatting... formats) {
		style.addAll(List.of(formats));
		return this;
	}

	public Component m_7220_(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	public String getString() {
		StringBuilder builder = new StringBuilder(text);
		siblings.forEach(sibling -> builder.append(sibling.getString()));
		return builder.toString();
	}

	@Override
	public String toString() {
		// Gives plain text here; the real toString is a debug form, not the text.
		return getString();
	}

	public static class Serializer {
		public static String m_130703_(Component component) {
			return toJson(component).toString();
		}

		private static JsonObject toJson(Component component) {
			JsonObject json = new JsonObject();
			json.addProperty("text", component.text);
			for (ChatFormatting format : component.style) {
				// Other formats become their lowercase name, so UNDERLINE gives "underline" where
				// the real serializer writes "underlined".
				if (format.m_126665_() != null)
					json.addProperty("color", format.name().toLowerCase());
				else
					json.addProperty(format.name().toLowerCase(), true);
			}
			if (!component.siblings.isEmpty()) {
				JsonArray extra = new JsonArray();
				component.siblings.forEach(sibling -> extra.add(toJson(sibling)));
				json.add("extra", extra);
			}
			return json;
		}
	}
}
