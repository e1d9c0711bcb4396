// Stand-in of Minecraft 1.20.1: the block tags the mod reads.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockTags {
	public static final TagKey<Block> f_13103_ = new TagKey<>(Set.of(Blocks.OAK_DOOR));
}
