package com.selnenia.mnwe.common.entity;

import com.selnenia.mnwe.MekanismNuclearWeaponsExplosives;
import com.selnenia.mnwe.common.blast.BlastChunkLoader;
import com.selnenia.mnwe.common.blast.BlastProfile;
import com.selnenia.mnwe.common.blast.BlastRunner;
import com.selnenia.mnwe.common.blast.BlastVisuals;
import com.selnenia.mnwe.config.ModConfigs;
import com.selnenia.mnwe.registry.ModTags;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import mekanism.api.radiation.IRadiationManager;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.SectionPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Shared base for bomb entities. A subclass only supplies a {@link BlastProfile}; the fuse,
 * staged-vs-vanilla detonation, and the per-tick {@link BlastRunner} are all driven here.
 * Non-staged profiles fall back to the vanilla primed-TNT tick and explosion.
 */
public abstract class AbstractBombEntity extends PrimedTnt {

    private final LongOpenHashSet forcedChunks = new LongOpenHashSet();

    /** Squared delta-movement below which we keep the user-chosen blast direction instead of the
     *  flight heading. ~0.5 blocks/tick. */
    private static final double MOTION_DIRECTION_THRESHOLD = 0.25;

    private static final EntityDataAccessor<Integer> DATA_BLAST_DIRECTION =
            SynchedEntityData.defineId(AbstractBombEntity.class, EntityDataSerializers.INT);

    private BlastProfile profile;
    private BlastRunner runner;

    /**
     * -1 means not yet read from the profile. For staged profiles getFuse fills it in lazily.
     */
    private int fuse = -1;
    /** Flipped when our fuse runs out; gates the staged blast that follows. */
    private boolean detonating;
    /** Ticks spent waiting for the blast region to force-load before the blast is permitted to start. */
    private int warmupTicks;
    /** Radius carried over from a prior session when a blast resumes mid-expansion after a reload.
     *  Applied to a recreated {@link BlastRunner}; -1 means start fresh. */
    private double restoredRadius = -1;
    /** User-chosen blast direction; overridden by the flight vector while the bomb is moving fast enough. */
    private Direction blastDirection = Direction.DOWN;
    /** Earth-penetrator burrow state: {@code -1} not started, {@code >0} travel remaining,
     *  {@code 0} burrow finished. */
    private int burrowRemaining = -1;
    /** The igniter handed to the spawn constructor, reported by {@link #getOwner()}. */
    @Nullable
    private LivingEntity igniter;

    protected AbstractBombEntity(EntityType<? extends PrimedTnt> entityType, Level level) {
        super(entityType, level);
    }

    protected AbstractBombEntity(EntityType<? extends PrimedTnt> entityType, Level level,
                                 double x, double y, double z, @Nullable LivingEntity igniter) {
        // profile() runs createProfile during construction, before subclass fields are assigned.
        // createProfile must not depend on subclass instance state.
        this(entityType, level);
        this.setPos(x, y, z);
        this.igniter = igniter;
        // Same spawn arc as vanilla PrimedTnt.
        double angle = level.random.nextDouble() * (float) (Math.PI * 2);
        this.setDeltaMovement(-Math.sin(angle) * 0.02, 0.2F, -Math.cos(angle) * 0.02);
        this.setFuse(this.profile().fuse());
        // The previous position is set to the spawn point so the first rendered frame does not
        // interpolate from the origin.
        this.xo = x;
        this.yo = y;
        this.zo = z;
    }

    /** The blast profile this bomb uses. Called lazily once per instance. */
    protected abstract BlastProfile createProfile();

    public BlastProfile profile() {
        if (this.profile == null) {
            this.profile = this.createProfile();
        }
        return this.profile;
    }

    /** Set the user-chosen blast direction and sync it to clients. */
    public void setBlastDirection(Direction direction) {
        this.blastDirection = direction;
        this.entityData.set(DATA_BLAST_DIRECTION, direction.get3DDataValue());
    }

    /** The stored blast direction; clients read the synced value. */
    public Direction getBlastDirection() {
        // Client-side renderers read the synced field; the server-side blast tick resolves the
        // trajectory via resolveBlastDirection() below.
        if (this.level().isClientSide) {
            return Direction.from3DDataValue(this.entityData.get(DATA_BLAST_DIRECTION));
        }
        return this.blastDirection;
    }

    /**
     * Server-only trajectory resolution. Uses the entity's actual delta-movement once the bomb
     * is moving above {@link #MOTION_DIRECTION_THRESHOLD}, otherwise holds the user-chosen
     * direction stored from the last setBlastDirection call.
     */
    private Direction resolveBlastDirection() {
        Vec3 motion = this.getDeltaMovement();
        if (motion.lengthSqr() > MOTION_DIRECTION_THRESHOLD) {
            return Direction.getNearest(motion.x, motion.y, motion.z);
        }
        return this.blastDirection;
    }

