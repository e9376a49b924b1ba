/*
 * Chills every non-air, non-immune block inside a sphere of the given radius around the centre,
 * using full block updates. chill maps each state to its frozen form or null for no change. Water
 * becomes frosted ice with a randomised thaw tick scheduled. Lava sources become obsidian and
 * flowing lava becomes cobblestone. Fire and BushBlock plants are removed, and lit campfires are
 * put out.
 */
package com.selnenia.mnwe.common.blast;

import com.selnenia.mnwe.config.ModConfigs;
import com.selnenia.mnwe.registry.ModTags;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public final class BlastCryo {
  private BlastCryo() {
  }

  public static void freeze(ServerLevel level, BlockPos center, int radius) {
    if (radius <= 0) {
      return;
    }
    final double radiusSquared = (double) radius * radius;
    final int minBuildHeight = level.getMinBuildHeight();
    final int maxBuildHeight = level.getMaxBuildHeight() - 1;
    final BlockPos.MutableBlockPos position = new BlockPos.MutableBlockPos();
    for (int x = -radius; x <= radius; x++) {
      for (int z = -radius; z <= radius; z++) {
        for (int y = -radius; y <= radius; y++) {
          // Offsets outside the sphere are skipped before any block lookup. A radius-5 call still
          // visits 11³ offsets but reads only those within distance 5.
          if ((double) x * x + (double) y * y + (double) z * z > radiusSquared) {
            continue;
          }
          final int worldY = center.getY() + y;
          if (worldY < minBuildHeight || worldY > maxBuildHeight) {
            continue;
          }
          position.set(center.getX() + x, worldY, center.getZ() + z);
          final BlockState state = level.getBlockState(position);
          if (state.isAir() || state.is(ModTags.BLAST_IMMUNE)) {
            continue;
          }
          final BlockState frozen = chill(state);
          if (frozen != null) {
            final BlockPos immutable = position.immutable();
            // UPDATE_ALL also updates neighbours, so nearby fluids react to the new blocks.
            level.setBlock(immutable, frozen, Block.UPDATE_ALL);
            if (frozen.is(Blocks.FROSTED_ICE)) {
              scheduleThaw(level, immutable);
            }
          }
        }
      }
    }
  }

  private static void scheduleThaw(ServerLevel level, BlockPos pos) {
    // The delay is random between the configured ticks and twice that, with a floor of 1. For
    // example, a setting of 100 gives 100–200 ticks before frosted ice's own tick handling starts
    // to age it.
    final int base = Math.max(1, ModConfigs.CRYO_ICE_THAW_TICKS);
    level.scheduleTick(pos, Blocks.FROSTED_ICE, Mth.nextInt(level.random, base, base * 2));
  }

  private static BlockState chill(BlockState state) {
    final Block block = state.getBlock();
    // The identity check matches source and flowing water blocks but not waterlogged blocks, whose
    // block is something else.
    if (block == Blocks.WATER) {
      return Blocks.FROSTED_ICE.defaultBlockState();
    }
    if (block == Blocks.LAVA) {
      // Lava LEVEL 0 is a source block; any other level is flowing lava.
      final boolean source = state.getValue(BlockStateProperties.LEVEL) == 0;
      if (source) {
        return Blocks.OBSIDIAN.defaultBlockState();
      }
      return Blocks.COBBLESTONE.defaultBlockState();
    }
    if (block instanceof BaseFireBlock) {
      return Blocks.AIR.defaultBlockState();
    }
    if (block instanceof CampfireBlock && state.getValue(BlockStateProperties.LIT)) {
      return state.setValue(BlockStateProperties.LIT, false);
    }
    if (block instanceof BushBlock) {
      return Blocks.AIR.defaultBlockState();
    }
    return null;
  }
}
