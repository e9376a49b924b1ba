package com.selnenia.mnwe.common.entity;

import com.selnenia.mnwe.common.gas.GasAgent;
import com.selnenia.mnwe.config.ModConfigs;
import com.selnenia.mnwe.registry.ModDamageTypes;
import com.selnenia.mnwe.registry.ModEntities;
import com.selnenia.mnwe.registry.ModTags;

import it.unimi.dsi.fastutil.longs.LongArrayList;
import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.util.ArrayDeque;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

/**
 * A persistent gas cloud of a single {@link GasAgent}.
 *
 * <p>The cloud drifts slowly in a fixed direction and periodically re-floods the
 * passable cells around it as a flood fill, bounded by its current radius and by
 * height limits, so it pours into holes and is stopped by walls. Living entities
 * inside the occupied cells are afflicted by the agent and take chemical damage,
 * and the cloud can clear the plants it overlays.
 */
public class GasCloudEntity extends Entity {

    /**
     * Particles go out every 3 ticks, and crops are checked in slices of 24 cells per tick, so the
     * work per tick stays fixed however large the cloud is.
     */
    private static final int PARTICLE_INTERVAL = 3;
    private static final int PARTICLES_PER_SITE = 4;
    private static final float PARTICLE_SCALE = 2.2F;
    private static final int CROP_SWEEP_PER_TICK = 24;
    /** Fixed-direction drift per tick, in blocks. */
    private static final double DRIFT_SPEED = 0.02;

    /**
     * These defaults hold only until the full constructor or the save data replaces them.
     */
    private GasAgent agent = GasAgent.MUSTARD;
    private int maxRadius = 8;
    private int duration = 2400;
    private int age;

    /** Currently occupied air cells, keyed by {@code BlockPos#asLong}. */
    private final LongOpenHashSet cells = new LongOpenHashSet();
    /** Occupied cells in shuffled order, for round-robin particle emission and crop sweeps. */
    private final LongArrayList cellList = new LongArrayList();

    private double driftX;
    private double driftZ;
    /**
     * Both cursors index cellList and wrap to 0 once past its end. Only the particle cursor is
     * reset when the list is rebuilt.
     */
    private int cropCursor;
    private int particleCursor;
    @Nullable
    private DustParticleOptions particle;
    @Nullable
    private LivingEntity owner;

    public GasCloudEntity(EntityType<? extends GasCloudEntity> type, Level level) {
        super(type, level);
        // The cloud is an effect volume, so block collision is off.
        this.noPhysics = true;
    }

    public GasCloudEntity(Level level, double x, double y, double z,
                          GasAgent agent, int maxRadius, int duration, @Nullable LivingEntity owner) {
        this(ModEntities.GAS_CLOUD.get(), level);
        this.setPos(x, y, z);
        this.agent = agent;
        this.maxRadius = maxRadius;
        this.duration = duration;
        this.owner = owner;
        // A random drift direction, fixed for the cloud's life.
        double angle = level.random.nextDouble() * Math.PI * 2.0;
        this.driftX = Math.cos(angle) * DRIFT_SPEED;
        this.driftZ = Math.sin(angle) * DRIFT_SPEED;
    }

    public GasAgent getAgent() {
        return agent;
    }

    /** The live radius this tick: grows, holds, then fades. */
    private int currentRadius() {
        double grow = ModConfigs.GAS_CLOUD_GROWTH_FRACTION;
        double fade = ModConfigs.GAS_CLOUD_FADE_FRACTION;
        // A duration of zero or less counts as end of life, which gives the minimum radius.
        double t = duration <= 0 ? 1.0 : (double) age / duration;
        double factor;
        // Example with growth 0.1, maxRadius 8 and duration 2400: at age 120, t is 0.05, the
        // factor is 0.5 and the radius is 4. With a fraction of 0, its branch never runs.
        if (t < grow) {
            factor = t / grow;
        } else if (t > 1.0 - fade) {
            factor = (1.0 - t) / fade;
        } else {
            factor = 1.0;
        }
        // Clamped to at least 1, so the cloud keeps a footprint until it is discarded.
        return Math.max(1, (int) Math.round(maxRadius * Math.max(0.0, Math.min(1.0, factor))));
    }

