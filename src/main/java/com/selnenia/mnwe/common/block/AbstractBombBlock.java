package com.selnenia.mnwe.common.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.TntBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

import org.jetbrains.annotations.Nullable;

/**
 * Shared behaviour of the bomb blocks: they prime wherever vanilla TNT would, but into their own bomb entity,
 * and a bomb set to ignore redstone is not primed by a signal.
 */
public abstract class AbstractBombBlock extends TntBlock {
    public static final BooleanProperty IGNORES_REDSTONE = ModBlockStateProperties.IGNORES_REDSTONE;

    /** Creates the primed entity of a bomb. */
    @FunctionalInterface
    public interface BombSpawner {
        PrimedTnt create(Level level, double x, double y, double z, @Nullable LivingEntity owner);
    }

    private final BombSpawner spawner;

    protected AbstractBombBlock(BlockBehaviour.Properties properties, BombSpawner spawner) {
        super(properties);
        this.spawner = spawner;
        // New bombs respond to redstone like TNT unless placed with this set to true.
        registerDefaultState(defaultBlockState().setValue(IGNORES_REDSTONE, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // TntBlock's own properties stay registered, so its state logic keeps working alongside
        // the new one.
        super.createBlockStateDefinition(builder);
        builder.add(IGNORES_REDSTONE);
    }

    /** The primed entity of this bomb, not yet added to the level. */
    public PrimedTnt createPrimed(Level level, double x, double y, double z, @Nullable LivingEntity owner, BlockState state) {
        // This base version ignores the state. An override can read it, for example to carry a
        // facing into the entity.
        return spawner.create(level, x, y, z, owner);
    }

    @Override
    public void onCaughtFire(BlockState state, Level level, BlockPos pos, @Nullable Direction face, @Nullable LivingEntity igniter) {
        // Entities are only added on the server, so the client primes nothing.
        if (level.isClientSide) {
            return;
        }
        // Horizontally centred on the block, at its bottom face, as vanilla TNT is.
        final PrimedTnt primed = createPrimed(level, pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D, igniter, state);
        level.addFreshEntity(primed);
        // A null player excludes no one, so the igniter hears the sound too.
        level.playSound(null, primed.getX(), primed.getY(), primed.getZ(), SoundEvents.TNT_PRIMED, SoundSource.BLOCKS, 1.0F, 1.0F);
    }

    /** Fire catches a bomb as it catches TNT. */
    @Override
    public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
        // This reads vanilla TNT's value, so any change to how fire treats TNT carries over to
        // bombs.
        return Blocks.TNT.defaultBlockState().getFlammability(level, pos, face);
    }

    /** Primed from the exploded block's own state, so a directional bomb keeps its facing. */
    @Override
    public void onBlockExploded(BlockState state, Level level, BlockPos pos, Explosion explosion) {
        // The block is removed on both sides before the client returns.
        level.removeBlock(pos, false);
        if (level.isClientSide) {
            return;
        }
        final PrimedTnt primed = createPrimed(level, pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D,
                explosion.getIndirectSourceEntity(), state);
        // Chain reactions go off sooner, as vanilla TNT does.
        final int fuse = primed.getFuse();
        // The fuse becomes fuse / 8 plus a random 0 to fuse / 4 - 1. For a fuse of 60 that is 7 +
        // 0..14, giving 7 to 21. The base fuse must be at least 4, since nextInt needs a positive
        // bound.
        primed.setFuse(level.random.nextInt(fuse / 4) + fuse / 8);
        level.addFreshEntity(primed);
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        // TntBlock primes a block placed while powered. Skipping it leaves the bomb in place,
        // while fire still primes it through onCaughtFire.
        if (!state.getValue(IGNORES_REDSTONE)) {
            super.onPlace(state, level, pos, oldState, movedByPiston);
        }
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos,
                                   boolean movedByPiston) {
        // The same guard covers a signal that arrives after the bomb is placed.
        if (!state.getValue(IGNORES_REDSTONE)) {
            super.neighborChanged(state, level, pos, neighborBlock, neighborPos, movedByPiston);
        }
    }
}