    @Nullable
    @Override
    public LivingEntity getOwner() {
        return this.igniter;
    }

    @Override
    public void setFuse(int fuse) {
        this.fuse = fuse;
        super.setFuse(fuse); // keeps the synced vanilla fuse in step
    }

    @Override
    public int getFuse() {
        // Non-staged bombs keep the vanilla fuse. Only staged bombs count down the local field.
        if (!this.profile().isStaged()) {
            return super.getFuse();
        }

        if (this.fuse < 0) { this.fuse = this.profile().fuse(); }
        return this.fuse;
    }

    @Override
    public void tick() {
        BlastProfile activeProfile = this.profile();
        if (!activeProfile.isStaged()) {
            super.tick();
            return;
        }

        // The detonating flag is set on both sides, so once it is set the client does nothing
        // more.
        if (!this.detonating) {
            this.tickFuse(activeProfile);
            return;
        }

        if (this.level() instanceof ServerLevel serverLevel) {
            // Earth-penetrator: carve one block per tick along the blast direction until the
            // travel runs out or an immune block stops it, then run the blast from there.
            if (activeProfile.burrowDistance() > 0 && this.burrowRemaining != 0) {
                // Travel is loaded from the profile on the first detonating tick. Every burrow
                // tick returns early, so the blast starts on the tick after the burrow ends.
                if (this.burrowRemaining < 0) {
                    this.burrowRemaining = activeProfile.burrowDistance();
                }
                this.burrowStep(serverLevel, activeProfile);
                return;
            }

            if (this.runner == null) {
                // The set is also empty when force-loading is disabled. forceBlastChunks then does
                // nothing and blastChunksReady passes at once.
                if (this.forcedChunks.isEmpty()) {
                    // reloaded mid-blast: the tickets went with the unload, so take them again
                    this.forceBlastChunks(serverLevel, activeProfile);
                }
                if (!this.blastChunksReady(serverLevel)) {
                    this.warmupTicks++;
                    return;
                }
                this.runner = new BlastRunner(activeProfile, this.resolveBlastDirection());
                // A radius restored from save is applied once, then cleared so later runners start
                // fresh.
                if (this.restoredRadius >= 0) {
                    this.runner.setCurrentRadius(this.restoredRadius);
                    this.restoredRadius = -1;
                }
            }
            this.runner.tick(serverLevel, this.blockPosition(), this, this.getOwner());
            if (this.runner.isFinished()) {
                // explode runs before the tickets are released. discard leads to remove, which
                // releases again, and that second call finds an empty set.
                this.explode();
                this.releaseForcedChunks(serverLevel);
                this.discard();
            }
        }
    }

    /** Fuse countdown. At zero it sets {@link #detonating}, plays the detonation sound, force-loads
     *  the blast chunks, and (if enabled) spawns the initial flash for the staged blast to follow. */
    private void tickFuse(BlastProfile activeProfile) {
        // Falls and slides as vanilla primed TNT does while the fuse burns.
        this.applyGravity();
        this.move(MoverType.SELF, this.getDeltaMovement());
        // Same drag as vanilla primed TNT: 2% per tick. On the ground, horizontal speed is cut to
        // 70% and vertical speed bounces back at half strength.
        this.setDeltaMovement(this.getDeltaMovement().scale(0.98));
        if (this.onGround()) {
            this.setDeltaMovement(this.getDeltaMovement().multiply(0.7, -0.5, 0.7));
        }
        // Goes through setFuse so the synced vanilla fuse follows the local counter.
        this.setFuse(this.getFuse() - 1);

        // While lit: fluid handling and smoke particles.
        if (this.getFuse() > 0) {
            this.updateInWaterStateAndDoFluidPushing();
            if (this.level().isClientSide) {
                this.level().addParticle(ParticleTypes.SMOKE, this.getX(), this.getY() + 0.5, this.getZ(), 0, 0, 0);
            }
        } else {
            this.detonating = true;
            if (this.level().isClientSide) {
                // The client stops here. Sound, chunk loading and the flash happen only on the
                // server.
                return;
            }
            this.level().playSound(null, this.getX(), this.getY(), this.getZ(), SoundEvents.GENERIC_EXPLODE, SoundSource.BLOCKS, 10, 0.5f);

            // force-loads the staged blast region and spawns the initial flash.
            if (this.level() instanceof ServerLevel serverLevel) {
                this.forceBlastChunks(serverLevel, activeProfile);
                if (activeProfile.initialFlash()) {
                    BlastVisuals.spawnInitialFlash(serverLevel, this.blockPosition(),
                            (int) activeProfile.maxRadius());
                }
            }
        }
    }

