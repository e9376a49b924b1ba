/*
 * Carves one spherical shell of a blast crater. For each block whose vertically scaled offset from
 * the centre lies in (minRadius, maxRadius], it removes the block, launches it as a falling block,
 * or applies the profile's block effect. carveShell walks the x/z columns inside maxRadius and
 * scans each column up and down, passing each offset to processPosition. processPosition filters
 * by build height, distance, cone, tags and resistance. Blocks inside 80% of absoluteMaxRadius are
 * always removed unless tagged resistant; beyond that a random roll decides. destroy spends the
 * caller's shared launchBudget counter on launches and otherwise sets the block to air.
 */
package com.selnenia.mnwe.common.blast;

import com.selnenia.mnwe.registry.ModTags;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

public final class BlastCarver {
  /**
   * Upward offsets count as 0.92 of their length, so the crater reaches about 9% higher than the
   * radius. Downward offsets count as 1.2, so it reaches about 17% shallower.
   */
  private static final double Y_SCALE_UP = 0.92;
  private static final double Y_SCALE_DOWN = 1.20;
  /**
   * The outer 20% of absoluteMaxRadius is the ragged edge where removal is random. For example,
   * absoluteMaxRadius 20 gives a noise range of 4 and a solid core out to 16.
   */
  private static final double NOISE_EDGE_FRACTION = 0.20;
  /**
   * Cap on how much explosion resistance lowers the destruction chance. Blocks tagged
   * blast-resistant always take the full cap.
   */
  private static final double MAX_RESISTANCE_PENALTY = 0.50;

  private BlastCarver() {
  }

  /**
   * Only offsets with scaled squared distance strictly above minRadius² and at most maxRadius² are
   * touched. Ranges such as 0–5 then 5–10 therefore cover each block once. An empty or inverted
   * range does nothing, and a null direction counts as DOWN.
   */
  public static void carveShell(ServerLevel level, BlockPos center, double minRadius, double maxRadius,
      double absoluteMaxRadius, BlastProfile profile, Direction direction, int[] launchBudget) {
    if (maxRadius <= 0 || maxRadius <= minRadius) {
      return;
    }
    final double minSquared = Math.max(0, minRadius) * Math.max(0, minRadius);
    final double maxSquared = maxRadius * maxRadius;
    final double noiseRange = absoluteMaxRadius * NOISE_EDGE_FRACTION;
    final double solidCoreLimit = absoluteMaxRadius - noiseRange;
    final boolean coneShape = profile.shape() == BlastShape.CONE;
    final double coneCosine = profile.coneCosine();
    final Direction axis = direction == null ? Direction.DOWN : direction;
    // Columns are limited to a square of half-width ceil(maxRadius) and then cut to the disk by
    // radialSq.
    final int rOuter = (int) Math.ceil(maxRadius);
    final int minBuildHeight = level.getMinBuildHeight();
    // The build limit is exclusive, so the highest usable y is one below it.
    final int maxBuildHeight = level.getMaxBuildHeight() - 1;
    final BlockPos.MutableBlockPos position = new BlockPos.MutableBlockPos();
    LevelChunk chunk = null;
    // A single-entry chunk cache: consecutive z steps usually stay in the same 16-wide chunk, so
    // getChunkNow is called only when the chunk coordinates change.
    int cachedChunkX = Integer.MIN_VALUE;
    int cachedChunkZ = Integer.MIN_VALUE;
    for (int x = -rOuter; x <= rOuter; x++) {
      for (int z = -rOuter; z <= rOuter; z++) {
        final double radialSq = (double) x * x + (double) z * z;
        if (radialSq > maxSquared) {
          continue;
        }
        final int worldX = center.getX() + x;
        final int worldZ = center.getZ() + z;
        // An arithmetic shift floors negative coordinates too. For example, -1 >> 4 is -1, the
        // chunk west of the origin.
        final int chunkX = worldX >> 4;
        final int chunkZ = worldZ >> 4;
        if (chunkX != cachedChunkX || chunkZ != cachedChunkZ) {
          chunk = level.getChunkSource().getChunkNow(chunkX, chunkZ);
          cachedChunkX = chunkX;
          cachedChunkZ = chunkZ;
        }
        // Columns in chunks that are not loaded are skipped
        if (chunk == null) {
          continue;
        }
        // reach is the largest scaled vertical distance still inside maxRadius for this column;
        // hollow is the scaled height of the inner sphere that must be skipped.
        final double reach = Math.sqrt(maxSquared - radialSq);
        final double hollow = minSquared > radialSq ? Math.sqrt(minSquared - radialSq) : 0.0;
        // Dividing by the scale turns scaled heights back into block counts, with a slack of one
        // block each way that processPosition's exact test trims. For maxRadius 10 at x=z=0, the
        // scan goes up to ceil(10/0.92)+1 = 12 and down to ceil(10/1.2)+1 = 10.
        final int upStart = Math.max(0, (int) Math.floor(hollow / Y_SCALE_UP) - 1);
        final int upEnd = (int) Math.ceil(reach / Y_SCALE_UP) + 1;
        for (int y = upStart; y <= upEnd; y++) {
          processPosition(level, chunk, position, center, x, y, z, minBuildHeight, maxBuildHeight, minSquared,
              maxSquared, solidCoreLimit, noiseRange, profile, coneShape, coneCosine, axis, launchBudget,
              absoluteMaxRadius);
        }
        // The downward scan starts at 1 because y=0 is already handled by the upward scan, which
        // starts at 0 or above.
        final int downStart = Math.max(1, (int) Math.floor(hollow / Y_SCALE_DOWN) - 1);
        final int downEnd = (int) Math.ceil(reach / Y_SCALE_DOWN) + 1;
        for (int y = downStart; y <= downEnd; y++) {
          processPosition(level, chunk, position, center, x, -y, z, minBuildHeight, maxBuildHeight, minSquared,
              maxSquared, solidCoreLimit, noiseRange, profile, coneShape, coneCosine, axis, launchBudget,
              absoluteMaxRadius);
        }
      }
    }
  }

