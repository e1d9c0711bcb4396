// Stand-in of Minecraft 1.20.1: the damage sources an entity deals.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;

public class DamageSources {
	public DamageSource m_269333_(LivingEntity attacker) {
		return new DamageSource(attacker);
	}
}