    @Override
    public void tick() {
        super.tick();
        // All simulation runs on the server only.
        if (!(level() instanceof ServerLevel server)) return;

        // Age is bumped before the check, so ticks 1 through duration run and the cloud is
        // discarded on the next one.
        age++;
        if (age > duration) {
            discard();
            return;
        }

        // Drift the origin gently. The cells (and the damaging footprint) lag the
        // origin until the next reflow.
        setPos(getX() + driftX, getY(), getZ() + driftZ);

        // Using age - 1 makes the first tick reflow. An empty cloud, such as one boxed in, retries
        // every tick. The max(1, …) guards against modulo by zero.
        if ((age - 1) % Math.max(1, ModConfigs.GAS_CLOUD_REFLOW_INTERVAL) == 0 || cells.isEmpty()) {
            reflow(server);
        }

        if (cells.isEmpty()) {
            return;
        }

        if (age % PARTICLE_INTERVAL == 0) {
            emitParticles(server);
        }
        // Same guard against a zero interval.
        if (age % Math.max(1, ModConfigs.GAS_CLOUD_EFFECT_INTERVAL) == 0) {
            afflictEntities(server);
        }
        if (ModConfigs.GAS_CLOUD_KILLS_CROPS) {
            sweepCrops(server);
        }
    }

    /** Recompute the occupied cells as a BFS flood fill bounded by radius and height. */
    private void reflow(ServerLevel level) {
        // Both collections are cleared first, so an early return leaves the cloud empty.
        cells.clear();
        cellList.clear();
        BlockPos origin = this.blockPosition();
        int radius = currentRadius();
        int radiusSq = radius * radius;
        int rise = ModConfigs.GAS_CLOUD_RISE;
        int maxVolume = ModConfigs.GAS_CLOUD_MAX_VOLUME;
        // Gas can pour further down than it rises. With radius 8 and rise 2, cells span from 10
        // below to 2 above the seed.
        int fall = radius + rise;

        // Seed at the origin, stepping up a block if it is solid.
        if (!isPassable(level, origin)) {
            origin = origin.above();
            if (!isPassable(level, origin)) {
                return; // boxed in — nothing to settle here
            }
        }

        ArrayDeque<BlockPos> queue = new ArrayDeque<>();
        queue.add(origin);
        cells.add(origin.asLong());
        cellList.add(origin.asLong());

        // The outer condition and the inner break together keep the cell count at maxVolume or
        // below.
        while (!queue.isEmpty() && cells.size() < maxVolume) {
            BlockPos current = queue.poll();
            for (Direction dir : Direction.values()) {
                BlockPos next = current.relative(dir);
                // Bounds are measured from the seed, which may have stepped up a block.
                // Horizontally the bound is a circle compared by squared distance.
                int dy = next.getY() - origin.getY();
                if (dy > rise || dy < -fall) {
                    continue;
                }
                int dx = next.getX() - origin.getX();
                int dz = next.getZ() - origin.getZ();
                if (dx * dx + dz * dz > radiusSq) {
                    continue;
                }
                // The membership test comes first to skip repeated block lookups.
                if (cells.contains(next.asLong()) || !isPassable(level, next)) {
                    continue;
                }
                cells.add(next.asLong());
                cellList.add(next.asLong());
                queue.add(next);
                if (cells.size() >= maxVolume) {
                    break;
                }
            }
        }

        // Shuffle the emission order once so particle round-robins look organic.
        for (int i = cellList.size() - 1; i > 0; i--) {
            int j = level.random.nextInt(i + 1);
            long swap = cellList.getLong(i);
            cellList.set(i, cellList.getLong(j));
            cellList.set(j, swap);
        }
        // The list was reordered, so the old cursor position means nothing.
        particleCursor = 0;
    }

    /** A cell the cloud can flow through: inside build height, no fluid, no collision. */
    private static boolean isPassable(ServerLevel level, BlockPos pos) {
        // Cells outside build height are never filled.
        if (level.isOutsideBuildHeight(pos)) {
            return false;
        }
        BlockState state = level.getBlockState(pos);
        // Fluids stop the gas even though they have no collision shape.
        if (!state.getFluidState().isEmpty()) {
            return false;
        }
        return state.getCollisionShape(level, pos).isEmpty();
    }

    /** A sparse smear of the agent's colour through the occupied cells. */
    private void emitParticles(ServerLevel level) {
        // Created on first use and reused afterwards.
        if (particle == null) {
            particle = new DustParticleOptions(agent.colour(), PARTICLE_SCALE);
        }
        // Each call lights at most GAS_CLOUD_PARTICLE_SITES cells and resumes where the last one
        // stopped, so every cell is covered over successive calls.
        int sites = Math.min(ModConfigs.GAS_CLOUD_PARTICLE_SITES, cellList.size());
        for (int i = 0; i < sites; i++) {
            if (particleCursor >= cellList.size()) {
                particleCursor = 0;
            }
            long key = cellList.getLong(particleCursor++);
            // Centred horizontally and placed low in the block.
            double px = BlockPos.getX(key) + 0.5;
            double py = BlockPos.getY(key) + 0.35;
            double pz = BlockPos.getZ(key) + 0.5;
            level.sendParticles(particle, px, py, pz, PARTICLES_PER_SITE, 0.5, 0.4, 0.5, 0.0);
        }
    }

