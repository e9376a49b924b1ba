// Stand-in for Minecraft's MapColor: the colour a block shows on maps.
package net.minecraft.world.level.material;

public enum MapColor {
    FIRE, METAL, COLOR_ORANGE, COLOR_LIGHT_BLUE, COLOR_YELLOW, COLOR_GRAY, COLOR_PURPLE, COLOR_BROWN, COLOR_GREEN, COLOR_RED,
    TERRACOTTA_WHITE, TERRACOTTA_RED, TERRACOTTA_GREEN
}
