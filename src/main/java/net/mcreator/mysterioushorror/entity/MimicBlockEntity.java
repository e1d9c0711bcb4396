/*
 * An entity that stands in for a block: it keeps one block state as an integer id in synced entity
 * data, so the server's choice reaches clients, where MimicBlockRenderer turns it back into a
 * state to draw. setCopiedBlockState and getCopiedBlockState convert between state and id through
 * Block's id mapping.
 */
package net.mcreator.mysterioushorror.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class MimicBlockEntity extends Entity {
	
	private static final EntityDataAccessor<Integer> BLOCK_STATE_ID =
			SynchedEntityData.m_135353_(MimicBlockEntity.class, EntityDataSerializers.f_135028_);
	
	public MimicBlockEntity(EntityType<? extends MimicBlockEntity> type, Level level) {
		super(type, level);
		this.m_20242_(true);
	}
	
	@Override
	protected void m_8097_() {
		// Until a state is set, the id of a fixed default block state is used.
		this.f_19804_.m_135372_(BLOCK_STATE_ID,
				Block.m_49956_(Blocks.f_50069_.m_49966_()));
	}
	
	public void setCopiedBlockState(BlockState state) {
		this.f_19804_.m_135381_(BLOCK_STATE_ID, Block.m_49956_(state));
	}
	
	public BlockState getCopiedBlockState() {
		return Block.m_49803_(this.f_19804_.m_135370_(BLOCK_STATE_ID));
	}
	
	/**
	 * Save and load do nothing, so the copied state is not kept on disk and a reloaded entity
	 * shows the default block.
	 */
	@Override
	protected void m_7378_(CompoundTag tag) {
	}
	
	@Override
	protected void m_7380_(CompoundTag tag) {
	}
}
