// Stand-in of Minecraft 1.20.1: the players on the server; removing one posts PlayerLoggedOutEvent.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
	private final List<ServerPlayer> players = new ArrayList<>();

	public List<ServerPlayer> m_11314_() {
		return players;
	}

	public ServerPlayer m_11259_(UUID id) {
		return players.stream().filter(player -> player.m_20148_().equals(id)).findFirst().orElse(null);
	}

	public void m_240416_(Component message, boolean actionBar) {
		players.forEach(player -> player.m_5661_(message, actionBar));
	}

	public void add(ServerPlayer player) {
		players.add(player);
		player.m_9236_().m_7967_(player);
	}

	public void remove(ServerPlayer player) {
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
		players.remove(player);
		// Marks it discarded; the real list removes it with an unloaded-with-player reason.
		player.m_146870_();
	}
}
