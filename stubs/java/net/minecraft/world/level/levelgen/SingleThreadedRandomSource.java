// Stand-in for Minecraft's SingleThreadedRandomSource.
package net.minecraft.world.level.levelgen;

import java.util.Random;

/**
 * Minecraft's version is no java.util.Random.
 */
public class SingleThreadedRandomSource extends Random {
	public SingleThreadedRandomSource(long seed) {
		super(seed);
	}
}
