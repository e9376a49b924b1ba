package com.selnenia.mnwe.common.block;

import com.mojang.serialization.MapCodec;
import com.selnenia.mnwe.config.ModConfigs;
import com.selnenia.mnwe.registry.ModDamageTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The incendiary bomb's napalm: burns on any ground, sets whatever stands in it alight with napalm damage, and,
 * when {@link ModConfigs#NAPALM_IGNITES_BLOCKS} is set, lights ordinary fire beside flammable blocks.
 */
public class NapalmFireBlock extends BaseFireBlock {
    public static final MapCodec<NapalmFireBlock> CODEC = simpleCodec(NapalmFireBlock::new);

    /** Damage per hit, twice what ordinary fire deals. */
    private static final float NAPALM_DAMAGE = 2.0F;

    public NapalmFireBlock(BlockBehaviour.Properties properties) {
        super(properties, NAPALM_DAMAGE);
    }

    @Override
    protected MapCodec<? extends BaseFireBlock> codec() {
        return CODEC;
    }

    @Override
    protected boolean canBurn(BlockState state) {
        return true;
    }

    @Override
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
        if (!entity.fireImmune()) {
            entity.igniteForSeconds(8.0F);
        }
        entity.hurt(new DamageSource(level.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE)
                .getHolderOrThrow(ModDamageTypes.NAPALM)), NAPALM_DAMAGE);
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!ModConfigs.NAPALM_IGNITES_BLOCKS) {
            return;
        }
        for (Direction direction : Direction.values()) {
            final BlockPos neighbour = pos.relative(direction);
            if (!level.getBlockState(neighbour).isFlammable(level, neighbour, direction.getOpposite())) {
                continue;
            }
            // Fire goes in the open cells around the flammable block, as spreading fire would.
            for (Direction side : Direction.values()) {
                final BlockPos target = neighbour.relative(side);
                if (level.isEmptyBlock(target)) {
                    level.setBlockAndUpdate(target, BaseFireBlock.getState(level, target));
                }
            }
        }
    }
}
