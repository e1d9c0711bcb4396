// Stand-in of Minecraft 1.20.1: makes an entity's renderer from the client's context.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
	EntityRenderer<T> create(Context context);

	class Context {
		public ModelPart m_174023_(ModelLayerLocation layer) {
			// Empty part for any layer; the real context bakes it.
			return new ModelPart();
		}

		public BlockRenderDispatcher m_234597_() {
			return new BlockRenderDispatcher();
		}
	}
}