    /**
     * Final detonation. When the profile is not staged, hand off to a plain {@link Level#explode}
     * at the configured power; staged bombs call this once their {@link BlastRunner} finishes,
     * playing the closing sound and applying Mekanism radiation.
     */
    protected void explode() {
        BlastProfile activeProfile = this.profile();
        if (!activeProfile.isStaged()) {
            // The explosion origin is raised by 1/16 of the entity height, matching vanilla TNT.
            this.level().explode(this, this.getX(), this.getY(0.0625D), this.getZ(), activeProfile.vanillaPower(),
                    activeProfile.vanillaFire(), Level.ExplosionInteraction.TNT);
            if (this.level() instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(ParticleTypes.LARGE_SMOKE, this.getX(), this.getY() + 0.5, this.getZ(),
                        60, 1.5, 1.5, 1.5, 0.05);
            }
            return;
        }

        this.level().playSound(null, this.getX(), this.getY(), this.getZ(), SoundEvents.GENERIC_EXPLODE, SoundSource.BLOCKS,
                4, (1 + (this.level().random.nextFloat() - this.level().random.nextFloat()) * 0.2f) * 0.7f);

        if (!this.level().isClientSide && activeProfile.radiation() > 0) {
            try {
                IRadiationManager.INSTANCE.radiate(this.level(), this.blockPosition(), activeProfile.radiation());
            } catch (NoClassDefFoundError | NoSuchMethodError e) {
                MekanismNuclearWeaponsExplosives.LOGGER.warn("Mekanism API unavailable, radiation effect skipped", e);
            }
        }
    }

