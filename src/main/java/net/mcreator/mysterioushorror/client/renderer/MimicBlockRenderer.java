/*
 * Renders MimicBlockEntity as whatever block state it currently holds, drawing that block's model
 * at the entity's position with the supplied light and the default overlay, then calling the base
 * renderer. The texture method returns one fixed location for every entity, since the block model
 * carries its own sprites.
 */
package net.mcreator.mysterioushorror.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nonnull;

import net.mcreator.mysterioushorror.entity.MimicBlockEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public class MimicBlockRenderer extends EntityRenderer<MimicBlockEntity> {
	
	private final BlockRenderDispatcher blockRenderer;
	
	public MimicBlockRenderer(EntityRendererProvider.Context context) {
		super(context);
		this.blockRenderer = context.m_234597_();
		this.f_114477_ = 0.0f;
	}
	
	@Override
	public void m_7392_(@Nonnull MimicBlockEntity entity, float entityYaw, float partialTicks, @Nonnull PoseStack poseStack, @Nonnull MultiBufferSource buffer, int packedLight) {
		// This call and the matching one after the block draw bracket it, so pose changes made
		// while drawing the block don't carry into the base render call.
		poseStack.m_85836_();
		
		// The state comes from synced entity data, so the client draws whatever the server last
		// set.
		BlockState blockState = entity.getCopiedBlockState();
		
		blockRenderer.m_110912_(
			blockState,
			poseStack,
			buffer,
			packedLight,
			OverlayTexture.f_118083_
		);
		
		poseStack.m_85849_();
		super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
	}
	
	@Nonnull
	@Override
	public ResourceLocation m_5478_(@Nonnull MimicBlockEntity entity) {
		// Same location for every entity, independent of the copied state.
		return TextureAtlas.f_118259_;
	}
}
