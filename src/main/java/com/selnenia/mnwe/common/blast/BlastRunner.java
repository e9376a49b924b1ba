package com.selnenia.mnwe.common.blast;

import com.selnenia.mnwe.common.entity.GasCloudEntity;
import com.selnenia.mnwe.config.ModConfigs;
import com.selnenia.mnwe.registry.ModDamageTypes;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * The per-tick engine behind every bespoke detonation. A {@link BlastProfile} says how big, how fast,
 * and what it does.
 *
 * <p>Each tick the radius grows by one step: {@link BlastCarver} handles the blocks in the new shell and
 * this class handles the entities in it.
 */
public class BlastRunner {

    /** Flat damage dealt by the vaporize effect. */
    private static final float VAPORIZE_DAMAGE = 100_000.0f;

    /** Minimum radius step per tick, so a tight block budget can never stall the blast. */
    private static final double MIN_STEP = 0.5;

    /** Wave hits weaker than this are skipped. */
    private static final float MIN_WAVE_DAMAGE = 1.0f;

    private final BlastProfile profile;
    private final Direction direction;
    private double currentRadius;
    private boolean finished;
    private boolean napalmPlaced;
    private boolean fragmentsFired;
    private boolean gasReleased;
    private boolean falloutLaid;
    private boolean terrainFrozen;

    /**
     * Blocks this blast may still launch. A one-element array so the carver can count it down across ticks.
     */
    private final int[] launchBudget = new int[]{ModConfigs.SEISMIC_CHARGE_MAX_LAUNCHED_BLOCKS};

    public BlastRunner(BlastProfile profile, Direction direction) {
        this.profile = profile;
        this.direction = direction;
    }

    public boolean isFinished() {
        return finished;
    }

    public double getCurrentRadius() {
        return currentRadius;
    }

    public void setCurrentRadius(double currentRadius) {
        this.currentRadius = currentRadius;
    }

    /**
     * Advances the blast by one tick.
     */
    public void tick(ServerLevel level, BlockPos center, Entity source, @Nullable Entity owner) {
        double maxRadius = profile.maxRadius();
        if (currentRadius >= maxRadius) {
            finished = true;
            return;
        }

        if (!gasReleased && profile.releasesGas()) {
            // the cloud does the harm itself for its configured life; this only releases it
            GasCloudEntity cloud = new GasCloudEntity(
                    level,
                    center.getX() + 0.5,
                    center.getY() + 0.5,
                    center.getZ() + 0.5,
                    profile.gasAgent(),
                    profile.gasRadius(),
                    profile.gasDuration(),
                    owner instanceof LivingEntity living ? living : null);
            level.addFreshEntity(cloud);
            gasReleased = true;
        }

        // Fallout is scattered once, on the first tick.
        if (!falloutLaid && profile.falloutRadius() > 0) {
            BlastFallout.scatter(level, center, profile.falloutRadius());
            falloutLaid = true;
        }

        // Terrain is frozen once, out to the full radius rather than the expanding ring.
        if (!terrainFrozen && profile.freezesTerrain()) {
            BlastCryo.freeze(level, center, (int) Math.ceil(maxRadius));
            terrainFrozen = true;
        }

        // Napalm is spread once, at the centre, before the wave reaches out.
        if (!napalmPlaced && profile.napalmRadius() > 0) {
            BlastNapalm.spread(level, center, profile.napalmRadius());
            napalmPlaced = true;
        }

        double innerRadius = currentRadius;
        double outerRadius = Math.min(currentRadius + budgetedStep(), maxRadius);

        if (!fragmentsFired && profile.fragmentParticles() > 0) {
            BlastVisuals.spawnFragments(level, center, maxRadius, profile.fragmentParticles());
            fragmentsFired = true;
        }

        if (profile.carveBlocks()) {
            BlastCarver.carveShell(
                    level, center, innerRadius, outerRadius, maxRadius, profile, direction,
                    profile.launchBlocks() ? launchBudget : null);
        }

        if (profile.vaporizeEntities()) {
            vaporizeEntitiesInWave(level, center, source, owner, outerRadius);
        } else if (profile.damagesEntities()) {
            damageEntitiesInWave(level, center, source, owner, innerRadius, outerRadius);
        }

        if (profile.mushroomCloud()) {
            BlastVisuals.growMushroomCloud(level, center, maxRadius, outerRadius);
        }

        currentRadius = outerRadius;
    }

