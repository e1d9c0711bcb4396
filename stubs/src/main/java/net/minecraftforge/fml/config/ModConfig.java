// Stand-in of Forge 47: a mod's config file, <modid>-<type>.toml, read and written with night-config.
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.nio.file.Path;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
	public enum Type {
		COMMON, CLIENT, SERVER
	}

	private final Type type;
	private final ForgeConfigSpec spec;
	private final String modId;
	private CommentedFileConfig data;

	public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
		this.type = type;
		this.spec = spec;
		this.modId = modId;
	}

	public String getModId() {
		return modId;
	}

	public ForgeConfigSpec getSpec() {
		return spec;
	}

	public String getFileName() {
		return modId + "-" + type.name().toLowerCase() + ".toml";
	}

	void load(Path configDir) {
		configDir.toFile().mkdirs();
		// The file is loaded once and not watched here, unlike Forge, which reloads a config when
		// its file changes on disk.
		data = CommentedFileConfig.builder(configDir.resolve(getFileName()), TomlFormat.instance()).sync().build();
		data.load();
		spec.setConfig(data);
		data.save();
	}

	public void save() {
		data.save();
	}
}
