// Stand-in of Forge 47: what the mod being constructed registers with FML.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
	private static final ModLoadingContext INSTANCE = new ModLoadingContext();
	/**
	 * Null unless set; Forge uses the active mod container instead.
	 */
	String activeModId;

	public static ModLoadingContext get() {
		return INSTANCE;
	}

	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
		ConfigTracker.INSTANCE.configSets().get(type).add(new ModConfig(type, spec, activeModId));
	}
}
