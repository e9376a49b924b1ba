/*
 * Five block-effect modes, with no data or behavior of their own.
 */
package com.selnenia.mnwe.common.blast;

import it.unimi.dsi.fastutil.longs.Long2IntOpenHashMap;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;

public final class BlastChunkLoader {
  private static final Map<ResourceKey<Level>, Long2IntOpenHashMap> HOLDERS = new HashMap<>();

  private BlastChunkLoader() {
  }

  public static synchronized void acquire(ServerLevel level, long chunkLong) {
    final Long2IntOpenHashMap map = HOLDERS.computeIfAbsent(level.dimension(), key -> new Long2IntOpenHashMap());
    // addTo returns the old count, which is 0 for a new key, so only the first acquire forces the
    // chunk.
    final int previous = map.addTo(chunkLong, 1);
    if (previous == 0) {
      level.setChunkForced(ChunkPos.getX(chunkLong), ChunkPos.getZ(chunkLong), true);
    }
  }

  public static synchronized void release(ServerLevel level, long chunkLong) {
    final Long2IntOpenHashMap map = HOLDERS.get(level.dimension());
    if (map == null) {
      return;
    }
    final int previous = map.get(chunkLong);
    // A release with no matching acquire leaves everything unchanged.
    if (previous <= 0) {
      return;
    }
    if (previous > 1) {
      map.put(chunkLong, previous - 1);
      return;
    }
    map.remove(chunkLong);
    level.setChunkForced(ChunkPos.getX(chunkLong), ChunkPos.getZ(chunkLong), false);
    if (map.isEmpty()) {
      HOLDERS.remove(level.dimension());
    }
  }

  /**
   * Not synchronized, and it ignores the holder counts; it only asks the chunk source whether the
   * chunk is present right now.
   */
  public static boolean isLoaded(ServerLevel level, long chunkLong) {
    return level.getChunkSource().getChunkNow(ChunkPos.getX(chunkLong), ChunkPos.getZ(chunkLong)) != null;
  }
}
