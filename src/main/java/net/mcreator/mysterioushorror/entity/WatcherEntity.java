/*
 * A FakePlayerEntity variant that only looks around and never attacks. On the server, each tick it
 * checks the level's players and removes itself as soon as one that passes the first check, is
 * within 32 blocks, has line of sight to it and is looking almost straight at it. It keeps the
 * parent's tick, so the 400-tick lifetime still applies.
 */
package net.mcreator.mysterioushorror.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class WatcherEntity extends FakePlayerEntity {
	public WatcherEntity(EntityType<? extends PathfinderMob> type, Level level) {
		super(type, level);
		this.m_6593_(null);
		this.m_20340_(false);
		this.m_20225_(true);
	}

	@Override
	protected void m_8099_() {
		// Super is not called, so the parent's goals are replaced rather than extended.
		this.f_21345_.m_25352_(1, new LookAtPlayerGoal(this, Player.class, 24.0F));
		this.f_21345_.m_25352_(2, new RandomLookAroundGoal(this));
	}

	@Override
	public boolean m_7327_(Entity target) {
		return false;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (this.m_9236_().f_46443_)
			return;

		for (Player player : this.m_9236_().m_6907_()) {
			if (player.m_5833_())
				continue;
			// The distance is squared: 1024 corresponds to 32 blocks.
			if (player.m_20280_(this) >= 1024.0D)
				continue;
			if (!player.m_142582_(this))
				continue;
			if (!isLookingAt(player))
				continue;

			this.m_146870_();
			return;
		}
	}

	private boolean isLookingAt(Player player) {
		Vec3 toWatcher = this.m_20182_().m_82520_(0.0D, (double) this.m_20192_() * 0.75D, 0.0D)
				.m_82546_(player.m_146892_()).m_82541_();
		// A dot product above 0.985 means the player's view direction is within about 10 degrees
		// of the line to a point 0.75 of the way up the given height above the watcher's position.
		return player.m_20154_().m_82526_(toWatcher) > 0.985D;
	}
}
