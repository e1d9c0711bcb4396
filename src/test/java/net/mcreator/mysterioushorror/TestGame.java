package net.mcreator.mysterioushorror;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/**
 * Starts the game for a test as the host does: the mod is loaded from target/classes into a temporary
 * game folder, and a server gets one player on a stone floor at y 63. The world spawn is moved far
 * away, so the world eater leaves the floor alone.
 */
public final class TestGame {
	public static Path gameDir;
	public final MinecraftServer server = new MinecraftServer();
	public final ServerLevel level = server.m_129783_();
	public final ServerPlayer player;

	public TestGame(String playerName) {
		level.spawnPos = new BlockPos(100000, 64, 100000);
		for (int x = -40; x <= 40; x++)
			for (int z = -40; z <= 40; z++)
				level.m_46597_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_());
		player = new ServerPlayer(level, playerName);
		player.m_6034_(0.5, 64, 0.5);
		player.m_6853_(true);
		server.m_6846_().add(player);
	}

	/**
	 * The user's home is the game folder too, so desktop notes stay inside it.
	 */
	public static void load(Dist dist) throws Exception {
		if (gameDir == null)
			gameDir = Files.createTempDirectory("game");
		System.setProperty("user.home", gameDir.toString());
		ModLoader.load(Path.of("target/classes"), dist, gameDir);
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tickServer();
	}

	public <T extends Entity> List<T> all(Class<T> type) {
		return level.entities().stream().filter(type::isInstance).map(type::cast).toList();
	}

	public static String text(List<Component> messages) {
		return messages.stream().map(Component::getString).collect(Collectors.joining("\n"));
	}

	public static Component find(List<Component> messages, String text) {
		return messages.stream().filter(message -> message.getString().equals(text)).findFirst().orElse(null);
	}

	/**
	 * The first seed whose draws pass the check, for seeding a random source of the mod.
	 */
	public static long seedWhere(Predicate<Random> check) {
		long seed = 0;
		while (!check.test(new Random(seed)))
			seed++;
		return seed;
	}

	/**
	 * Seeds the private static Random named RANDOM that a class of the mod draws from.
	 */
	public static void seed(Class<?> owner, long seed) throws ReflectiveOperationException {
		Field field = owner.getDeclaredField("RANDOM");
		field.setAccessible(true);
		((Random) field.get(null)).setSeed(seed);
	}
}
