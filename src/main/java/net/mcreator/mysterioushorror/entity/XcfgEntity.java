/*
 * A hostile monster that hunts players and periodically teleports onto a randomly chosen player in
 * its level. Its server tick announces its arrival once in yellow chat, counts down a random
 * teleport timer and removes the entity once its player target is dead, and the removal hook
 * announces its departure if an arrival was announced. init registers a spawn rule allowing no
 * other Xcfg within 512 blocks and applying a 1-in-5000 roll before the usual monster checks.
 */
package net.mcreator.mysterioushorror.entity;

import java.util.List;

import javax.annotation.Nonnull;

import net.mcreator.mysterioushorror.init.MysteriousHorrorModEntities;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

public class XcfgEntity extends Monster {
	/**
	 * -1 means no countdown yet; the first server tick replaces it with a value from 100 to 599.
	 */
	private int teleportTimer = -1;
	/**
	 * Neither field is saved, so after a reload the arrival message is sent again and the timer is
	 * redrawn.
	 */
	private boolean joinedMessageSent = false;

	/**
	 * Constructor for the spawn packet; the packet's contents are ignored and the registered XCFG
	 * type is used.
	 */
	public XcfgEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(MysteriousHorrorModEntities.XCFG.get(), world);
	}

	public XcfgEntity(EntityType<? extends XcfgEntity> type, Level world) {
		super(type, world);
		this.m_274367_(0.6f);
		this.f_21364_ = 0;
		this.m_21557_(false);
		this.m_6593_(Component.m_237113_("Xcfg"));
		this.m_20340_(true);
	}

	@Nonnull
	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		// Forge's spawn packet lets clients build the entity through the packet constructor above.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// True requires the target player to be visible before it is chosen.
		this.f_21346_.m_25352_(1,
				new NearestAttackableTargetGoal(this, Player.class, true));
		// False stops the chase once the target can no longer be seen.
		this.f_21345_.m_25352_(2,
				new MeleeAttackGoal(this, 1.2D, false));

		this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.0D));
		this.f_21346_.m_25352_(4, new HurtByTargetGoal(this));
		this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(6, new FloatGoal(this));
	}

	@Override
	public void m_8119_() {
		super.m_8119_();

		if (!this.m_9236_().f_46443_) {

			if (!joinedMessageSent) {
				broadcastYellowMessage("A shadowy figure has appeared nearby.");
				joinedMessageSent = true;
			}

			if (teleportTimer == -1) {
				// Example: a draw of 37 gives 137 ticks before the first teleport.
				teleportTimer = this.f_19796_.m_188503_(500) + 100;
			}

			teleportTimer--;
			if (teleportTimer <= 0) {

				// With no server, only the timer reset below runs.
				if (this.m_9236_().m_7654_() != null) {
					List<ServerPlayer> players = ((ServerLevel) this.m_9236_()).m_6907_();
					if (!players.isEmpty()) {
						// Any online player in this level can be picked, not just nearby ones.
						// Only coordinates are copied, so the entity stays in its own level.
						ServerPlayer targetPlayer = players.get(this.f_19796_.m_188503_(players.size()));
						this.m_6021_(targetPlayer.m_20185_(), targetPlayer.m_20186_(), targetPlayer.m_20189_());

						// The teleported-to player becomes the attack target, replacing whatever
						// the target goals had picked.
						this.m_6710_(targetPlayer);
					}
				}

				// Later intervals are longer, 200 to 799 ticks, and the timer is reset even when
				// no player was present.
				teleportTimer = this.f_19796_.m_188503_(600) + 200;
			}

			LivingEntity currentTarget = this.m_5448_();
			// The entity removes itself once its player target is no longer alive. A target that is
			// not a player never triggers this.
			if (currentTarget instanceof Player targetPlayer && !targetPlayer.m_6084_()) {
				this.m_146870_();
			}
		}
	}

	@Override
	public void m_142687_(@Nonnull Entity.RemovalReason reason) {

		// An entity removed before its first server tick never announced itself, so it also leaves
		// silently.
		if (!this.m_9236_().f_46443_ && this.joinedMessageSent) {
			broadcastYellowMessage("The shadowy figure has vanished.");
		}

		// The message is sent before the base removal runs.
		super.m_142687_(reason);
	}

	private void broadcastYellowMessage(String text) {
		MinecraftServer server = this.m_9236_().m_7654_();
		if (server != null) {

			server.m_6846_().m_240416_(
					Component.m_237113_(text).m_130940_(ChatFormatting.YELLOW), false);
		}
	}

	@Override
	@Nonnull
	public MobType m_6336_() {
		return MobType.f_21641_;
	}

	@Override
	@Nonnull
	protected SoundEvent m_7975_(@Nonnull DamageSource ds) {
		return SoundEvents.f_12608_;
	}

	@Override
	@Nonnull
	protected SoundEvent m_5592_() {
		return SoundEvents.f_12603_;
	}

	/**
	 * Needs the XCFG type already registered, since it calls get on it.
	 */
	public static void init() {
		SpawnPlacements.m_21754_(MysteriousHorrorModEntities.XCFG.get(), SpawnPlacements.Type.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> {

					// Inflating by 512 on every side gives a 1024-wide box around the candidate
					// position; any Xcfg in it blocks the spawn.
					AABB checkArea = new AABB(pos).m_82400_(512.0D);
					List<XcfgEntity> existingEntities = world.m_45976_(XcfgEntity.class, checkArea);
					if (!existingEntities.isEmpty())
						return false;

					// Only a roll of 0 out of 5000 passes; because of &&, a failed roll skips the
					// difficulty and base spawn checks, though the entity search above has already
					// run.
					boolean isUltraRare = random.m_188503_(5000) == 0;
					return isUltraRare
							&& world.m_46791_() != Difficulty.PEACEFUL
							&& Monster.m_219013_(entityType, world, reason, pos, random)
							&& Mob.m_217057_(entityType, world, reason, pos, random);
				});
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 50);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 10);
		builder = builder.m_22268_(Attributes.f_22277_, 64);
		return builder;
	}
}
