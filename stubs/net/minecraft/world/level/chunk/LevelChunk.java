// Stand-in for Minecraft's LevelChunk: the blocks of one 16x16 column, in 16-high sections (null = all air).
package net.minecraft.world.level.chunk;

import java.util.Arrays;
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
        sections = new BlockState[(level.getMaxBuildHeight() - level.getMinBuildHeight()) >> 4][];
    }

    public int getSectionsCount() { return sections.length; }

    @Nullable
    public BlockState[] getSection(int index) { return sections[index]; }

    /**
     * A Y outside the build range throws here. Minecraft returns air.
     */
    public BlockState getBlockState(BlockPos pos) {
        BlockState[] section = sections[(pos.getY() - level.getMinBuildHeight()) >> 4];
        return section == null ? Blocks.AIR.defaultBlockState() : section[index(pos)];
    }

    /**
     * This stub returns the old state even when it is unchanged. Minecraft returns null in that
     * case.
     */
    public BlockState setBlockState(BlockPos pos, BlockState state) {
        int sectionIndex = (pos.getY() - level.getMinBuildHeight()) >> 4;
        if (sections[sectionIndex] == null) {
            if (state.isAir()) {
                return state;
            }
            sections[sectionIndex] = new BlockState[4096];
            Arrays.fill(sections[sectionIndex], Blocks.AIR.defaultBlockState());
        }
        BlockState old = sections[sectionIndex][index(pos)];
        sections[sectionIndex][index(pos)] = state;
        return old;
    }

    private static int index(BlockPos pos) { return (pos.getY() & 15) << 8 | (pos.getZ() & 15) << 4 | (pos.getX() & 15); }
}
