/*
 * On the client, after every screen render, this checks whether the screen is the title screen
 * and, if so, draws the horror_bg texture from the mysterious_horror namespace over it with
 * blending enabled. The screen's f_96543_ and f_96544_ are used for both size pairs of the draw
 * call.
 */
package net.mcreator.mysterioushorror.client;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "mysterious_horror")
public class CustomBackground {

    private static final ResourceLocation HORROR_BG = new ResourceLocation("mysterious_horror", "textures/gui/horror_bg.png");

    @SubscribeEvent
    public static void onRenderScreenPost(ScreenEvent.Render.Post event) {
        if (event.getScreen() instanceof TitleScreen screen) {
            GuiGraphics guiGraphics = event.getGuiGraphics();
            // Blending is on only around this draw and is turned off again at the end, so later
            // drawing in the frame keeps its previous state.
            RenderSystem.enableBlend();
            guiGraphics.m_280168_().m_85836_();
            // The -100 argument applies only between the matching stack calls around it, so
            // nothing drawn later in the frame inherits it.
            guiGraphics.m_280168_().m_252880_(0.0F, 0.0F, -100.0F);
            guiGraphics.m_280163_(HORROR_BG, 0, 0, 0.0F, 0.0F, screen.f_96543_, screen.f_96544_, screen.f_96543_, screen.f_96544_);
            guiGraphics.m_280168_().m_85849_();
            RenderSystem.disableBlend();
        }
    }
}
