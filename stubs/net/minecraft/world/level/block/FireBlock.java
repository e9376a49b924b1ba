// Stand-in for Minecraft's FireBlock: ordinary fire; ticks on a schedule, catches neighbours by their flammability.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class FireBlock extends BaseFireBlock {
    public static final IntegerProperty AGE = BlockStateProperties.AGE_15;

    public FireBlock(Properties properties) {
        super(properties, 1.0F);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(AGE);
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        level.scheduleTick(pos, this, 30 + level.random.nextInt(10));
    }

    @Override
    protected boolean canBurn(BlockState state) { return state.getBlock().igniteOdds > 0; }

    /**
     * Only the six touching blocks are tried, each against a flat roll out of 100; the game also
     * weighs age, humidity and a wider area, and checks the fire-tick rule and rain.
     */
    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        boolean fuel = false;
        for (Direction direction : Direction.values()) {
            BlockPos side = pos.relative(direction);
            BlockState sideState = level.getBlockState(side);
            fuel |= canBurn(sideState);
            // a neighbour catches in proportion to its flammability: it burns away or into fire (TNT primes)
            if (random.nextInt(100) < sideState.getFlammability(level, side, direction.getOpposite())) {
                if (random.nextBoolean()) {
                    level.setBlockAndUpdate(side, defaultBlockState());
                } else {
                    level.removeBlock(side, false);
                }
                sideState.onCaughtFire(level, side, direction.getOpposite(), null);
            }
        }
        int age = state.getValue(AGE);
        if (age == 15 || !fuel && !level.getBlockState(pos.below()).isFaceSturdy(level, pos.below(), Direction.UP)) {
            level.removeBlock(pos, false);
            return;
        }
        level.setBlock(pos, state.setValue(AGE, age + 1), 4);
        level.scheduleTick(pos, this, 30 + random.nextInt(10));
    }
}
