/*
 * Sets the mod up when the loader constructs it. The item and entity registers join the mod event
 * bus, and the client config spec is registered. JumpscarePacket is bound to a channel whose
 * client and server checks both accept only protocol "1".
 */
package net.mcreator.mysterioushorror;

import net.mcreator.mysterioushorror.event.DesktopNoteConfig;
import net.mcreator.mysterioushorror.init.MysteriousHorrorModEntities;
import net.mcreator.mysterioushorror.init.MysteriousHorrorModItems;
import net.mcreator.mysterioushorror.network.JumpscarePacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod(MysteriousHorrorMod.MODID)
public class MysteriousHorrorMod {
	public static final String MODID = "mysterious_horror";
	/**
	 * Both acceptance checks compare a peer's version with this string, so any other value fails
	 * them.
	 */
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Carries JumpscarePacket from the server to every client.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID),
			() -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

	public MysteriousHorrorMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		MysteriousHorrorModItems.REGISTRY.register(bus);
		MysteriousHorrorModEntities.REGISTRY.register(bus);
		// Registered as this mod's CLIENT config, which is where DesktopNoteConfig.save() looks it up.
		ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, DesktopNoteConfig.SPEC);
		// Index 0 identifies JumpscarePacket on this channel, so another message type needs a
		// different index. Encode, decode and handle are the packet's own static methods.
		PACKET_HANDLER.registerMessage(0, JumpscarePacket.class, JumpscarePacket::encode, JumpscarePacket::decode, JumpscarePacket::handle);
	}
}
