package com.selnenia.mnwe.util;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class ExplosionMath {
    /**
     * Calculates and carves out a single ring/shell of terrain for a growing crater.
     * This should be called sequentially with a growing radius.
     *
     * @param level The world.
     * @param center The center position of the impact.
     * @param currentRadius The current outer boundary of the shell being carved.
     * @param stepSize The thickness of the shell.
     * @param absoluteMaxRadius The total planned max radius (used to anchor the organic noise).
     */
    public static void carveOrganicCraterShell(Level level, BlockPos center, double currentRadius, double stepSize, double absoluteMaxRadius) {
        // Define the boundaries for this specific shell
        double innerRadius = Math.max(0.0, currentRadius - stepSize);
        // Squared bounds let the shell test skip a square root. The shell is (inner, outer], so
        // calls whose radius grows by exactly stepSize visit each distance once.
        double innerSq = innerRadius * innerRadius;
        double outerSq = currentRadius * currentRadius;

        // Get the bounds for our nested loop
        int rOuter = (int) Math.ceil(currentRadius);
        // The Y-axis is compressed upwards, so the shell reaches r / 0.92 above the center
        int rUp = (int) Math.ceil(currentRadius / 0.92);

        // Define the "Thermal Glass" zone relative to the absolute max size
        double noiseEdgeThickness = absoluteMaxRadius * 0.20;
        // Example: a max radius of 50 gives a 10-block noisy edge and a guaranteed core out to 40.
        double absoluteInnerSolid = absoluteMaxRadius - noiseEdgeThickness;

        for (int x = -rOuter; x <= rOuter; x++) {
            // Below the center yMod grows by 1.2 per block, so the shell only reaches r / 1.2
            // downward, and -rOuter is a loose bound.
            for (int y = -rOuter; y <= rUp; y++) {
                for (int z = -rOuter; z <= rOuter; z++) {

                    // --- FLAT-FLOOR LOGIC ---
                    // Compress the Y-axis to prevent deep holes and keep terrain realistic
                    double yMod = (y < 0) ? y * 1.2 : y * 0.92;

                    double distSq = (x * x) + (yMod * yMod) + (z * z);

                    // If the block falls outside our specific radius shell, skip it
                    if (distSq <= innerSq || distSq > outerSq) continue;

                    BlockPos targetPos = center.offset(x, y, z);
                    BlockState state = level.getBlockState(targetPos);

                    // Skip air and never touch unbreakable blocks (Bedrock, Barriers)
                    if (state.isAir() || state.getDestroySpeed(level, targetPos) < 0.0F) continue;

                    // The square root is taken only after the cheap shell, air and unbreakable
                    // filters.
                    double distance = Math.sqrt(distSq);

                    // Calculate how sturdy this block is
                    float resistance = state.getExplosionResistance(level, targetPos, null);
                    // The penalty is capped at 0.5; for example, a resistance of 6 gives 0.06.
                    double resistancePenalty = Math.min(resistance / 100.0, 0.5);

                    // --- THE CARVING LOGIC ---

                    if (distance <= absoluteInnerSolid) {
                        // Zone 1: Guaranteed Destruction (The deep core of the crater)
                        level.setBlock(targetPos, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);

                    } else {
                        // Zone 2: The "Outer Edge" (Terrain Noise + Material Resistance)
                        // As distance increases past the core, destruction chance drops towards 0
                        double baseChance = 0.80 - ((distance - absoluteInnerSolid) / noiseEdgeThickness);
                        // Example with a max of 50: distance 45 gives a base of 0.30, and from
                        // distance 48 on the base is zero or less, so nothing is removed there.
                        double destructionChance = baseChance - resistancePenalty;

                        // nextDouble is in [0, 1), so a chance of zero or less never destroys a
                        // block.
                        if (level.random.nextDouble() < destructionChance) {
                            level.setBlock(targetPos, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
                        } else {
                            // Leftover block: Trigger physical thermal effects!
                            applyThermalEffects(level, targetPos, state, baseChance);
                        }
                    }
                }
            }
        }
    }

    /**
     * Native Minecraft chemistry and physics applied to surviving terrain blocks.
     */
    private static void applyThermalEffects(Level level, BlockPos pos, BlockState originalState, double heatIntensity) {
        // PHYSICS: Steam Flash. Removes fluids and fluid-logged blocks.
        if (heatIntensity > 0.30) {
            // The fluid check returns first, so a fluid block is never melted or set on fire.
            if (!originalState.getFluidState().isEmpty() || originalState.is(Blocks.WATER)) {
                level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
                return;
            }
        }

        // CHEMISTRY: Melting solid blocks.
        if (heatIntensity > 0.60) {
            // Heat is baseChance without the resistance penalty, so it exceeds 0.60 only within
            // 0.2 of the edge width past the core, e.g. 2 blocks for a max of 50.
            if (originalState.isSolidRender(level, pos)) {
                // 90% Obsidian (Glassed), 10% Magma (Molten Rock)
                double obsidianChance = 0.90;
                BlockState meltedState = (level.random.nextDouble() < obsidianChance)
                        ? Blocks.OBSIDIAN.defaultBlockState()
                        : Blocks.MAGMA_BLOCK.defaultBlockState();

                level.setBlock(pos, meltedState, Block.UPDATE_CLIENTS);
            }
        }
        // FIRE LAYER: Igniting the edges of the blast zone.
        else if (heatIntensity > 0.30) {
            if (originalState.isFlammable(level, pos, Direction.UP)) {
                level.setBlock(pos, Blocks.FIRE.defaultBlockState(), Block.UPDATE_CLIENTS);
            }
        }
    }
}
