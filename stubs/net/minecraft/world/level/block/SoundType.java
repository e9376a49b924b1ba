// Stand-in for Minecraft's SoundType: the sound set of a block (only its volume and pitch are kept).
package net.minecraft.world.level.block;

public record SoundType(float volume, float pitch) {
    public static final SoundType STONE = new SoundType(1.0F, 1.0F);
    public static final SoundType GRAVEL = new SoundType(1.0F, 1.0F);
    public static final SoundType METAL = new SoundType(1.0F, 1.5F);
    public static final SoundType WOOL = new SoundType(1.0F, 1.0F);
}
