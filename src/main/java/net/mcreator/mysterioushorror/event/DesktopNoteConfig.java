/*
 * Defines this mod's client config as a Forge spec with an "effects" section holding
 * JUMPSCARES_ENABLED and a "consent" section holding CREATE_DESKTOP_NOTE and CONSENT_DECIDED. The
 * two public save methods set values on these handles and then write the file through the private
 * save(). Desktop note creation and the consent flag both default to false, so the note stays off
 * until saveConsent is called with true.
 */
package net.mcreator.mysterioushorror.event;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;

public final class DesktopNoteConfig {
	public static final ForgeConfigSpec SPEC;
	public static final ForgeConfigSpec.BooleanValue JUMPSCARES_ENABLED;
	public static final ForgeConfigSpec.BooleanValue CREATE_DESKTOP_NOTE;
	public static final ForgeConfigSpec.BooleanValue CONSENT_DECIDED;

	static {
		ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
		// Each push must be matched by a pop before the next section, or the following keys would
		// nest inside the previous section.
		builder.comment("Client-side horror effects.").push("effects");
		JUMPSCARES_ENABLED = builder
				.comment("Show jumpscare images sent by the game.")
				.define("jumpscaresEnabled", true);
		builder.pop();
		builder.comment("Optional client-side effect. When enabled, a fictional note is created and opened when its jumpscare occurs.").push("consent");
		CREATE_DESKTOP_NOTE = builder
				.comment("Create and open the matching Desktop note when a jumpscare appears.")
				.define("createDesktopNote", false);
		CONSENT_DECIDED = builder.comment("Whether the first-run Desktop note warning has been answered.").define("consentDecided", false);
		builder.pop();
		SPEC = builder.build();
	}

	private DesktopNoteConfig() {
	}

	/**
	 * The choice and the answered flag are set together before one save, so CONSENT_DECIDED reads
	 * true whether the player accepted or declined.
	 */
	public static void saveConsent(boolean enabled) {
		CREATE_DESKTOP_NOTE.set(enabled);
		CONSENT_DECIDED.set(true);
		save();
	}

	public static void saveJumpscaresEnabled(boolean enabled) {
		JUMPSCARES_ENABLED.set(enabled);
		save();
	}

	// Writes this mod's client config back to disk
	private static void save() {
		// The CLIENT set is filtered by both mod id and identity with SPEC, so only the ModConfig
		// built from this spec is written. With no match, ifPresent does nothing and the new
		// values are not written to disk.
		ConfigTracker.INSTANCE.configSets().get(ModConfig.Type.CLIENT).stream()
				.filter(config -> config.getModId().equals("mysterious_horror") && config.getSpec() == SPEC)
				.findFirst()
				.ifPresent(ModConfig::save);
	}
}