  /**
   * Handles a single offset (x, y, z) from the centre, with y not scaled. All shared values are
   * passed in precomputed so the hot loop repeats no work.
   */
  private static void processPosition(ServerLevel level, LevelChunk chunk, BlockPos.MutableBlockPos position,
      BlockPos center, int x, int y, int z, int minBuildHeight, int maxBuildHeight, double minSquared,
      double maxSquared, double solidCoreLimit, double noiseRange, BlastProfile profile, boolean coneShape,
      double coneCosine, Direction direction, int[] launchBudget, double absoluteMaxRadius) {
    final int worldY = center.getY() + y;
    if (worldY < minBuildHeight || worldY > maxBuildHeight) {
      return;
    }
    // Vertical offsets are scaled so the crater reaches higher upward and shallower downward
    final double dy = y < 0 ? y * Y_SCALE_DOWN : y * Y_SCALE_UP;
    final double distanceSquared = (double) x * x + dy * dy + (double) z * z;
    // This exact test against the scaled distance decides shell membership; the loop bounds are
    // only an outer box around it.
    if (distanceSquared <= minSquared || distanceSquared > maxSquared) {
      return;
    }
    // The cone test uses the unscaled offset, so the cone is a true angular cone around the axis.
    if (coneShape && !withinCone(x, y, z, coneCosine, direction)) {
      return;
    }
    position.set(center.getX() + x, worldY, center.getZ() + z);
    final BlockState state = chunk.getBlockState(position);
    // A negative destroy speed marks unbreakable blocks; those and air are left alone.
    if (state.isAir() || state.getDestroySpeed(level, position) < 0.0F) {
      return;
    }
    if (state.is(ModTags.BLAST_IMMUNE)) {
      return;
    }
    final boolean resistant = state.is(ModTags.BLAST_RESISTANT);
    final double distance = Math.sqrt(distanceSquared);
    // The resistance is queried with a null explosion. Anything above the profile's
    // maxBlockResistance survives untouched and gets no effect.
    final float resistance = state.getExplosionResistance(level, position, null);
    if (resistance > profile.maxBlockResistance()) {
      return;
    }
    // For untagged blocks the penalty is resistance/100. For example, resistance 6 gives 0.06, and
    // 50 or more hits the 0.5 cap.
    final double resistancePenalty =
        resistant ? MAX_RESISTANCE_PENALTY : Math.min(resistance / 100.0, MAX_RESISTANCE_PENALTY);
    // Inside the solid core every non-resistant block is destroyed without a roll.
    if (distance <= solidCoreLimit && !resistant) {
      destroy(level, position, state, x, y, z, distance, absoluteMaxRadius, profile, launchBudget);
      return;
    }
    // The chance falls linearly from 0.8 at the core edge to -0.2 at absoluteMaxRadius. With core
    // 16 and noise range 4, distance 18 gives 0.8 - 2/4 = 0.3.
    double baseChance = 0.8 - ((distance - solidCoreLimit) / noiseRange);
    // Resistant blocks inside the core get values above 1, which are capped. At distance 10 the
    // chance is 1.0 - 0.5 = 0.5.
    if (baseChance > 1.0) {
      baseChance = 1.0;
    }
    final double destructionChance = baseChance - resistancePenalty;
    if (level.random.nextDouble() < destructionChance) {
      destroy(level, position, state, x, y, z, distance, absoluteMaxRadius, profile, launchBudget);
    } else if (!resistant) {
      // Surviving non-resistant blocks get the effect, with baseChance as the intensity, so blocks
      // deeper in the blast get stronger effects.
      applyEffect(level, position.immutable(), state, baseChance, profile.blockEffect());
    }
  }

