/*
 * A short-lived hostile mob that can take on a player's identity: setCopiedPlayer stores that
 * player's UUID in synced data, the client renderer reads it to pick a skin, and the save and load
 * methods carry it across reloads. Its only target goal is retaliation, so it chases and melees
 * whatever hurts it, and its attack deals a flat 9999 to living targets. On the server it counts
 * ticks and removes itself after 400. WatcherEntity extends it and reuses the UUID and lifetime
 * logic.
 */
package net.mcreator.mysterioushorror.entity;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class FakePlayerEntity extends PathfinderMob {

	/**
	 * Optional allows an empty default; getCopiedPlayerUUID turns empty into null for callers.
	 */
	private static final EntityDataAccessor<Optional<UUID>> COPIED_PLAYER_UUID =
			SynchedEntityData.m_135353_(FakePlayerEntity.class, EntityDataSerializers.f_135041_);
	/**
	 * Not written to the save, so a reloaded entity starts a fresh 400-tick count.
	 */
	private int lifeTicks = 0;
	private static final int MAX_LIFE_TICKS = 400;

	public FakePlayerEntity(EntityType<? extends PathfinderMob> type, Level level) {
		super(type, level);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(COPIED_PLAYER_UUID, Optional.empty());
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();

		this.f_21345_.m_25352_(1, new FloatGoal(this));
		// 1.4 is the speed modifier while chasing; true keeps pursuing a target even when it
		// cannot be seen.
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.4D, true));
		this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.0D));
		this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));

		// With no other target goal, the melee goal has something to chase only after this mob has
		// been hurt.
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
	}

	public static AttributeSupplier.Builder createAttributes() {

		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 20.0d)

				.m_22268_(Attributes.f_22279_, 0.28d)

				.m_22268_(Attributes.f_22281_, 9999.0d);
	}

	@Override
	public boolean m_7327_(Entity target) {
		if (target instanceof LivingEntity living) {

			// Living targets take a fixed 9999 through a damage source built from this entity, and
			// the result reports whether damage was applied; non-living targets fall through to
			// the base attack.
			return living.m_6469_(this.m_269291_().m_269333_(this), 9999.0f);
		}
		return super.m_7327_(target);
	}

	/**
	 * Only the UUID is stored, in synced entity data and in the save. The renderer matches it
	 * against loaded players, so the copied skin appears only while that player is present on the
	 * client.
	 */
	public void setCopiedPlayer(Player player) {
		this.f_19804_.m_135381_(COPIED_PLAYER_UUID, Optional.of(player.m_20148_()));
		this.m_6593_(Component.m_237113_("The Double"));
		this.m_20340_(true);
	}

	public UUID getCopiedPlayerUUID() {
		return this.f_19804_.m_135370_(COPIED_PLAYER_UUID).orElse(null);
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		// Written only when present, which is why loading checks for the key before reading it.
		this.f_19804_.m_135370_(COPIED_PLAYER_UUID).ifPresent(uuid -> tag.m_128362_("CopiedPlayer", uuid));
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		// A save without the key leaves the synced value at its empty default.
		if (tag.m_128403_("CopiedPlayer"))
			this.f_19804_.m_135381_(COPIED_PLAYER_UUID, Optional.of(tag.m_128342_("CopiedPlayer")));
	}

	@Override
	public void m_8119_() {
		super.m_8119_();

		// Counting happens only on the server, so one side alone decides when the lifetime
		// ends.
		if (!this.m_9236_().f_46443_) {
			this.lifeTicks++;
			// Example: lifeTicks reaches 400 on the 400th server tick after creation or load, and
			// the entity is removed on that tick.
			if (this.lifeTicks >= MAX_LIFE_TICKS) {

				this.m_146870_();
			}
		}
	}
}
