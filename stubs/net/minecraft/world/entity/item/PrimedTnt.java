// Stand-in for Minecraft's PrimedTnt: a lit TNT entity that falls, counts down its fuse and explodes.
package net.minecraft.world.entity.item;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

public class PrimedTnt extends Entity {
    private static final EntityDataAccessor<Integer> DATA_FUSE_ID =
            SynchedEntityData.defineId(PrimedTnt.class, EntityDataSerializers.INT);
    @Nullable
    private LivingEntity owner;

    public PrimedTnt(EntityType<? extends PrimedTnt> type, Level level) {
        super(type, level);
    }

    public PrimedTnt(Level level, double x, double y, double z, @Nullable LivingEntity owner) {
        this(EntityType.TNT, level);
        setPos(x, y, z);
        double angle = level.random.nextDouble() * (Math.PI * 2);
        setDeltaMovement(-Math.sin(angle) * 0.02, 0.2, -Math.cos(angle) * 0.02);
        xo = x;
        yo = y;
        zo = z;
        this.owner = owner;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) { builder.define(DATA_FUSE_ID, 80); }

    @Override
    protected double getDefaultGravity() { return 0.04; }

    @Override
    public void tick() {
        fall();
        setDeltaMovement(getDeltaMovement().scale(0.98));
        if (onGround()) {
            setDeltaMovement(getDeltaMovement().multiply(0.7, -0.5, 0.7));
        }
        int fuse = getFuse() - 1;
        setFuse(fuse);
        if (fuse <= 0) {
            discard();
            if (!level().isClientSide) {
                explode();
            }
        } else {
            updateInWaterStateAndDoFluidPushing();
            if (level().isClientSide) {
                level().addParticle(ParticleTypes.SMOKE, getX(), getY() + 0.5, getZ(), 0.0, 0.0, 0.0);
            }
        }
    }

    protected void explode() {
        level().explode(this, getX(), getY(0.0625), getZ(), 4.0F, false, Level.ExplosionInteraction.TNT);
    }

    public void setFuse(int fuse) { entityData.set(DATA_FUSE_ID, fuse); }

    public int getFuse() { return entityData.get(DATA_FUSE_ID); }

    @Nullable
    public LivingEntity getOwner() { return owner; }

    /**
     * The fuse is saved as an int; Minecraft saves it as a short.
     */
    @Override
    protected void addAdditionalSaveData(CompoundTag tag) { tag.putInt("fuse", getFuse()); }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) { setFuse(tag.getInt("fuse")); }
}
