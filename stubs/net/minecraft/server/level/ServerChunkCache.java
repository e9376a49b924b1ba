// Stand-in for Minecraft's ServerChunkCache: looks up a server level's chunks without loading them.
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.LevelChunk;
import org.jetbrains.annotations.Nullable;

public class ServerChunkCache {
    private final ServerLevel level;

    ServerChunkCache(ServerLevel level) {
        this.level = level;
    }

    @Nullable
    public LevelChunk getChunkNow(int x, int z) { return level.getLoadedChunk(x, z); }
}
