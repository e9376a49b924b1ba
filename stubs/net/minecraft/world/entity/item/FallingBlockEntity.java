// Stand-in for Minecraft's FallingBlockEntity: a block in flight that lands as its block state.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlockEntity extends Entity {
    private BlockState blockState = Blocks.SAND.defaultBlockState();
    private int time;
    private boolean hurtEntities;
    private float fallDamagePerDistance;
    private int fallDamageMax = 40;
    private double fallDistance;

    public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, Level level) {
        super(type, level);
    }

    public static FallingBlockEntity fall(Level level, BlockPos pos, BlockState state) {
        FallingBlockEntity entity = new FallingBlockEntity(EntityType.FALLING_BLOCK, level);
        entity.blockState = state;
        entity.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        // Leaves air, where Minecraft leaves the block's fluid, such as water from a waterlogged
        // block.
        level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        level.addFreshEntity(entity);
        return entity;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    public BlockState getBlockState() { return blockState; }

    public void setHurtsEntities(float perDistance, int max) {
        hurtEntities = true;
        fallDamagePerDistance = perDistance;
        fallDamageMax = max;
    }

    @Override
    protected double getDefaultGravity() { return 0.04; }

    @Override
    public void tick() {
        time++;
        fall();
        fallDistance = Math.max(0.0, fallDistance + yo - getY());
        setDeltaMovement(getDeltaMovement().scale(0.98));
        if (level().isClientSide) {
            return;
        }
        if (onGround()) {
            land();
        } else if (time > 600 || getY() < level().getMinBuildHeight()) {
            discard();
        }
    }

    private void land() {
        BlockPos pos = blockPosition();
        if (hurtEntities && fallDistance > 1.0) {
            // Minecraft floors ceil(distance - 1) times rate; here the product is ceiled: distance
            // 3.5, rate 2 gives 5, not 6.
            float damage = Math.min((float) Math.ceil((fallDistance - 1.0) * fallDamagePerDistance), fallDamageMax);
            for (LivingEntity living : level().getEntitiesOfClass(LivingEntity.class, getBoundingBox())) {
                living.hurt(damageSources().fallingBlock(this), damage);
            }
        }
        // A block that can't land here just vanishes; Minecraft can drop it as an item.
        if (level().getBlockState(pos).canBeReplaced()) {
            level().setBlock(pos, blockState, Block.UPDATE_ALL);
        }
        discard();
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        tag.putString("Block", BuiltInRegistries.BLOCK.getKey(blockState.getBlock()).toString());
        tag.putInt("Time", time);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        blockState = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(tag.getString("Block"))).defaultBlockState();
        time = tag.getInt("Time");
    }
}
