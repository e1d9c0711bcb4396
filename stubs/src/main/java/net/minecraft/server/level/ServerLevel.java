// Stand-in of Minecraft 1.20.1: a level on the server.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	private final MinecraftServer server;

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
		super(dimension, false);
		this.server = server;
	}

	@Override
	public MinecraftServer m_7654_() {
		return server;
	}

	@Override
	@SuppressWarnings({"unchecked", "rawtypes"})
	public List<ServerPlayer> m_6907_() {
		return (List) players;
	}

	// Every level of a server keeps the overworld's time, as in the real game.
	@Override
	public long m_46467_() {
		return server.m_129783_().gameTime;
	}

	@Override
	public long m_46468_() {
		return server.m_129783_().dayTime;
	}

	public void m_8615_(long dayTime) {
		// The real nether's setter does nothing; here it sets the overworld.
		server.m_129783_().dayTime = dayTime;
	}

	public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		record.add("particle " + particle + " " + x + " " + y + " " + z + " " + count);
		// The real one returns players reached, not count.
		return count;
	}
}
