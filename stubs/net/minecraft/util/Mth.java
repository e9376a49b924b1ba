// Stand-in for Minecraft's Mth: small math helpers.
package net.minecraft.util;

public final class Mth {
    /** Uniform int in [min, max]; min when max < min. */
    public static int nextInt(RandomSource random, int min, int max) { return min >= max ? min : random.nextInt(max - min + 1) + min; }

    public static float clamp(float value, float min, float max) { return value < min ? min : Math.min(value, max); }

    public static int floor(double value) { return (int) Math.floor(value); }

    public static double lerp(double delta, double start, double end) { return start + delta * (end - start); }
}
