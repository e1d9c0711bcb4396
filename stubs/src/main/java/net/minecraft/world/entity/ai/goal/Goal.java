// Stand-in of Minecraft 1.20.1: an AI goal. AI is not rebuilt; goals are only held.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
}
