// Stand-in for Minecraft's VoxelShape: a block's collision shape, here one box inside the unit cube (or nothing).
package net.minecraft.world.phys.shapes;

import net.minecraft.core.Direction;

public record VoxelShape(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    /**
     * Only the X extent is checked, so a box flat in Y or Z is not empty here; the game treats any
     * zero-volume shape as empty.
     */
    public boolean isEmpty() { return maxX <= minX; }

    public boolean isFullBlock() { return coversFace(Direction.DOWN) && maxY == 1; }

    public boolean coversFace(Direction face) {
        boolean x = minX == 0 && maxX == 1, y = minY == 0 && maxY == 1, z = minZ == 0 && maxZ == 1;
        return switch (face) {
            case DOWN -> minY == 0 && x && z;
            case UP -> maxY == 1 && x && z;
            case NORTH -> minZ == 0 && x && y;
            case SOUTH -> maxZ == 1 && x && y;
            case WEST -> minX == 0 && y && z;
            case EAST -> maxX == 1 && y && z;
        };
    }

    public boolean hitBy(double ax, double ay, double az, double bx, double by, double bz) {
        double[] t = {0.0, 1.0};
        return !isEmpty() && clip(ax, bx, minX, maxX, t) && clip(ay, by, minY, maxY, t) && clip(az, bz, minZ, maxZ, t);
    }

    private static boolean clip(double a, double b, double min, double max, double[] t) {
        double d = b - a;
        if (Math.abs(d) < 1.0E-9) {
            return a >= min && a <= max;
        }
        double t1 = (min - a) / d, t2 = (max - a) / d;
        t[0] = Math.max(t[0], Math.min(t1, t2));
        t[1] = Math.min(t[1], Math.max(t1, t2));
        return t[0] <= t[1];
    }
}
