// Stand-in of Minecraft 1.20.1: an entity with health and effects; its death posts LivingDeathEvent.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public abstract class LivingEntity extends Entity {
	protected final AttributeSupplier attributes;
	private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
	private float health;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		AttributeSupplier supplier = DefaultAttributes.m_22297_(type);
		this.attributes = supplier != null ? supplier : new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20).m_22265_();
		this.health = (float) attributes.m_22245_(Attributes.f_22276_);
	}

	@Override
	protected void m_8097_() {
	}

	/**
	 * The load and save hooks are empty, so health and effects are neither read nor written,
	 * unlike in the game.
	 */
	@Override
	public void m_7378_(CompoundTag tag) {
	}

	@Override
	public void m_7380_(CompoundTag tag) {
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (!m_6084_())
			return false;
		// Damage comes straight off health, with no armour, resistance or hurt cooldown as in the
		// game.
		health = Math.max(0, health - amount);
		if (health == 0 && !MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)) && !(this instanceof Player))
			m_142687_(RemovalReason.KILLED);
		return true;
	}

	@Override
	public boolean m_6084_() {
		return super.m_6084_() && health > 0;
	}

	public RandomSource m_217043_() {
		return f_19796_;
	}

	public boolean m_7292_(MobEffectInstance effect) {
		// A new instance replaces the held one outright, where the game merges it into the
		// existing effect.
		effects.put(effect.effect(), effect);
		return true;
	}

	public MobEffectInstance m_21124_(MobEffect effect) {
		return effects.get(effect);
	}

	// Sight is blocked by any solid block on the line between the two eyes.
	public boolean m_142582_(Entity other) {
		Vec3 from = m_146892_();
		Vec3 to = other.m_146892_();
		double distance = from.m_82554_(to);
		if (other.m_9236_() != m_9236_() || distance > 128)
			return false;
		for (double step = 0; step < distance; step += 0.25) {
			double part = step / distance;
			BlockPos pos = BlockPos.m_274561_(from.f_82479_ + (to.f_82479_ - from.f_82479_) * part,
					from.f_82480_ + (to.f_82480_ - from.f_82480_) * part, from.f_82481_ + (to.f_82481_ - from.f_82481_) * part);
			if (m_9236_().m_8055_(pos).m_280555_())
				return false;
		}
		return true;
	}

	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	protected SoundEvent m_7975_(DamageSource source) {
		return null;
	}

	protected SoundEvent m_5592_() {
		return null;
	}
}
