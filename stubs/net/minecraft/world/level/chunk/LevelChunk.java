// Stand-in for Minecraft's LevelChunk: the blocks of one 16x16 column, in 16-high sections (null = all air).
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import org.jetbrains.annotations.Nullable;

public class LevelChunk {
    private final Level level;
    private final BlockState[][] sections;

    public LevelChunk(Level level) {
        this.level = level;
        this.sections = new BlockState[(level.getMaxBuildHeight() - level.getMinBuildHeight()) >> 4][];
    }

    public int getSectionsCount() {
        return sections.length;
    }

    // the section's states, indexed (y << 8 | z << 4 | x), or null when it holds only air
    @Nullable
    public BlockState[] getSection(int index) {
        return sections[index];
    }

    public BlockState getBlockState(BlockPos pos) {
        int y = pos.getY() - level.getMinBuildHeight();
        if (y < 0 || y >= sections.length << 4) {
            return Blocks.AIR.defaultBlockState();
        }
        BlockState[] section = sections[y >> 4];
        return section == null ? Blocks.AIR.defaultBlockState() : section[index(pos.getX(), y, pos.getZ())];
    }

    // stores the state and returns the one it replaced; only the level calls this (it does the updates)
    public BlockState setBlockState(BlockPos pos, BlockState state) {
        int y = pos.getY() - level.getMinBuildHeight();
        BlockState[] section = sections[y >> 4];
        if (section == null) {
            if (state.isAir()) {
                return state;
            }
            section = sections[y >> 4] = new BlockState[4096];
            java.util.Arrays.fill(section, Blocks.AIR.defaultBlockState());
        }
        int i = index(pos.getX(), y, pos.getZ());
        BlockState old = section[i];
        section[i] = state;
        return old;
    }

    private static int index(int x, int y, int z) {
        return (y & 15) << 8 | (z & 15) << 4 | (x & 15);
    }
}