    /**
     * Apply the agent to every living entity standing in the cloud, using the
     * {@code chemical} damage type. A full GAS_PROTECTION set or creative mode
     * stops the dose.
     */
    private void afflictEntities(ServerLevel level) {
        // The box is only a coarse prefilter; actual exposure is decided per cell below.
        AABB box = this.getCloudBounds();
        List<LivingEntity> targets = level.getEntitiesOfClass(LivingEntity.class, box);
        if (targets.isEmpty()) {
            return;
        }
        Holder<DamageType> damageType = level.registryAccess()
                .registryOrThrow(Registries.DAMAGE_TYPE)
                .getHolderOrThrow(ModDamageTypes.CHEMICAL);
        DamageSource source = new DamageSource(damageType, this, owner);
        // The dwell passed on is the gap between doses.
        int dwell = ModConfigs.GAS_CLOUD_EFFECT_INTERVAL;
        for (LivingEntity target : targets) {
            // An entity counts as inside if either its feet block or the block above is an
            // occupied cell.
            if (!cells.contains(target.blockPosition().asLong())
                    && !cells.contains(target.blockPosition().above().asLong())) {
                continue;
            }
            if (isProtected(target)) {
                continue;
            }
            agent.afflict(target, dwell);
            target.hurt(source, agent.damagePerTick());
        }
    }

    /** True when the target wears a full set of {@code GAS_PROTECTION} gear (or is creative). */
    private static boolean isProtected(LivingEntity target) {
        // Four or more tagged armour pieces give full protection; any fewer give none.
        int protectedPieces = 0;
        for (ItemStack piece : target.getArmorSlots()) {
            if (!piece.isEmpty() && piece.is(ModTags.GAS_PROTECTION)) {
                protectedPieces++;
            }
        }
        if (protectedPieces >= 4) {
            return true;
        }
        return target instanceof Player playerTarget && playerTarget.isCreative();
    }

    /** Clear the bush-type plants it overlays, a slice of cells per tick. */
    private void sweepCrops(ServerLevel level) {
        // This guard avoids indexing an empty list.
        if (cellList.isEmpty()) {
            return;
        }
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
        for (int i = 0; i < CROP_SWEEP_PER_TICK; i++) {
            if (cropCursor >= cellList.size()) {
                cropCursor = 0;
            }
            long key = cellList.getLong(cropCursor++);
            cursor.set(BlockPos.getX(key), BlockPos.getY(key), BlockPos.getZ(key));
            BlockState state = level.getBlockState(cursor);
            // Bush plants have no collision shape, so they can sit inside occupied cells. Setting
            // air also updates the neighbours.
            if (state.getBlock() instanceof BushBlock && !state.isAir()) {
                level.setBlockAndUpdate(cursor.immutable(), Blocks.AIR.defaultBlockState());
            }
        }
    }

    /** The AABB covering the cloud's current reach, for entity queries. */
    private AABB getCloudBounds() {
        // The box reaches radius + rise below the origin, matching the fill's fall limit, and rise
        // + 1 above to take in the head block.
        int radius = currentRadius();
        return new AABB(this.getX() - radius, this.getY() - radius - ModConfigs.GAS_CLOUD_RISE,
                this.getZ() - radius, this.getX() + radius,
                this.getY() + ModConfigs.GAS_CLOUD_RISE + 1.0, this.getZ() + radius);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        // Nothing is synced to the client.
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        // Cells are not saved. They start empty after loading, so the first tick rebuilds them.
        this.agent = GasAgent.byOrdinal(tag.getInt("Agent"));
        this.maxRadius = tag.getInt("Radius");
        this.duration = tag.getInt("Duration");
        this.age = tag.getInt("Age");
        this.driftX = tag.getDouble("DriftX");
        this.driftZ = tag.getDouble("DriftZ");
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        // The agent is stored by ordinal, so reordering the GasAgent constants changes which agent
        // saved clouds carry.
        tag.putInt("Agent", agent.ordinal());
        tag.putInt("Radius", maxRadius);
        tag.putInt("Duration", duration);
        tag.putInt("Age", age);
        tag.putDouble("DriftX", driftX);
        tag.putDouble("DriftZ", driftZ);
    }

    // ---- Entity basics: an effect volume, not an interactable thing ----

    @Override
    public boolean isPickable() {
        // The cloud cannot be targeted or hit by players.
        return false;
    }

    @Override
    public boolean isAttackable() {
        return false;
    }
}
