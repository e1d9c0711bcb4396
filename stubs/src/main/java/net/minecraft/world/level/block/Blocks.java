// Stand-in of Minecraft 1.20.1: the vanilla blocks the mod names, and a door for its door tag.
package net.minecraft.world.level.block;

/**
 * Blocks carry only solid and replaceable flags, with no hardness, shapes or light emission, so
 * torches here give off no light.
 */
public class Blocks {
	public static final Block f_50016_ = new Block("air", false, true);
	public static final Block f_50069_ = new Block("stone", true, false);
	public static final Block f_50752_ = new Block("bedrock", true, false);
	public static final Block f_50089_ = new Block("diamond_ore", true, false);
	public static final Block f_152474_ = new Block("deepslate_diamond_ore", true, false);
	public static final Block f_50081_ = new Block("torch", false, false);
	public static final Block f_50082_ = new Block("wall_torch", false, false);
	public static final Block f_50139_ = new Block("soul_torch", false, false);
	public static final Block f_50140_ = new Block("soul_wall_torch", false, false);
	public static final Block f_50174_ = new Block("redstone_torch", false, false);
	public static final Block f_50123_ = new Block("redstone_wall_torch", false, false);
	public static final Block OAK_DOOR = new Block("oak_door", false, false);
}
