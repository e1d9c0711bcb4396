/*
 * Checks what a client load registers. The four entity types and the spawn egg exist, and default
 * attributes exist for three types but not for the mimic. The client config holds its defaults,
 * and a JumpscarePacket sent on the channel appears in the next drawn frame.
 */
package net.mcreator.mysterioushorror;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.mysterioushorror.event.DesktopNoteConfig;
import net.mcreator.mysterioushorror.init.MysteriousHorrorModEntities;
import net.mcreator.mysterioushorror.network.JumpscarePacket;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LoadingTest {
	@BeforeAll
	static void load() throws Exception {
		TestGame.load(Dist.CLIENT);
	}

	@Test
	void loadsEntitiesItemConfigAndChannel() {
		for (String name : new String[] {"xcfg", "fake_player", "watcher", "mimic_block"})
			assertNotNull(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("mysterious_horror", name)), name);
		assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("mysterious_horror:xcfg_spawn_egg")));
		// The XCFG's f_22276_ attribute is expected to default to 50.
		assertEquals(50, DefaultAttributes.m_22297_(MysteriousHorrorModEntities.XCFG.get()).m_22245_(Attributes.f_22276_));
		assertNotNull(DefaultAttributes.m_22297_(MysteriousHorrorModEntities.FAKE_PLAYER.get()));
		assertNotNull(DefaultAttributes.m_22297_(MysteriousHorrorModEntities.WATCHER.get()));
		assertNull(DefaultAttributes.m_22297_(MysteriousHorrorModEntities.MIMIC_BLOCK.get()));
		assertTrue(DesktopNoteConfig.JUMPSCARES_ENABLED.get());
		assertEquals(false, DesktopNoteConfig.CREATE_DESKTOP_NOTE.get());
		assertEquals(false, DesktopNoteConfig.CONSENT_DECIDED.get());

		MysteriousHorrorMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new JumpscarePacket(1));
		// Sending and delivery run in one process, so the scare's blit is expected in the very
		// next frame.
		assertTrue(Minecraft.m_91087_().renderFrame().drawn.contains("blit mysterious_horror:textures/gui/jumpscare/jumpscare1.png 0 0 427 240"));
	}

	@Test
	void spawnEggSpawnsXcfg() {
		SpawnEggItem egg = (SpawnEggItem) ForgeRegistries.ITEMS.getValue(new ResourceLocation("mysterious_horror:xcfg_spawn_egg"));
		// Called with null, m_43228_ is expected to give back the XCFG type.
		assertEquals(MysteriousHorrorModEntities.XCFG.get(), egg.m_43228_(null));
		// getResource searches the test classpath, so the model JSON must be found there under
		// assets/mysterious_horror.
		assertNotNull(getClass().getResource("/assets/mysterious_horror/models/item/xcfg_spawn_egg.json"));
	}
}
