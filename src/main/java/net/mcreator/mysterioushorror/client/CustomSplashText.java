/*
 * Replaces the title screen's splash line with a random line from a fixed list. When a title
 * screen initializes, reflection swaps its splash field for an empty SplashRenderer. On each
 * render after that, the chosen line is drawn offset right of centre, rotated and pulsing. The
 * choice stays in currentSplash across frames and is reset to null whenever any other screen
 * renders, so each return to the title screen can pick a new line.
 */
package net.mcreator.mysterioushorror.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.SplashRenderer;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "mysterious_horror")
public class CustomSplashText {

    private static final List<String> CUSTOM_SPLASHES = Arrays.asList(
            "Did you hear that?",
            "Something moved in the fog.",
            "The shadows seem closer today.",
            "A familiar shape waits in the distance.",
            "The house is quiet. Too quiet.",
            "Look twice. The figure may have moved."
    );

    private static final Random RANDOM = new Random();
    /**
     * A single shared instance with empty text, assigned to every title screen so the built-in
     * splash shows nothing.
     */
    private static final SplashRenderer EMPTY_SPLASH = new SplashRenderer("");
    private static String currentSplash = null;
    /**
     * Cached after the first successful lookup so later inits skip the search; it stays null while
     * the lookup keeps throwing.
     */
    private static Field splashField = null;

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        if (event.getScreen() instanceof TitleScreen titleScreen) {
            try {
                if (splashField == null) {
                    splashField = ObfuscationReflectionHelper.findField(TitleScreen.class, "f_96525_");
                    splashField.setAccessible(true);
                }
                // If the f_96525_ lookup or this set throws, the catch retries with a field named
                // splash. If that also fails, the built-in splash is left in place and no error is
                // reported.
                splashField.set(titleScreen, EMPTY_SPLASH);
            } catch (Exception e) {
                try {
                    Field devField = TitleScreen.class.getDeclaredField("splash");
                    devField.setAccessible(true);
                    devField.set(titleScreen, EMPTY_SPLASH);
                } catch (Exception ignored) {}
            }
        }
    }

    @SubscribeEvent
    public static void onScreenRender(ScreenEvent.Render.Post event) {
        if (event.getScreen() instanceof TitleScreen titleScreen) {
            // Picked once per title screen visit and kept unchanged across frames until another
            // screen renders.
            if (currentSplash == null) {
                currentSplash = CUSTOM_SPLASHES.get(RANDOM.nextInt(CUSTOM_SPLASHES.size()));
            }

            Font font = Minecraft.m_91087_().f_91062_;
            GuiGraphics guiGraphics = event.getGuiGraphics();
            PoseStack poseStack = guiGraphics.m_280168_();

            poseStack.m_85836_();
            poseStack.m_252880_(titleScreen.f_96543_ / 2.0F + 90.0F, 70.0F, 0.0F);
            poseStack.m_252781_(Axis.f_252403_.m_252977_(-20.0F));

            // Pulsing effect: scale varies between 1.7 and 1.8 over 1 second
            float phase = (System.currentTimeMillis() % 1000L) / 1000.0F;
            // For example, at 250 ms the phase is 0.25, |0.5 - 1| = 0.5, and the scale is 1.8 -
            // 0.05 = 1.75. At 0 ms and 999 ms the scale is near 1.8, and at 500 ms it is 1.7.
            float scale = 1.8F - (Math.abs(phase * 2.0F - 1.0F) * 0.1F);

            poseStack.m_85841_(scale, scale, scale);

            int textWidth = font.m_92895_(currentSplash);
            // An x of -textWidth/2 centres the text on the translated, rotated and scaled origin.
            guiGraphics.m_280056_(font, currentSplash, -textWidth / 2, -8, 0xFFFF00, true);
            poseStack.m_85849_();
        } else {
            // Clearing here is what lets the next title screen visit draw a fresh random line.
            currentSplash = null;
        }
    }
}
