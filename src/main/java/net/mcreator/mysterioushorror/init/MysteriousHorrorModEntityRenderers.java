/*
 * On the client only, binds a renderer constructor to each of the four registered entity types
 * when the renderer registration event fires. Two of the types share FakePlayerRenderer.
 */
package net.mcreator.mysterioushorror.init;

import net.mcreator.mysterioushorror.client.renderer.FakePlayerRenderer;
import net.mcreator.mysterioushorror.client.renderer.MimicBlockRenderer;
import net.mcreator.mysterioushorror.client.renderer.XcfgRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MysteriousHorrorModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Each get() needs the entity registry to be filled, because the fields are deferred
		// handles rather than the types themselves.
		event.registerEntityRenderer(MysteriousHorrorModEntities.XCFG.get(), XcfgRenderer::new);
		event.registerEntityRenderer(MysteriousHorrorModEntities.FAKE_PLAYER.get(), FakePlayerRenderer::new);
		event.registerEntityRenderer(MysteriousHorrorModEntities.WATCHER.get(), FakePlayerRenderer::new); // Use FakePlayerRenderer for Watcher
		event.registerEntityRenderer(MysteriousHorrorModEntities.MIMIC_BLOCK.get(), MimicBlockRenderer::new);
}
}
