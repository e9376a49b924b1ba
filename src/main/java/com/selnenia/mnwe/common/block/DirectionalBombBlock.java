/*
 * Adds the FACING property to the bomb block and fills it from the placer's nearest looking
 * direction. When the block is primed, that direction is copied onto the bomb entity, so the blast
 * runs the way the block was facing when placed.
 */
package com.selnenia.mnwe.common.block;

import com.selnenia.mnwe.common.entity.AbstractBombEntity;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

import org.jetbrains.annotations.Nullable;

/** A bomb that blasts along the way it faces: placed facing where its placer looks. */
public class DirectionalBombBlock extends AbstractBombBlock {
    public static final DirectionProperty FACING = BlockStateProperties.FACING;

    public DirectionalBombBlock(BlockBehaviour.Properties properties, AbstractBombBlock.BombSpawner spawner) {
        super(properties, spawner);
        // DOWN applies to any state built without a placement context.
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.DOWN));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // The parent's properties are kept; FACING is only added on top of them.
        super.createBlockStateDefinition(builder);
        builder.add(FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The looking direction is used as it is, not reversed: a player looking north places a
        // bomb facing NORTH, which points away from them.
        return defaultBlockState().setValue(FACING, context.getNearestLookingDirection());
    }

    @Override
    public PrimedTnt createPrimed(Level level, double x, double y, double z, @Nullable LivingEntity owner, BlockState state) {
        final PrimedTnt primed = super.createPrimed(level, x, y, z, owner, state);
        // Nothing is set when the spawner returns an entity that is not an AbstractBombEntity, or
        // when the state lacks FACING; the entity then keeps whatever direction it starts with.
        if (primed instanceof AbstractBombEntity bomb && state.hasProperty(FACING)) {
            bomb.setBlastDirection(state.getValue(FACING));
        }
        return primed;
    }
}
