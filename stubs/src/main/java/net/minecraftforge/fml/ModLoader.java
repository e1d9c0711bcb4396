// Stand-in of Forge 47 (FML): starts the game with one mod, a jar or a classes folder. It reads
// META-INF/mods.toml, constructs the @Mod class, registers each @Mod.EventBusSubscriber class on
// its bus in class name order (client-only ones only on the client), loads the client config from
// <gameDir>/config, then posts registration, attribute creation, common setup and, on the client,
// the client registration events.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
	public static void load(Path modFile, Dist dist, Path gameDir) throws Exception {
		MinecraftForge.EVENT_BUS = new EventBus();
		ConfigTracker.INSTANCE.configSets().values().forEach(configs -> configs.clear());
		ForgeRegistries.ENTITY_TYPES.clear();
		ForgeRegistries.ITEMS.clear();
		Minecraft minecraft = dist == Dist.CLIENT ? new Minecraft() : null;
		Path root = Files.isDirectory(modFile) ? modFile : FileSystems.newFileSystem(modFile).getPath("/");
		Config toml = TomlFormat.instance().createParser().parse(Files.readString(root.resolve("META-INF/mods.toml")));
		// Only the first mods entry is read here, unlike Forge, which loads every mod that a
		// mods.toml lists.
		String modId = toml.<List<Config>>get("mods").get(0).get("modId");

		ClassLoader loader = new URLClassLoader(new URL[] {modFile.toUri().toURL()}, ModLoader.class.getClassLoader());
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : files.filter(file -> file.toString().endsWith(".class")).sorted().toList())
				classes.add(Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'), false, loader));
		}

		IEventBus modBus = new EventBus();
		FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
		ModLoadingContext.get().activeModId = modId;
		for (Class<?> type : classes) {
			Mod mod = type.getAnnotation(Mod.class);
			if (mod != null && mod.value().equals(modId))
				type.getConstructor().newInstance();
		}
		for (Class<?> type : classes) {
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber != null && List.of(subscriber.value()).contains(dist) && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId)))
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
		}
		// Only client configs are loaded here, unlike Forge, which also loads common configs at
		// startup and server configs when a world starts.
		if (dist == Dist.CLIENT)
			ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.CLIENT, gameDir.resolve("config"));

		// Only entity types and items get a RegisterEvent here, unlike Forge, which posts one for
		// every registry.
		modBus.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
		modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
		modBus.post(new EntityAttributeCreationEvent());
		modBus.post(new FMLCommonSetupEvent());
		if (minecraft != null) {
			modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
			modBus.post(new EntityRenderersEvent.RegisterRenderers());
			modBus.post(new RegisterGuiOverlaysEvent());
			MinecraftForge.EVENT_BUS.post(new RegisterClientCommandsEvent(minecraft.commands));
		}
	}
}
