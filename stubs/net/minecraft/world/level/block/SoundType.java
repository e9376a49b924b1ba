// Stand-in for Minecraft's SoundType: the sound set of a block.
package net.minecraft.world.level.block;

public enum SoundType {
    GRAVEL, METAL, WOOL
}
