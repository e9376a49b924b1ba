package com.selnenia.mnwe.common.blast;

import com.selnenia.mnwe.registry.ModBlocks;
import com.selnenia.mnwe.registry.ModTags;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Places napalm fire on exposed floors around the blast, thinning slightly toward the edge.
 */
public final class BlastNapalm {
  private static final int VERTICAL_SEARCH = 8;
  private static final double EDGE_THINNING = 0.35;

  private BlastNapalm() {
  }

  public static void spread(ServerLevel level, BlockPos center, int radius) {
    if (radius <= 0) {
      return;
    }
    final double radiusSquared = (double) radius * radius;
    final BlockState napalm = ModBlocks.NAPALM_FIRE.get().defaultBlockState();
    final BlockPos.MutableBlockPos position = new BlockPos.MutableBlockPos();
    for (int x = -radius; x <= radius; x++) {
      for (int z = -radius; z <= radius; z++) {
        final double distanceSquared = (double) x * x + (double) z * z;
        if (distanceSquared > radiusSquared) {
          continue;
        }
        // Density is 1 at the center and 0.65 at the rim.
        final double density = 1.0 - EDGE_THINNING * (Math.sqrt(distanceSquared) / radius);
        if (level.random.nextDouble() > density) {
          continue;
        }
        final BlockPos surface = findSurface(level, position, center.getX() + x, center.getY(), center.getZ() + z);
        if (surface != null) {
          level.setBlock(surface, napalm, Block.UPDATE_ALL);
        }
      }
    }
  }

  private static BlockPos findSurface(ServerLevel level, BlockPos.MutableBlockPos position, int x, int startY, int z) {
    final int minBuildHeight = level.getMinBuildHeight();
    final int maxBuildHeight = level.getMaxBuildHeight() - 1;
    // Scans top-down within ±8, so the highest open floor wins.
    for (int dy = VERTICAL_SEARCH; dy >= -VERTICAL_SEARCH; dy--) {
      final int y = startY + dy;
      // Uses <=, so y - 1 stays inside the build height.
      if (y <= minBuildHeight || y > maxBuildHeight) {
        continue;
      }
      position.set(x, y, z);
      final BlockState here = level.getBlockState(position);
      // The fire spot must be air with no fluid.
      if (!here.isAir() || !here.getFluidState().isEmpty()) {
        continue;
      }
      position.set(x, y - 1, z);
      final BlockState below = level.getBlockState(position);
      if (below.isAir() || below.is(ModTags.BLAST_IMMUNE) || below.getFluidState().is(FluidTags.WATER)) {
        continue;
      }
      // The floor needs a sturdy top face to hold the fire.
      if (below.isFaceSturdy(level, position, Direction.UP)) {
        return new BlockPos(x, y, z);
      }
    }
    return null;
  }
}
