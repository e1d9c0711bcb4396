/*
 * Registers one item, a spawn egg for the XCFG entity type, in a deferred item registry under the
 * mod's namespace.
 */
package net.mcreator.mysterioushorror.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MysteriousHorrorModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS,
			"mysterious_horror");
	/**
	 * The RegistryObject itself is passed rather than its value, so the entity type is looked up
	 * lazily. Both color arguments are -1.
	 */
	public static final RegistryObject<Item> XCFG_SPAWN_EGG = MysteriousHorrorModItems.REGISTRY.register("xcfg_spawn_egg",
			() -> new ForgeSpawnEggItem(MysteriousHorrorModEntities.XCFG, -1, -1, new Item.Properties()));
}
