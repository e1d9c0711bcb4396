// Stand-in of Minecraft 1.20.1: lit TNT. It burns its fuse down and goes; explosions are not rebuilt.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class PrimedTnt extends Entity {
	private int fuse = 80;

	/**
	 * The owner is dropped, so it cannot be read back as in the game.
	 */
	public PrimedTnt(Level level, double x, double y, double z, LivingEntity owner) {
		super(EntityType.TNT, level);
		m_6034_(x, y, z);
	}

	public void m_32085_(int fuse) {
		this.fuse = fuse;
	}

	public int m_32100_() {
		return fuse;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (--fuse <= 0)
			m_146870_();
	}

	@Override
	protected void m_8097_() {
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
	}
}
