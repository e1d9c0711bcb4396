// Stand-in of Minecraft 1.20.1: an NBT map. A UUID is kept in its string form.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
	private final Map<String, Tag> tags = new HashMap<>();

	public void m_128359_(String key, String value) {
		tags.put(key, StringTag.m_129297_(value));
	}

	public Tag m_128365_(String key, Tag value) {
		return tags.put(key, value);
	}

	public Tag m_128423_(String key) {
		return tags.get(key);
	}

	public void m_128362_(String key, UUID value) {
		// The real tag stores it as an array of four ints.
		m_128359_(key, value.toString());
	}

	public boolean m_128403_(String key) {
		return tags.get(key) instanceof StringTag;
	}

	public UUID m_128342_(String key) {
		return UUID.fromString(((StringTag) tags.get(key)).value());
	}
}
