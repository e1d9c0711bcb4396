// Stand-in of Minecraft 1.20.1: a random source; setSeed makes its draws repeatable.
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {
	public int m_188503_(int bound) {
		return nextInt(bound);
	}

	public int m_216339_(int origin, int bound) {
		return origin + nextInt(bound - origin);
	}

	public boolean m_188499_() {
		return nextBoolean();
	}

	public double m_188500_() {
		return nextDouble();
	}

	public float m_188501_() {
		return nextFloat();
	}
}
