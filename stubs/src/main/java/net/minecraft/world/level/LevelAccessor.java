// Stand-in of Minecraft 1.20.1: what block events hand over as their world.
package net.minecraft.world.level;

public interface LevelAccessor {
}
