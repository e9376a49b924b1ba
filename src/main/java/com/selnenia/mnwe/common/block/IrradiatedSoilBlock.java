package com.selnenia.mnwe.common.block;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.selnenia.mnwe.MekanismNuclearWeaponsExplosives;
import com.selnenia.mnwe.config.ModConfigs;

import mekanism.api.radiation.IRadiationManager;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Ground contaminated by nuclear fallout: bleeds radiation and decays over time back into
 * whatever it used to be. The block remembers its "soil" and may advance a decay stage on a
 * random tick.
 */
public class IrradiatedSoilBlock extends Block {
    public static final MapCodec<IrradiatedSoilBlock> CODEC = RecordCodecBuilder.mapCodec(
            instance -> instance.group(propertiesCodec()).apply(instance, IrradiatedSoilBlock::new));

    /** Vanilla's 0..7 "age" range, reused here as the decay stage. */
    public static final IntegerProperty DECAY = BlockStateProperties.AGE_7;
    public static final EnumProperty<FalloutSoil> SOIL = EnumProperty.create("soil", FalloutSoil.class);

    private static final int FULLY_DECAYED = 7;

    public IrradiatedSoilBlock(BlockBehaviour.Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(DECAY, 0).setValue(SOIL, FalloutSoil.DIRT));
    }

    @Override
    protected MapCodec<? extends Block> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(DECAY, SOIL);
    }

    @Override
    protected boolean isRandomlyTicking(BlockState state) {
        return true;
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Anything planted on the crust dies with it.
        BlockPos above = pos.above();
        if (level.getBlockState(above).getBlock() instanceof BushBlock) {
            level.destroyBlock(above, false);
        }

        if (ModConfigs.FALLOUT_RADIATION > 0 && random.nextFloat() < 0.25F) {
            try {
                IRadiationManager.INSTANCE.radiate(GlobalPos.of(level.dimension(), pos), ModConfigs.FALLOUT_RADIATION);
            } catch (NoClassDefFoundError | NoSuchMethodError e) {
                // Only reachable if Mekanism's radiation API is absent or incompatible; fallout soil
                // still needs to work without it.
                MekanismNuclearWeaponsExplosives.LOGGER.warn("Mekanism API unavailable, fallout radiation skipped", e);
            }
        }

        if (!ModConfigs.FALLOUT_DECAYS) {
            return;
        }

        int decay = state.getValue(DECAY);
        if (decay >= FULLY_DECAYED) {
            level.setBlockAndUpdate(pos, state.getValue(SOIL).block().defaultBlockState());
            return;
        }
        if (random.nextFloat() < ModConfigs.FALLOUT_DECAY_CHANCE) {
            level.setBlockAndUpdate(pos, state.setValue(DECAY, decay + 1));
        }
    }
}
