// Stand-in of Minecraft 1.20.1: the level a client sees.
package net.minecraft.client.multiplayer;

import java.util.List;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public ClientLevel() {
		// Always overworld; the real one takes any dimension.
		super(Level.f_46428_, true);
	}

	@Override
	@SuppressWarnings({"unchecked", "rawtypes"})
	public List<AbstractClientPlayer> m_6907_() {
		return (List) players;
	}
}