    /**
     * Earth-penetrator burrow step: clear the 3x3x3 cube around the next block in the blast
     * direction and move the bomb into it. When the travel runs out, or the next block is immune
     * or outside the build height, the burrow ends and the blast region is force-loaded.
     */
    private void burrowStep(ServerLevel level, BlastProfile activeProfile) {
        Direction dir = this.resolveBlastDirection();

        BlockPos next = this.blockPosition().relative(dir);
        // Only the next cell in the travel direction can stop the burrow. Immune blocks elsewhere
        // in the cube are just skipped.
        if (level.isOutsideBuildHeight(next) || level.getBlockState(next).is(ModTags.BLAST_IMMUNE)) {
            // blocked: stop burrowing and detonate from here
            this.burrowRemaining = 0;
            this.forceBlastChunks(level, activeProfile);
            return;
        }
        BlockPos.MutableBlockPos cell = new BlockPos.MutableBlockPos();
        for (int u = -1; u <= 1; u++) {
        for (int v = -1; v <= 1; v++) {
        for (int w = -1; w <= 1; w++) {
            cell.set(next.getX() + u, next.getY() + v, next.getZ() + w);
            if (level.isOutsideBuildHeight(cell)) {
                continue;
            }
            BlockState state = level.getBlockState(cell);
            if (state.isAir() || state.is(ModTags.BLAST_IMMUNE)
                    || state.getDestroySpeed(level, cell) < 0) {
                continue;
            }
            // UPDATE_CLIENTS only: clients see the change, but no neighbour updates fire for the
            // carved cells.
            level.setBlock(cell.immutable(), Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
        }
        }
        }

        // Centred on X and Z, with Y at the block floor.
        this.setPos(next.getX() + 0.5, next.getY(), next.getZ() + 0.5);
        this.burrowRemaining--;
        if (this.burrowRemaining <= 0) {
            // Clamped to 0 because tick continues burrowing while the value is non-zero.
            this.burrowRemaining = 0;
            // the end of the shaft: load the blast region around here
            this.forceBlastChunks(level, activeProfile);
        }
    }

    /**
     * Force-load every chunk whose footprint lies within the blast's max radius, so the blast
     * does not run into unloaded terrain. No-op unless {@link ModConfigs#BLAST_FORCE_LOAD_CHUNKS}
     * is set; {@link ModConfigs#BLAST_MAX_FORCED_CHUNK_RADIUS} caps the chunk radius.
     */
    private void forceBlastChunks(ServerLevel serverLevel, BlastProfile activeProfile) {
        if (!ModConfigs.BLAST_FORCE_LOAD_CHUNKS) {
            return;
        }

        int chunkRadius = Math.min(ModConfigs.BLAST_MAX_FORCED_CHUNK_RADIUS,
                SectionPos.blockToSectionCoord((int) Math.ceil(activeProfile.maxRadius())) + 1);
        int baseX = SectionPos.blockToSectionCoord(this.getBlockX());
        int baseZ = SectionPos.blockToSectionCoord(this.getBlockZ());
        double centerX = this.getX();
        double centerZ = this.getZ();
        double maxRadiusSquared = activeProfile.maxRadius() * activeProfile.maxRadius();
        for (int dx = -chunkRadius; dx <= chunkRadius; dx++) {
            for (int dz = -chunkRadius; dz <= chunkRadius; dz++) {
                // Skip chunks entirely outside the blast radius.
                if (chunkDistanceSq(baseX + dx, baseZ + dz, centerX, centerZ) > maxRadiusSquared) {
                    continue;
                }
                long key = ChunkPos.asLong(baseX + dx, baseZ + dz);
                // add returns false for a key already held. Repeat calls after a burrow or a
                // reload never acquire the same chunk twice.
                if (this.forcedChunks.add(key)) {
                    BlastChunkLoader.acquire(serverLevel, key);
                }
            }
        }
    }

    /** Squared distance from a (horizontal) point to the nearest point of a chunk's footprint --
     *  zero for the chunk the bomb sits in. */
    private static double chunkDistanceSq(int chunkX, int chunkZ, double x, double z) {
        int minX = SectionPos.sectionToBlockCoord(chunkX);
        int minZ = SectionPos.sectionToBlockCoord(chunkZ);
        // A chunk spans minX to minX + 15. Example: x = 10.5 against chunk 1 (minX 16) gives dx =
        // 5.5. The distance is 0 when x lies inside the chunk.
        double dx = Math.max(0, Math.max(minX - x, x - (minX + 15)));
        double dz = Math.max(0, Math.max(minZ - z, z - (minZ + 15)));
        return dx * dx + dz * dz;
    }

    /** True once every forced chunk is verified loaded, or the bounded warmup wait has lapsed. */
    private boolean blastChunksReady(ServerLevel serverLevel) {
        // After the warmup limit the blast proceeds even if some chunks are still unloaded.
        if (this.forcedChunks.isEmpty() || this.warmupTicks >= ModConfigs.BLAST_CHUNK_WARMUP_MAX_TICKS) {
            return true;
        }

        for (long key : this.forcedChunks) {
            if (!BlastChunkLoader.isLoaded(serverLevel, key)) {
                return false;
            }
        }

        return true;
    }

    /** Drop every tracked ticket from the shared {@link BlastChunkLoader}; safe to call repeatedly. */
    private void releaseForcedChunks(ServerLevel serverLevel) {
        for (long key : this.forcedChunks) {
            BlastChunkLoader.release(serverLevel, key);
        }
        this.forcedChunks.clear();
    }

    @Override
    public void remove(Entity.RemovalReason reason) {
        // The bomb holds its tickets only for its own lifetime; removal must not leak them.
        if (this.level() instanceof ServerLevel serverLevel) {
            this.releaseForcedChunks(serverLevel);
        }
        super.remove(reason);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_BLAST_DIRECTION, Direction.DOWN.get3DDataValue());
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag compound) {
        // The fuse is restored through setFuse so the synced vanilla value matches.
        this.setFuse(compound.getInt("Fuse"));
        this.detonating = compound.getBoolean("Detonating");
        this.warmupTicks = compound.getInt("WarmupTicks");
        // A missing key means the blast had not started expanding, so it begins fresh.
        this.restoredRadius = compound.contains("BlastRadius") ? compound.getDouble("BlastRadius") : -1;
        this.burrowRemaining = compound.contains("BurrowRemaining") ? compound.getInt("BurrowRemaining") : -1;
        if (compound.contains("BlastDirection")) {
            Direction stored = Direction.from3DDataValue(compound.getInt("BlastDirection"));
            // Restored through setBlastDirection so that clients receive the direction on load.
            this.setBlastDirection(stored == null ? Direction.DOWN : stored);
        }
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag compound) {
        // The raw field is stored, so an unread fuse is saved as -1.
        compound.putInt("Fuse", this.fuse);
        compound.putBoolean("Detonating", this.detonating);
        // Saved so the warmup bound is counted across reloads and never restarts from zero.
        compound.putInt("WarmupTicks", this.warmupTicks);
        compound.putInt("BurrowRemaining", this.burrowRemaining);
        compound.putInt("BlastDirection", this.blastDirection.get3DDataValue());
        if (this.runner != null) {
            compound.putDouble("BlastRadius", this.runner.getCurrentRadius());
        } else if (this.restoredRadius >= 0) {
            // reloaded before this instance's runner spawned: carry the inherited radius
            // forward so a second save keeps the blast position instead of resetting it.
            compound.putDouble("BlastRadius", this.restoredRadius);
        }
    }

}
