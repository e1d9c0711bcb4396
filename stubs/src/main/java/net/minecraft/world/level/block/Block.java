// Stand-in of Minecraft 1.20.1: a block with one state; solid blocks stop movement and sight, and
// replaceable ones may be built into. State ids are the order in which blocks are made.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
	private static final List<BlockState> STATES = new ArrayList<>();
	public final boolean solid;
	public final boolean replaceable;
	public final SoundType soundType;
	private final String name;
	private final BlockState defaultState = new BlockState(this);

	public Block(String name, boolean solid, boolean replaceable) {
		this.name = name;
		this.solid = solid;
		this.replaceable = replaceable;
		this.soundType = new SoundType(name);
		STATES.add(defaultState);
	}

	public BlockState m_49966_() {
		return defaultState;
	}

	public static int m_49956_(BlockState state) {
		return Math.max(0, STATES.indexOf(state));
	}

	public static BlockState m_49803_(int id) {
		return STATES.get(id >= 0 && id < STATES.size() ? id : 0);
	}

	@Override
	public String toString() {
		return name;
	}
}
