// Stand-in for Minecraft's Entity: position, motion, synched data, fire, block collisions, saving and removal.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import org.jetbrains.annotations.Nullable;

public abstract class Entity {
    public enum RemovalReason { KILLED, DISCARDED }

    private final EntityType<?> type;
    private final Level level;
    protected final SynchedEntityData entityData;
    protected UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    public double xo;
    public double yo;
    public double zo;
    private float xRot;
    private float yRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    public boolean noPhysics;
    protected boolean onGround;
    private int remainingFireTicks;
    @Nullable
    private RemovalReason removalReason;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        defineSynchedData(builder);
        entityData = builder.build();
    }

    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

    protected abstract void readAdditionalSaveData(CompoundTag tag);

    protected abstract void addAdditionalSaveData(CompoundTag tag);

    public EntityType<?> getType() { return type; }

    public Level level() { return level; }

    public DamageSources damageSources() { return level.damageSources(); }

    public UUID getUUID() { return uuid; }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public double getY(double scale) { return y + type.getHeight() * scale; }

    public int getBlockX() { return (int) Math.floor(x); }

    public int getBlockZ() { return (int) Math.floor(z); }

    public Vec3 position() { return new Vec3(x, y, z); }

    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setXRot(float xRot) { this.xRot = xRot; }

    public void setYRot(float yRot) { this.yRot = yRot; }

    /** Unit vector the entity looks along (pitch xRot, yaw yRot in degrees, as the game measures them). */
    public Vec3 getLookAngle() {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 getDeltaMovement() { return deltaMovement; }

    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }

    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }

    public boolean onGround() { return onGround; }

    public AABB getBoundingBox() {
        double half = type.getWidth() / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + type.getHeight(), z + half);
    }

    public double distanceToSqr(double px, double py, double pz) { return position().distanceToSqr(px, py, pz); }

    public double distanceToSqr(Vec3 pos) { return position().distanceToSqr(pos); }

    protected double getDefaultGravity() { return 0.0; }

    protected void applyGravity() { deltaMovement = deltaMovement.add(0.0, -getDefaultGravity(), 0.0); }

    /** One tick of falling: remembers where it was, then moves with its motion and gravity. */
    protected void fall() {
        xo = x;
        yo = y;
        zo = z;
        applyGravity();
        move(MoverType.SELF, deltaMovement);
    }

    /** Moves by the offset, stopped by blocks with a collision shape (each a full cube). */
    public void move(MoverType type, Vec3 offset) {
        if (noPhysics) {
            setPos(x + offset.x, y + offset.y, z + offset.z);
            return;
        }
        // Unlike vanilla, this stub has no step-up, no real block shapes and no fall damage, and
        // it always tries the axes in the order y, x, z. Vanilla moves along z before x when the z
        // offset is the larger one.
        AABB box = getBoundingBox();
        double dy = collide(box, 1, offset.y);
        box = box.move(0.0, dy, 0.0);
        double dx = collide(box, 0, offset.x);
        box = box.move(dx, 0.0, 0.0);
        double dz = collide(box, 2, offset.z);
        onGround = dy != offset.y && offset.y < 0.0;
        setPos(x + dx, y + dy, z + dz);
        deltaMovement = new Vec3(dx != offset.x ? 0.0 : deltaMovement.x, dy != offset.y ? 0.0 : deltaMovement.y,
                dz != offset.z ? 0.0 : deltaMovement.z);
        checkInsideBlocks();
    }

    /** How far the box can move along one axis (0 x, 1 y, 2 z) before meeting a solid cell. */
    private double collide(AABB box, int axis, double amount) {
        if (amount == 0.0) {
            return 0.0;
        }
        double[] min = {box.minX, box.minY, box.minZ};
        double[] max = {box.maxX, box.maxY, box.maxZ};
        double[] lo = min.clone();
        double[] hi = max.clone();
        if (amount > 0) {
            hi[axis] += amount;
        } else {
            lo[axis] += amount;
        }
        double eps = 1.0E-7;
        for (int bx = (int) Math.floor(lo[0] + eps); bx <= (int) Math.floor(hi[0] - eps); bx++) {
            for (int by = (int) Math.floor(lo[1] + eps); by <= (int) Math.floor(hi[1] - eps); by++) {
                for (int bz = (int) Math.floor(lo[2] + eps); bz <= (int) Math.floor(hi[2] - eps); bz++) {
                    BlockPos pos = new BlockPos(bx, by, bz);
                    if (level.isOutsideBuildHeight(pos) || level.getBlockState(pos).getCollisionShape(level, pos).isEmpty()) {
                        continue;
                    }
                    int cell = axis == 0 ? bx : axis == 1 ? by : bz;
                    if (amount > 0 && cell >= max[axis] - eps) {
                        amount = Math.min(amount, cell - max[axis]);
                    } else if (amount < 0 && cell + 1 <= min[axis] + eps) {
                        amount = Math.max(amount, cell + 1 - min[axis]);
                    }
                }
            }
        }
        return amount;
    }

    public void checkInsideBlocks() {
        anyCell(getBoundingBox().deflate(1.0E-7), pos -> {
            BlockState state = level.getBlockState(pos);
            if (!state.isAir()) {
                state.entityInside(level, pos, this);
            }
            return isRemoved();
        });
    }

    /**
     * Unlike vanilla, no water flow pushes the entity and no in-water state is kept. Any water
     * cell in the slightly shrunk box counts, and it only clears the fire.
     */
    public boolean updateInWaterStateAndDoFluidPushing() {
        boolean inWater = anyCell(getBoundingBox().deflate(0.001), pos -> level.getFluidState(pos).is(FluidTags.WATER));
        if (inWater) {
            clearFire();
        }
        return inWater;
    }

    private static boolean anyCell(AABB box, Predicate<BlockPos> test) {
        for (int bx = (int) Math.floor(box.minX); bx <= (int) Math.floor(box.maxX); bx++) {
            for (int by = (int) Math.floor(box.minY); by <= (int) Math.floor(box.maxY); by++) {
                for (int bz = (int) Math.floor(box.minZ); bz <= (int) Math.floor(box.maxZ); bz++) {
                    if (test.test(new BlockPos(bx, by, bz))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void tick() {
        xo = x;
        yo = y;
        zo = z;
        // Unlike vanilla's base tick, nothing here burns the entity in lava or handles falling
        // below the world. The fire damage below also skips vanilla's lava and client-side checks.
        updateInWaterStateAndDoFluidPushing();
        if (remainingFireTicks > 0 && fireImmune()) {
            remainingFireTicks = Math.max(0, remainingFireTicks - 4);
        } else if (remainingFireTicks > 0) {
            if (remainingFireTicks % 20 == 0) {
                hurt(damageSources().onFire(), 1.0F);
            }
            remainingFireTicks--;
        }
    }

    public boolean fireImmune() { return type.fireImmune(); }

    public void igniteForSeconds(float seconds) {
        remainingFireTicks = Math.max(remainingFireTicks, (int) Math.floor(seconds * 20.0F));
    }

    public void clearFire() { remainingFireTicks = 0; }

    public boolean isOnFire() { return !fireImmune() && remainingFireTicks > 0; }

    public boolean hurt(DamageSource source, float amount) { return false; }

    public boolean isPickable() { return false; }

    public boolean isAttackable() { return true; }

    public void remove(RemovalReason reason) {
        if (removalReason == null) {
            removalReason = reason;
        }
    }

    public void discard() { remove(RemovalReason.DISCARDED); }

    public boolean isRemoved() { return removalReason != null; }

    /**
     * These keys are the stub's own: vanilla saves Pos, Motion and Rotation as lists and Fire as a
     * short, so vanilla entity data does not load here.
     */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.putDouble("PosX", x);
        tag.putDouble("PosY", y);
        tag.putDouble("PosZ", z);
        tag.putDouble("MotionX", deltaMovement.x);
        tag.putDouble("MotionY", deltaMovement.y);
        tag.putDouble("MotionZ", deltaMovement.z);
        tag.putFloat("XRot", xRot);
        tag.putFloat("YRot", yRot);
        tag.putInt("Fire", remainingFireTicks);
        tag.putBoolean("OnGround", onGround);
        tag.putUUID("UUID", uuid);
        addAdditionalSaveData(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        setPos(tag.getDouble("PosX"), tag.getDouble("PosY"), tag.getDouble("PosZ"));
        xo = x;
        yo = y;
        zo = z;
        setDeltaMovement(tag.getDouble("MotionX"), tag.getDouble("MotionY"), tag.getDouble("MotionZ"));
        xRot = tag.getFloat("XRot");
        yRot = tag.getFloat("YRot");
        remainingFireTicks = tag.getInt("Fire");
        onGround = tag.getBoolean("OnGround");
        uuid = tag.getUUID("UUID");
        readAdditionalSaveData(tag);
    }
}
