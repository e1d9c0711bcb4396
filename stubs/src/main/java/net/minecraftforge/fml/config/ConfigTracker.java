// Stand-in of Forge 47: the registered mod configs by type.
package net.minecraftforge.fml.config;

import java.nio.file.Path;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ConfigTracker {
	public static final ConfigTracker INSTANCE = new ConfigTracker();
	private final Map<ModConfig.Type, Set<ModConfig>> configSets = new EnumMap<>(ModConfig.Type.class);

	private ConfigTracker() {
		for (ModConfig.Type type : ModConfig.Type.values())
			configSets.put(type, new LinkedHashSet<>());
	}

	/**
	 * Callers add here directly; Forge's tracking also rejects duplicate config file names.
	 */
	public Map<ModConfig.Type, Set<ModConfig>> configSets() {
		return configSets;
	}

	public void loadConfigs(ModConfig.Type type, Path configDir) {
		configSets.get(type).forEach(config -> config.load(configDir));
	}
}
