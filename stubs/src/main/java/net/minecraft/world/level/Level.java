// Stand-in of Minecraft 1.20.1: a level holding block states (air where nothing is set), entities,
// game and day time, one light value, difficulty and spawn position. It keeps a record of the
// sounds, particles, block ticks and drops it is asked for.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = new ResourceKey<>(new ResourceLocation("overworld"));
	public static final ResourceKey<Level> f_46429_ = new ResourceKey<>(new ResourceLocation("the_nether"));
	public final boolean f_46443_;
	public final RandomSource f_46441_ = new RandomSource();
	public final List<String> record = new ArrayList<>();
	public Difficulty difficulty = Difficulty.NORMAL;
	public int light = 15;
	public BlockPos spawnPos = new BlockPos(0, 64, 0);
	protected final List<Entity> entities = new ArrayList<>();
	protected final List<Player> players = new ArrayList<>();
	protected long gameTime;
	protected long dayTime;
	private final ResourceKey<Level> dimension;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();

	protected Level(ResourceKey<Level> dimension, boolean clientSide) {
		this.dimension = dimension;
		this.f_46443_ = clientSide;
	}

	public ResourceKey<Level> m_46472_() {
		return dimension;
	}

	public boolean m_5776_() {
		return f_46443_;
	}

	/**
	 * There is no server here, so this is null even where the game's server-side level gives its
	 * server.
	 */
	public MinecraftServer m_7654_() {
		return null;
	}

	public abstract List<? extends Player> m_6907_();

	public RandomSource m_213780_() {
		return f_46441_;
	}

	public long m_46467_() {
		return gameTime;
	}

	public long m_46468_() {
		return dayTime;
	}

	public Difficulty m_46791_() {
		return difficulty;
	}

	/**
	 * One value serves every position, where the game looks up block and sky light at pos.
	 */
	public int m_46803_(BlockPos pos) {
		return light;
	}

	public BlockPos m_220360_() {
		return spawnPos;
	}

	/**
	 * Every dimension gets the same bounds, -64 up to 320, where the game takes them from the
	 * dimension type (the nether spans 0 to 256).
	 */
	public int m_141937_() {
		return -64;
	}

	public int m_151558_() {
		return 320;
	}

	public boolean m_46749_(BlockPos pos) {
		return pos.m_123342_() >= m_141937_() && pos.m_123342_() < m_151558_();
	}

	public boolean m_46805_(BlockPos pos) {
		return m_46749_(pos);
	}

	public LevelChunk m_6325_(int x, int z) {
		return new LevelChunk(new ChunkPos(x, z));
	}

	public BlockState m_8055_(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
	}

	/**
	 * Flags are ignored, so no neighbour updates or client sync follow as they would in the game.
	 */
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		if (state.m_60713_(Blocks.f_50016_))
			blocks.remove(pos);
		else
			blocks.put(pos.m_7949_(), state);
		return true;
	}

	public boolean m_46597_(BlockPos pos, BlockState state) {
		return m_7731_(pos, state, 3);
	}

	public boolean m_46961_(BlockPos pos, boolean drop) {
		BlockState state = m_8055_(pos);
		if (state.m_60713_(Blocks.f_50016_))
			return false;
		if (drop)
			record.add("drop " + state + " " + pos);
		return m_46597_(pos, Blocks.f_50016_.m_49966_());
	}

	/**
	 * The heightmap type is ignored. The result is the space above the highest solid block, or the
	 * bottom y if the column has none.
	 */
	public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
		for (int y = m_151558_() - 1; y >= m_141937_(); y--) {
			if (m_8055_(new BlockPos(pos.m_123341_(), y, pos.m_123343_())).m_280555_())
				return new BlockPos(pos.m_123341_(), y + 1, pos.m_123343_());
		}
		return new BlockPos(pos.m_123341_(), m_141937_(), pos.m_123343_());
	}

	/**
	 * Only solid blocks count; entities in the box never block it, unlike the game's check.
	 */
	public boolean m_45756_(Entity entity, AABB box) {
		for (int x = (int) Math.floor(box.minX); x < box.maxX; x++)
			for (int y = (int) Math.floor(box.minY); y < box.maxY; y++)
				for (int z = (int) Math.floor(box.minZ); z < box.maxZ; z++)
					if (m_8055_(new BlockPos(x, y, z)).m_280555_())
						return false;
		return true;
	}

	public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		record.add("sound " + sound + " " + pos);
	}

	public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		m_5594_(except, BlockPos.m_274561_(x, y, z), sound, source, volume, pitch);
	}

	public void m_186460_(BlockPos pos, Block block, int delay) {
		record.add("tick " + block + " " + pos + " " + delay);
	}

	public boolean m_7967_(Entity entity) {
		entities.add(entity);
		if (entity instanceof Player player)
			players.add(player);
		return true;
	}

	public List<Entity> entities() {
		return entities;
	}

	public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
		return entities.stream().filter(entity -> type.isInstance(entity) && !entity.m_213877_() && entity.m_20191_().m_82381_(box)).map(type::cast).toList();
	}

	// Time moves on, then every entity but the players ticks; players tick with their connection.
	public void tick() {
		gameTime++;
		dayTime++;
		for (Entity entity : List.copyOf(entities)) {
			if (!entity.m_213877_() && !(entity instanceof Player))
				entity.m_8119_();
		}
		entities.removeIf(Entity::m_213877_);
		players.removeIf(Entity::m_213877_);
	}
}
