// Stand-in of Minecraft 1.20.1: a hostile mob.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public abstract class Monster extends PathfinderMob {
	protected Monster(EntityType<? extends Monster> type, Level level) {
		super(type, level);
	}

	// The plain monster rule: not peaceful, dark, and the mob rule.
	public static boolean m_219013_(EntityType<? extends Monster> type, ServerLevel level, MobSpawnType reason, BlockPos pos, RandomSource random) {
		// Darkness here is only a raw light of 0 at pos. The game's darkness test also weighs sky
		// light and a random roll.
		return level.m_46791_() != Difficulty.PEACEFUL && level.m_46803_(pos) == 0 && Mob.m_217057_(type, level, reason, pos, random);
	}
}
