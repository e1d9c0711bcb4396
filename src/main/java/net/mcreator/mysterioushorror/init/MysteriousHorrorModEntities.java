/*
 * Declares the mod's four entity types in a deferred registry under the "mysterious_horror"
 * namespace and handles two mod-bus lifecycle events. Each type's builder is set up in a static
 * field, but register wraps the final build call in a supplier, so the type object exists only
 * once the registry resolves it. After common setup, XcfgEntity.init() is queued, and the
 * attribute event attaches attribute sets to three of the four types. The RegistryObject fields
 * are read with get() here and in the renderer and spawn-egg code, so those reads depend on
 * registration having run.
 */
package net.mcreator.mysterioushorror.init;

import net.mcreator.mysterioushorror.entity.FakePlayerEntity;
import net.mcreator.mysterioushorror.entity.MimicBlockEntity;
import net.mcreator.mysterioushorror.entity.WatcherEntity;
import net.mcreator.mysterioushorror.entity.XcfgEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MysteriousHorrorModEntities {
	/**
	 * Shared by every entity field below; each register call adds one supplier to it.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES,
			"mysterious_horror");
	public static final RegistryObject<EntityType<XcfgEntity>> XCFG = register("xcfg",
			EntityType.Builder.<XcfgEntity>m_20704_(XcfgEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(XcfgEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<FakePlayerEntity>> FAKE_PLAYER = register("fake_player",
			EntityType.Builder.<FakePlayerEntity>m_20704_(FakePlayerEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<WatcherEntity>> WATCHER = register("watcher",
			EntityType.Builder.<WatcherEntity>m_20704_(WatcherEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(3).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<MimicBlockEntity>> MIMIC_BLOCK = register("mimic_block",
			EntityType.Builder.<MimicBlockEntity>m_20704_(MimicBlockEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(32).setUpdateInterval(3).m_20699_(0.01f, 0.01f));

	/**
	 * Returns a handle at once. The lambda keeps the builder and passes registryname to its final
	 * call, so each type's id string is written only once.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname,
			EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork runs the call on the main thread rather than on the parallel setup worker.
		event.enqueueWork(() -> {
			XcfgEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(XCFG.get(), XcfgEntity.createAttributes().m_22265_());
		event.put(FAKE_PLAYER.get(), FakePlayerEntity.createAttributes().m_22265_());
		event.put(WATCHER.get(), WatcherEntity.createAttributes().m_22265_());
	}
}