    /**
     * How far this tick's wave gets to go.
     *
     * <p>When carving, the number of blocks in the shell is estimated from the sphere's surface area, and
     * the step is shortened so the estimate stays within the configured per-tick block budget.
     */
    private double budgetedStep() {
        double step = profile.stepPerTick();
        if (step <= 0) {
            step = 1.0;
        }
        int budget = ModConfigs.BLAST_BLOCK_BUDGET_PER_TICK;
        if (budget <= 0 || currentRadius <= 1.0 || !profile.carveBlocks()) {
            return step;
        }

        double shellArea = 4.0 * Math.PI * currentRadius * currentRadius;
        double estimate = shellArea * step;
        if (estimate <= budget) {
            return step;
        }
        return Math.max(MIN_STEP, budget / shellArea);
    }

    private DamageSource damageSource(ServerLevel level, ResourceKey<DamageType> key, Entity source, @Nullable Entity owner) {
        Holder<DamageType> damageType = level.registryAccess()
            .registryOrThrow(Registries.DAMAGE_TYPE)
            .getHolderOrThrow(key);
        return new DamageSource(damageType, source, owner);
    }

    /**
     * Vaporize everything within the radius of the source: living entities are killed, other entities
     * except items are removed.
     */
    private void vaporizeEntitiesInWave(ServerLevel level, BlockPos center, Entity source, @Nullable Entity owner, double radius) {
        AABB damageBox = new AABB(center).inflate(radius);
        List<Entity> entities = level.getEntitiesOfClass(Entity.class, damageBox);
        DamageSource vaporizeDamage = damageSource(level, ModDamageTypes.VAPORIZED, source, owner);
        double radiusSq = radius * radius;
        for (Entity target : entities) {
            if (target == source || target.distanceToSqr(source.getX(), source.getY(), source.getZ()) > radiusSq) {
                continue;
            }
            if (target instanceof LivingEntity living) {
                living.hurt(vaporizeDamage, VAPORIZE_DAMAGE);
            } else if (!(target instanceof ItemEntity)) {
                // items survive, so drops can still be collected from the crater
                target.discard();
            }
        }
    }

    /**
     * Damages each living entity in the ring {@code from < distance <= to}, so the wave hits each creature
     * once as it passes. Damage falls off linearly with distance towards the maximum radius.
     *
     * <p>When the profile needs line of sight, {@code Explosion.getSeenPercent(...)} scales the damage, so
     * walls give cover.
     */
    private void damageEntitiesInWave(ServerLevel level, BlockPos center, Entity source, @Nullable Entity owner,
                                      double from, double to) {
        AABB damageBox = new AABB(center).inflate(to);
        List<LivingEntity> entities = level.getEntitiesOfClass(LivingEntity.class, damageBox);
        if (entities.isEmpty()) {
            return;
        }

        ResourceKey<DamageType> key = profile.entityDamageNeedsLineOfSight()
                ? ModDamageTypes.SHRAPNEL
                : ModDamageTypes.SHOCKWAVE;
        DamageSource waveDamage = damageSource(level, key, source, owner);

        Vec3 origin = Vec3.atCenterOf(center);
        double fromSq = from * from;
        double toSq = to * to;
        double maxRadius = profile.maxRadius();

        for (LivingEntity target : entities) {
            if (target == source) {
                continue;
            }

            double distSq = target.distanceToSqr(origin);
            if (distSq <= fromSq || distSq > toSq) {
                continue;
            }

            // linear falloff: full strength at the centre, nothing at the maximum radius
            double falloff = 1.0 - (Math.sqrt(distSq) / maxRadius);
            if (falloff <= 0) {
                continue;
            }

            double exposure = profile.entityDamageNeedsLineOfSight()
                ? Explosion.getSeenPercent(origin, target)
                : 1.0;
            if (exposure <= 0) {
                continue;
            }

            // Cryo: put out fires and slow the target, scaled by falloff, before any damage is dealt.
            if (profile.freezeEntities()) {
                target.clearFire();
                int chill = Math.max(
                        ModConfigs.CRYO_CHARGE_MIN_CHILL_TICKS,
                        (int) (ModConfigs.CRYO_CHARGE_CHILL_TICKS * falloff));
                target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, chill, 2, false, true));
                target.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, chill, 2, false, true));
            }

            float damage = (float) (profile.entityDamage() * falloff * exposure);
            if (damage < MIN_WAVE_DAMAGE) {
                continue;
            }
            target.hurt(waveDamage, damage);
        }
    }
}
