/*
 * Tests the client renderers. Every registered entity type needs a renderer provider, and each
 * renderer draws into a MultiBufferSource whose recorded output is compared with the expected
 * texture or block state. The double's skin is traced through its fallbacks. With no level or an
 * empty level it uses the default skin for its own UUID. Once players exist it uses the first
 * player's skin, and once a player is copied it uses that one. Copies made from synced data and
 * from a save keep the copied skin.
 */
package net.mcreator.mysterioushorror;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.mcreator.mysterioushorror.entity.FakePlayerEntity;
import net.mcreator.mysterioushorror.entity.MimicBlockEntity;
import net.mcreator.mysterioushorror.init.MysteriousHorrorModEntities;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RenderersTest {
	@BeforeAll
	static void load() throws Exception {
		TestGame.load(Dist.CLIENT);
	}

	/**
	 * Draws the entity with a renderer made by the provider the mod registered for its type.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Entity> List<Object> draw(EntityType<T> type, T entity) {
		// The cast is unchecked because renderers maps each type to a provider of unknown entity
		// type. Render arguments other than the entity and the pose stack are passed as 0.
		MultiBufferSource buffer = new MultiBufferSource();
		((EntityRendererProvider<T>) Minecraft.m_91087_().renderers.get(type)).create(new EntityRendererProvider.Context())
				.m_7392_(entity, 0, 0, new PoseStack(), buffer, 0);
		return buffer.drawn;
	}

	@Test
	void everyEntityTypeHasARendererThatDrawsItsLook() {
		// Covers every entry in the registry, so any registered type without a renderer fails.
		for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.entries().values())
			assertTrue(Minecraft.m_91087_().renderers.containsKey(type), type.toString());
		// Matches on the key set's printed form, so it only proves that some key prints as
		// mysterious_horror:h2samini#main.
		assertTrue(Minecraft.m_91087_().layers.keySet().toString().contains("mysterious_horror:h2samini#main"));
		ClientLevel level = new ClientLevel();
		assertEquals(List.of(new ResourceLocation("mysterious_horror:textures/entities/skin_2.png")),
				draw(MysteriousHorrorModEntities.XCFG.get(), MysteriousHorrorModEntities.XCFG.get().m_20615_(level)));
		MimicBlockEntity mimic = MysteriousHorrorModEntities.MIMIC_BLOCK.get().m_20615_(level);
		mimic.setCopiedBlockState(Blocks.f_50089_.m_49966_());
		assertEquals(List.of(Blocks.f_50089_.m_49966_()), draw(MysteriousHorrorModEntities.MIMIC_BLOCK.get(), mimic));
		for (String asset : List.of("textures/entities/skin_2.png", "textures/gui/horror_bg.png", "textures/gui/jumpscare/jumpscare1.png",
				"textures/gui/jumpscare/jumpscare2.png", "sounds.json", "sounds/glitch_sound.ogg"))
			assertNotNull(getClass().getResource("/assets/mysterious_horror/" + asset), asset);
	}

	@Test
	void theDoubleWearsTheCopiedSkinElseTheFirstPlayersElseTheDefault() {
		Minecraft minecraft = Minecraft.m_91087_();
		EntityType<FakePlayerEntity> type = MysteriousHorrorModEntities.FAKE_PLAYER.get();
		// With no client level the double falls back to the default skin for its own UUID, and an
		// empty level gives the same.
		minecraft.f_91073_ = null;
		FakePlayerEntity double_ = type.m_20615_(new ClientLevel());
		assertEquals(List.of(DefaultPlayerSkin.m_118627_(double_.m_20148_())), draw(type, double_));
		minecraft.f_91073_ = new ClientLevel();
		assertEquals(List.of(DefaultPlayerSkin.m_118627_(double_.m_20148_())), draw(type, double_));
		AbstractClientPlayer first = new AbstractClientPlayer(minecraft.f_91073_, "First");
		AbstractClientPlayer copied = new AbstractClientPlayer(minecraft.f_91073_, "Copied");
		minecraft.f_91073_.m_7967_(first);
		minecraft.f_91073_.m_7967_(copied);
		// With two players present and nothing copied, the first player added supplies the skin.
		assertEquals(List.of(first.m_108560_()), draw(type, double_));
		double_.setCopiedPlayer(copied);
		assertEquals(List.of(copied.m_108560_()), draw(type, double_));
		// A client sees its own copy, made from the synced data; a reload makes one from the save.
		FakePlayerEntity seen = type.m_20615_(minecraft.f_91073_);
		seen.m_20088_().m_135356_(double_.m_20088_().m_252804_());
		assertEquals(List.of(copied.m_108560_()), draw(type, seen));
		CompoundTag saved = new CompoundTag();
		double_.m_7380_(saved);
		FakePlayerEntity loaded = type.m_20615_(minecraft.f_91073_);
		// The loaded copy is expected to keep the copied player's UUID from the saved tag.
		loaded.m_7378_(saved);
		assertEquals(copied.m_20148_(), loaded.getCopiedPlayerUUID());
		// A new watcher in the same level is expected to draw with the first player's skin as
		// well.
		assertEquals(List.of(first.m_108560_()), draw(MysteriousHorrorModEntities.WATCHER.get(), MysteriousHorrorModEntities.WATCHER.get().m_20615_(minecraft.f_91073_)));
	}
}
