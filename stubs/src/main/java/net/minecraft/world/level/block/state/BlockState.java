// Stand-in of Minecraft 1.20.1: a block state (one per block here).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;

public class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public boolean m_60713_(Block other) {
		return block == other;
	}

	public boolean m_204336_(TagKey<Block> tag) {
		return tag.values().contains(block);
	}

	public boolean m_247087_() {
		return block.replaceable;
	}

	public boolean m_280555_() {
		return block.solid;
	}

	public SoundType m_60827_() {
		return block.soundType;
	}

	/**
	 * The level, position and entity are ignored here, unlike Forge, which asks the block and so
	 * lets the sound vary by place or entity.
	 */
	public SoundType getSoundType(LevelAccessor level, BlockPos pos, Entity entity) {
		return m_60827_();
	}

	@Override
	public String toString() {
		return block.toString();
	}
}
