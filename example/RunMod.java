// Example of the host's part, and no more: starts the built mod in the stand-in host (stubs/) as
// Forge would, opens the title screen, then runs a world with one player for a while and prints
// what the mod said and did. The README's start command runs it with the mod's jar.
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class RunMod {
	public static void main(String[] args) throws Exception {
		Path gameDir = Files.createTempDirectory("mysterious_horror");
		// args[0] must be the path of the built mod. Run with no argument, this throws
		// ArrayIndexOutOfBoundsException before anything is loaded.
		ModLoader.load(Path.of(args[0]), Dist.CLIENT, gameDir);
		System.out.println("Entity types: " + ForgeRegistries.ENTITY_TYPES.entries().keySet());
		System.out.println("Items: " + ForgeRegistries.ITEMS.entries().keySet());
		System.out.println("Client config:\n" + Files.readString(gameDir.resolve("config/mysterious_horror-client.toml")));

		Minecraft minecraft = Minecraft.m_91087_();
		minecraft.m_91152_(new TitleScreen());
		System.out.println("The title screen opens as " + minecraft.f_91080_.getClass().getSimpleName() + "; pressing \""
				+ minecraft.f_91080_.f_169369_.get(1).m_6035_() + "\"");
		// The element at index 1 of f_169369_ is the same one whose label was printed just above,
		// so the printed label and the press always refer to one widget.
		minecraft.f_91080_.f_169369_.get(1).m_5691_();
		// f_91080_ is read again because the press can replace the screen that was open before it.
		System.out.println("Now " + minecraft.f_91080_.getClass().getSimpleName() + ", drawn as:");
		minecraft.renderFrame().drawn.forEach(line -> System.out.println("  " + line));

		MinecraftServer server = new MinecraftServer();
		ServerLevel level = server.m_129783_();
		// Lays stone at y 63 for x and z from -8 to 7, a 16 by 16 floor under the player placed at
		// y 64.
		for (int x = -8; x < 8; x++)
			for (int z = -8; z < 8; z++)
				level.m_46597_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_());
		ServerPlayer player = new ServerPlayer(level, "Dev");
		player.m_6034_(0.5, 64, 0.5);
		server.m_6846_().add(player);
		// Tick 200 runs its own tickServer inside the branch, so each of the 6100 iterations ticks
		// the server exactly once.
		for (int tick = 1; tick <= 6100; tick++) {
			if (tick == 200) {
				System.out.println("Tick 200: the player travels 1100 blocks; the next frame draws:");
				// The move comes before the tick so that this tick sees the 1100-block jump. The
				// frame drawn straight after shows its effect on the client.
				player.m_6034_(1100.5, 64, 0.5);
				server.tickServer();
				minecraft.renderFrame().drawn.forEach(line -> System.out.println("  " + line));
				// Skips the tickServer call below, which would otherwise give tick 200 a second
				// server tick.
				continue;
			}
			server.tickServer();
		}
		System.out.println("After " + server.m_129921_() + " ticks (day time " + level.m_46468_() + "):");
		player.chat.forEach(message -> System.out.println("  chat: " + message));
		player.actionBar.forEach(message -> System.out.println("  action bar: " + message));
		level.entities().forEach(entity -> System.out.println("  entity: " + entity));
		// The empty check keeps get(size() - 1) from becoming get(-1) when nothing was recorded.
		System.out.println("  level record: " + level.record.size() + " entries" + (level.record.isEmpty() ? "" : ", last " + level.record.get(level.record.size() - 1)));
		System.out.println("  stone left at the spawn: " + level.m_8055_(new BlockPos(0, 63, 0)));
	}
}
