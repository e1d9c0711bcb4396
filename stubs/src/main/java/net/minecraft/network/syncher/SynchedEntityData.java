// Stand-in of Minecraft 1.20.1: an entity's synced values; each must be defined before use. A client
// that starts to track the entity is sent those that differ from their defaults.
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
	private static int nextId;
	private final Map<Integer, Object> values = new HashMap<>();
	private final Map<Integer, Object> defaults = new HashMap<>();

	public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
		// One global counter; the real ids count per class hierarchy.
		return new EntityDataAccessor<>(nextId++, serializer);
	}

	public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
		if (values.putIfAbsent(key.id(), value) != null)
			throw new IllegalArgumentException("Duplicate id value for " + key.id());
		defaults.put(key.id(), value);
	}

	public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
		m_135370_(key);
		// Unlike the real one, no change callback.
		values.put(key.id(), value);
	}

	@SuppressWarnings("unchecked")
	public <T> T m_135370_(EntityDataAccessor<T> key) {
		if (!values.containsKey(key.id()))
			throw new IllegalArgumentException("Unknown data id " + key.id());
		return (T) values.get(key.id());
	}

	public List<DataValue<?>> m_252804_() {
		List<DataValue<?>> changed = new ArrayList<>();
		values.forEach((id, value) -> {
			if (!Objects.equals(value, defaults.get(id)))
				changed.add(new DataValue<>(id, value));
		});
		// Empty when none differ; the real one gives null.
		return changed;
	}

	public void m_135356_(List<DataValue<?>> entries) {
		for (DataValue<?> entry : entries)
			values.put(entry.id(), entry.value());
	}

	public record DataValue<T>(int id, T value) {
	}
}