  /**
   * A block is launched only if launching is enabled, a budget array is given and its first slot
   * is positive. Each successful launch decrements that shared slot. Otherwise the block becomes
   * air, with clients notified but no neighbour updates.
   */
  private static void destroy(ServerLevel level, BlockPos.MutableBlockPos position, BlockState state, int x,
      int y, int z, double distance, double absoluteMaxRadius, BlastProfile profile, int[] launchBudget) {
    final BlockPos immutable = position.immutable();
    if (profile.launchBlocks() && launchBudget != null && launchBudget[0] > 0
        && launch(level, immutable, state, x, z, distance, absoluteMaxRadius)) {
      launchBudget[0]--;
      // FallingBlockEntity.fall already replaces the block, so no setBlock is needed here.
      return;
    }
    level.setBlock(immutable, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
  }

  /**
   * Returns false without side effects when the block can't fly: it has a block entity, holds a
   * fluid, or is covered by a non-air block. Only exposed top blocks are launched.
   */
  private static boolean launch(ServerLevel level, BlockPos position, BlockState state, int x, int z,
      double distance, double absoluteMaxRadius) {
    if (state.hasBlockEntity() || !state.getFluidState().isEmpty()) {
      return false;
    }
    if (!level.getBlockState(position.above()).isAir()) {
      return false;
    }
    // Closer blocks fly faster, with a floor of 0.15. With absoluteMaxRadius 20 and distance 5,
    // falloff is 0.75, giving outward speed 0.4875 and upward speed 0.35 + 0.375 = 0.725.
    final double falloff = Math.max(0.15, 1.0 - distance / absoluteMaxRadius);
    // A floor of 1 avoids dividing by zero in the centre column, where x and z are 0 and the push
    // is purely vertical plus jitter.
    final double horizontal = Math.max(1.0, Math.sqrt((double) x * x + (double) z * z));
    final double outward = 0.65 * falloff;
    final FallingBlockEntity block = FallingBlockEntity.fall(level, position, state);
    block.setDeltaMovement(
        (x / horizontal) * outward + level.random.nextGaussian() * 0.05,
        0.35 + 0.5 * falloff,
        (z / horizontal) * outward + level.random.nextGaussian() * 0.05);
    // Launched blocks hurt entities they land on: 2 damage per block fallen, at most 40.
    block.setHurtsEntities(2.0F, 40);
    return true;
  }

  /**
   * Tests whether the offset lies within the cone whose half-angle cosine is coneCosine around the
   * direction axis.
   */
  private static boolean withinCone(int x, int y, int z, double coneCosine, Direction direction) {
    final double lengthSquared = (double) x * x + (double) y * y + (double) z * z;
    // Only the origin itself has length below 1, and it always counts as inside.
    if (lengthSquared < 1.0) {
      return true;
    }
    final double dot = x * direction.getStepX() + y * direction.getStepY() + z * direction.getStepZ();
    // Offsets at or behind the plane perpendicular to the axis are excluded. This also keeps the
    // squared comparison below from accepting the mirrored cone.
    if (dot <= 0.0) {
      return false;
    }
    // With dot positive, dot² ≥ cos²·len² is the same as dot/len ≥ cos, without a square root.
    return dot * dot >= coneCosine * coneCosine * lengthSquared;
  }

  /**
   * NONE does nothing and FREEZE takes the cryogenic path. Every other value, including VANILLA,
   * VAPORIZE and IGNITE, takes the thermal path.
   */
  private static void applyEffect(ServerLevel level, BlockPos position, BlockState originalState, double intensity,
      BlastBlockEffect effect) {
    if (effect == BlastBlockEffect.NONE) {
      return;
    }
    if (effect == BlastBlockEffect.FREEZE) {
      applyCryogenicEffects(level, position, originalState, intensity);
      return;
    }
    applyThermalEffects(level, position, originalState, intensity);
  }

  private static void applyThermalEffects(ServerLevel level, BlockPos position, BlockState originalState, double heatIntensity) {
    // Checks run in order, so any fluid-holding block above 0.3 intensity is cleared first, even
    // when intensity also exceeds 0.6.
    if (heatIntensity > 0.3 && (!originalState.getFluidState().isEmpty() || originalState.is(Blocks.WATER))) {
      level.setBlock(position, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
    } else if (heatIntensity > 0.6) {
      // Only full solid-render blocks vitrify. Above 0.6, other blocks are left unchanged rather
      // than set on fire.
      if (originalState.isSolidRender(level, position)) {
        // Nine in ten vitrified blocks become obsidian, the rest magma.
        double obsidianChance = 0.90;
        BlockState newState =
            (level.random.nextDouble() < obsidianChance)
                ? Blocks.OBSIDIAN.defaultBlockState()
                : Blocks.MAGMA_BLOCK.defaultBlockState();
        level.setBlock(position, newState, Block.UPDATE_CLIENTS);
      }
    } else if (heatIntensity > 0.3 && originalState.isFlammable(level, position, Direction.UP)) {
      // Reached only for intensity in (0.3, 0.6], or above 0.6 when the block isn't solid-render.
      level.setBlock(position, Blocks.FIRE.defaultBlockState(), Block.UPDATE_CLIENTS);
    }
  }

  /**
   * Only lava, water and fire change: to obsidian, ice and air. Every other block is left as it
   * is.
   */
  private static void applyCryogenicEffects(ServerLevel level, BlockPos position, BlockState originalState, double intensity) {
    if (originalState.is(Blocks.LAVA)) {
      level.setBlock(position, Blocks.OBSIDIAN.defaultBlockState(), Block.UPDATE_CLIENTS);
    } else if (originalState.is(Blocks.WATER)) {
      level.setBlock(position, Blocks.ICE.defaultBlockState(), Block.UPDATE_CLIENTS);
    } else if (originalState.is(Blocks.FIRE)) {
      level.setBlock(position, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
    }
  }
}
