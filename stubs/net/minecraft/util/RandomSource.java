// Stand-in for Minecraft's RandomSource: a seedable random number source.
package net.minecraft.util;

import java.util.Random;

public final class RandomSource extends Random {
    private RandomSource() {
    }

    private RandomSource(long seed) { super(seed); }

    public static RandomSource create() { return new RandomSource(); }

    public static RandomSource create(long seed) { return new RandomSource(seed); }
}
