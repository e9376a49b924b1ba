package com.selnenia.mnwe.common.blast;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

/** Server-side particle cues for an explosion. */
public final class BlastVisuals {
    /** Players within this squared distance of the epicentre see the flash/mushroom. */
    private static final double VIEW_DISTANCE_SQ = 512.0 * 512.0;

    private BlastVisuals() {
    }

    /**
     * Flash and sonic boom at detonation. Players near the blast are blinded briefly;
     * players within view distance receive the forced flash and sonic boom particles.
     */
    public static void spawnInitialFlash(ServerLevel level, BlockPos center, int radius) {
        double x = center.getX() + 0.5;
        double y = center.getY();
        double z = center.getZ() + 0.5;
        // Blind anyone within 5x the blast radius.
        AABB flashBox = new AABB(center).inflate(radius * 5);
        for (Player player : level.getEntitiesOfClass(Player.class, flashBox)) {
            player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 40, 0, false, false));
        }
        for (ServerPlayer player : level.players()) {
            if (player.distanceToSqr(x, y, z) < VIEW_DISTANCE_SQ) {
                level.sendParticles(player, ParticleTypes.FLASH, true, x, y, z, 20,
                        5.0, 5.0, 5.0, 1.0);
                level.sendParticles(player, ParticleTypes.SONIC_BOOM, true, x, y + 1.0, z,
                        1, 0.0, 0.0, 0.0, 0.0);
            }
        }
    }

    /** Debris burst: crit sparks flung in random directions, plus smoke and explosion puffs. */
    public static void spawnFragments(ServerLevel level, BlockPos center, double radius, int count) {
        double x = center.getX() + 0.5;
        double y = center.getY() + 0.5;
        double z = center.getZ() + 0.5;
        // Random direction on a sphere, biased upward.
        for (int i = 0; i < count; i++) {
            double theta = level.random.nextDouble() * Math.PI * 2.0;
            double phi = Math.acos(1.0 - 2.0 * level.random.nextDouble());
            double vx = Math.sin(phi) * Math.cos(theta);
            double vy = Math.cos(phi) * 0.65 + 0.15;
            double vz = Math.sin(phi) * Math.sin(theta);
            double speed = 1.4 + level.random.nextDouble() * 1.2;
            level.sendParticles(ParticleTypes.CRIT, x + vx * 0.6, y + vy * 0.6, z + vz * 0.6,
                    0, vx, vy, vz, speed);
        }
        // Dust scales with the fragment count.
        int puffs = Math.max(8, count / 6);
        level.sendParticles(ParticleTypes.SMOKE, x, y, z, puffs, 0.8, 0.8, 0.8, 0.08);
        level.sendParticles(ParticleTypes.EXPLOSION, x, y, z, Math.max(3, puffs / 3),
                radius * 0.15, radius * 0.15, radius * 0.15, 0.0);
    }

    /**
     * Renders a mushroom cloud with a rising stem and a swirling toroidal cap.
     *
     * @param level         server level
     * @param center        detonation center
     * @param maxRadius     final max radius of the blast
     * @param currentRadius current expansion radius of the blast
     */
    public static void growMushroomCloud(ServerLevel level, BlockPos center, double maxRadius, double currentRadius) {
        double x = center.getX() + 0.5;
        double y = center.getY();
        double z = center.getZ() + 0.5;

        // The stem reaches full height by half progress; the cap flares over the second half
        double stemHeight = Math.min(maxRadius * 1.2, 80.0);
        double maxCapRadius = maxRadius * 1.5;

        double progress = currentRadius / maxRadius;
        double stemProgress = Math.min(1.0, progress * 2.0);
        double capProgress = Math.max(0.0, (progress - 0.5) * 2.0);

        double currentStemY = y + stemHeight * stemProgress;
        double capY = y + stemHeight;

        // Distribute toroidal plot points to players
        for (ServerPlayer player : level.players()) {
            if (player.distanceToSqr(x, y, z) >= VIEW_DISTANCE_SQ) {
                continue;
            }

            if (stemProgress < 1.0) {
                // Compressed, dense, solid vertical columnar stem
                level.sendParticles(player, ParticleTypes.CAMPFIRE_SIGNAL_SMOKE, true,
                        x, currentStemY, z, 150, maxRadius * 0.1, 1.0, maxRadius * 0.1, 0.02);
            } else {
                level.sendParticles(player, ParticleTypes.CAMPFIRE_SIGNAL_SMOKE, true,
                        x, y + stemHeight * 0.5, z, 100, maxRadius * 0.15, stemHeight * 0.5, maxRadius * 0.15, 0.02);
            }

            if (capProgress > 0.0) {
                double currentCapRadius = maxCapRadius * capProgress;
                double tubeCenterRadius = currentCapRadius * 0.65; // horizontal distance from ring center (ring axis radius)
                double tubeRadius = currentCapRadius * 0.35;       // tube cross-section radius (vertical thickness)

                // Place baseline background smoke tube volume (600 particles)
                level.sendParticles(player, ParticleTypes.LARGE_SMOKE, true, x, capY, z, 600,
                        tubeCenterRadius, tubeRadius, tubeCenterRadius, 0.0);

                // Place plot points to simulate a vortical swirling torus (donut)
                // 90 * 8 points per player, each sending two or three particles
                int thetaSteps = 90;
                int phiDensity = 8;
                double vortexSpeed = 0.16;

                for (int t = 0; t < thetaSteps; t++) {
                    double theta = ((double) t / thetaSteps) * 2.0 * Math.PI;

                    for (int p = 0; p < phiDensity; p++) {
                        double phi = level.random.nextDouble() * 2.0 * Math.PI;

                        // Introduce slight radial thickness fuzzing for a more volumetric look (70% to 100%)
                        double thicknessFuzz = 0.7 + level.random.nextDouble() * 0.3;
                        double fuzzedTubeRadius = tubeRadius * thicknessFuzz;

                        // Horizontal and vertical coordinates on the surface of the torus
                        double hOffset = tubeCenterRadius + fuzzedTubeRadius * Math.sin(phi);
                        double px = x + hOffset * Math.cos(theta);
                        double pz = z + hOffset * Math.sin(theta);
                        double py = capY + fuzzedTubeRadius * Math.cos(phi);

                        // Velocity tangent to the tube cross-section for a swirling rotation
                        double vx = Math.cos(theta) * Math.cos(phi) * vortexSpeed;
                        double vz = Math.sin(theta) * Math.cos(phi) * vortexSpeed;
                        double vy = -Math.sin(phi) * vortexSpeed;

                        // Smoke along the swirl, with occasional flame
                        level.sendParticles(player, ParticleTypes.CAMPFIRE_SIGNAL_SMOKE, true, px, py, pz, 0, vx, vy, vz, 1.0);
                        level.sendParticles(player, ParticleTypes.LARGE_SMOKE, true, px, py, pz, 0, vx, vy, vz, 1.0);

                        if (level.random.nextDouble() < 0.25) {
                            level.sendParticles(player, ParticleTypes.FLAME, true, px, py, pz, 0, vx, vy, vz, 1.0);
                        }
                    }
                }
            }
        }
    }
}
