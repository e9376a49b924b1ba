/*
 * Spreads fallout over a disk of the given radius. It randomly picks columns, with the chance
 * thinning toward the edge. In each picked column it searches up to 24 blocks above and below the
 * centre height for the highest fallout-soil block with open space above. That block becomes
 * irradiated soil, and its SOIL property records which FalloutSoil it was.
 */
package com.selnenia.mnwe.common.blast;

import com.selnenia.mnwe.common.block.FalloutSoil;
import com.selnenia.mnwe.common.block.IrradiatedSoilBlock;
import com.selnenia.mnwe.registry.ModBlocks;
import com.selnenia.mnwe.registry.ModTags;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class BlastFallout {
  private static final int VERTICAL_SEARCH = 24;
  /**
   * Column chance falls linearly from 1.0 at the centre to 0.15 at the rim.
   */
  private static final double EDGE_THINNING = 0.85;

  private BlastFallout() {
  }

  public static void scatter(ServerLevel level, BlockPos center, int radius) {
    if (radius <= 0) {
      return;
    }
    final double radiusSquared = (double) radius * radius;
    final BlockPos.MutableBlockPos position = new BlockPos.MutableBlockPos();
    for (int x = -radius; x <= radius; x++) {
      for (int z = -radius; z <= radius; z++) {
        final double distanceSquared = (double) x * x + (double) z * z;
        if (distanceSquared > radiusSquared) {
          continue;
        }
        // For radius 10 and a column 5 blocks out, density is 1 - 0.85·0.5 = 0.575.
        final double density = 1.0 - EDGE_THINNING * (Math.sqrt(distanceSquared) / radius);
        if (level.random.nextDouble() > density) {
          continue;
        }
        // The shared mutable position is reused across searches. findSurface returns a fresh
        // BlockPos so its result outlives the next search.
        final BlockPos surface = findSurface(level, position, center.getX() + x, center.getY(), center.getZ() + z);
        if (surface == null) {
          continue;
        }
        final FalloutSoil was = FalloutSoil.of(level.getBlockState(surface));
        if (was != null) {
          level.setBlock(
              surface,
              ModBlocks.IRRADIATED_SOIL.get().defaultBlockState().setValue(IrradiatedSoilBlock.SOIL, was),
              Block.UPDATE_CLIENTS);
        }
      }
    }
  }

  private static BlockPos findSurface(ServerLevel level, BlockPos.MutableBlockPos position, int x, int startY, int z) {
    final int minBuildHeight = level.getMinBuildHeight();
    final int maxBuildHeight = level.getMaxBuildHeight() - 1;
    // Scanning top-down finds the highest qualifying block first within ±24 blocks of startY; rows
    // outside the build height are skipped.
    for (int dy = VERTICAL_SEARCH; dy >= -VERTICAL_SEARCH; dy--) {
      final int y = startY + dy;
      if (y < minBuildHeight || y > maxBuildHeight) {
        continue;
      }
      position.set(x, y, z);
      final BlockState state = level.getBlockState(position);
      // The block needs both the FALLOUT_SOIL tag and a FalloutSoil mapping; either missing skips
      // the block.
      if (!state.is(ModTags.FALLOUT_SOIL) || FalloutSoil.of(state) == null) {
        continue;
      }
      position.set(x, y + 1, z);
      // The space above counts as open when its block has an empty collision shape, such as air,
      // grass or flowers.
      if (level.getBlockState(position).getCollisionShape(level, position).isEmpty()) {
        return new BlockPos(x, y, z);
      }
    }
    return null;
  }
}
