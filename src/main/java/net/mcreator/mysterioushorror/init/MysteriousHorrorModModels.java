/*
 * On the client only, registers the Modelh2samini layer location together with its createBodyLayer
 * factory, so the layer definition is available under that location.
 */
package net.mcreator.mysterioushorror.init;

import net.mcreator.mysterioushorror.client.model.Modelh2samini;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MysteriousHorrorModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(Modelh2samini.LAYER_LOCATION, Modelh2samini::createBodyLayer);
	}
}
