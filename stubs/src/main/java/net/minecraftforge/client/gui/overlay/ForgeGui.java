// Stand-in of Forge 47: the in-game GUI that overlays draw in.
package net.minecraftforge.client.gui.overlay;

public class ForgeGui {
}
