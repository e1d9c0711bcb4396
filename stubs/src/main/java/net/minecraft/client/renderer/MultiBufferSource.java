// Stand-in of Minecraft 1.20.1: where renderers draw; it records each texture and block state drawn.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class MultiBufferSource {
	public final List<Object> drawn = new ArrayList<>();
}
