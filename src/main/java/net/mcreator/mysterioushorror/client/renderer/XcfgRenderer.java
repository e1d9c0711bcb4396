/*
 * Draws XcfgEntity with a plain humanoid model and a 0.5 shadow radius, always textured with one
 * fixed skin stored under the mod's namespace.
 */
package net.mcreator.mysterioushorror.client.renderer;

import javax.annotation.Nonnull;

import net.mcreator.mysterioushorror.entity.XcfgEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class XcfgRenderer extends HumanoidMobRenderer<XcfgEntity, HumanoidModel<XcfgEntity>> {

	/**
	 * Every Xcfg instance shares this texture regardless of its state.
	 */
	private static final ResourceLocation TEXTURE = new ResourceLocation("mysterious_horror", "textures/entities/skin_2.png");

	public XcfgRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171223_)), 0.5f);
	}

	@Nonnull
	@Override
	public ResourceLocation m_5478_(@Nonnull XcfgEntity entity) {
		return TEXTURE;
	}
}
