/*
 * Draws FakePlayerEntity with the standard player model and a 0.5 shadow radius, choosing the skin
 * per entity each time it is asked. The skin lookup takes the UUID the entity syncs for its copied
 * player and searches the client world's player list for a match. Without a match it uses the
 * first listed player, and without a world or players it uses the default skin derived from the
 * entity's own UUID.
 */
package net.mcreator.mysterioushorror.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.UUID;

import javax.annotation.Nonnull;

import net.mcreator.mysterioushorror.entity.FakePlayerEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.ResourceLocation;

public class FakePlayerRenderer extends MobRenderer<FakePlayerEntity, PlayerModel<FakePlayerEntity>> {

	public FakePlayerRenderer(EntityRendererProvider.Context context) {
		// The false argument selects the non-slim arm variant of the player model; 0.5f is the
		// shadow radius.
		super(context, new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), false), 0.5f);
	}

	@Override
	public void m_7392_(@Nonnull FakePlayerEntity entity, float entityYaw, float partialTicks, @Nonnull PoseStack poseStack,
						@Nonnull MultiBufferSource buffer, int packedLight) {
		super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
	}

	@Nonnull
	@Override
	public ResourceLocation m_5478_(@Nonnull FakePlayerEntity entity) {
		// Prefer the copied player's skin, then any online player's skin, otherwise the default skin.
		UUID targetUUID = entity.getCopiedPlayerUUID();
		Minecraft minecraft = Minecraft.m_91087_();
		// With no client world loaded, both player-based choices are skipped and the default skin
		// is returned.
		if (minecraft.f_91073_ != null) {
			for (AbstractClientPlayer clientPlayer : minecraft.f_91073_.m_6907_()) {
				// The null check matters for fake players that never had setCopiedPlayer called;
				// with no UUID the loop matches nothing and the first-player fallback applies.
				if (targetUUID != null && clientPlayer.m_20148_().equals(targetUUID)) {
					return clientPlayer.m_108560_();
				}
			}
			// fallback: use first online player's skin
			if (!minecraft.f_91073_.m_6907_().isEmpty()) {
				// Example: if the copied player is not in the list and two other players are,
				// whichever is first supplies the skin, so the look can change as the list
				// changes.
				return minecraft.f_91073_.m_6907_().get(0).m_108560_();
			}
		}
		// fallback to the default skin for this entity's UUID
		return DefaultPlayerSkin.m_118627_(entity.m_20148_());
	}
}
