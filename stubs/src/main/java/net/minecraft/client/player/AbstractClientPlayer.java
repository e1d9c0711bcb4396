// Stand-in of Minecraft 1.20.1: a player as a client sees it, with its downloaded skin.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class AbstractClientPlayer extends Player {
	public AbstractClientPlayer(ClientLevel level, String name) {
		super(level, name);
	}

	public ResourceLocation m_108560_() {
		return new ResourceLocation("minecraft", "skins/" + m_6302_().toLowerCase());
	}
}
