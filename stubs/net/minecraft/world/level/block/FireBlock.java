// Stand-in for Minecraft's FireBlock: ordinary fire; ticks on a schedule, lights TNT beside it, burns and spreads.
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

    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        level.scheduleTick(pos, this, 30 + random.nextInt(10));
        boolean nearFlammable = false;
        for (Direction direction : Direction.values()) {
            BlockPos side = pos.relative(direction);
            BlockState sideState = level.getBlockState(side);
            if (sideState.getBlock() instanceof TntBlock) {
                sideState.onCaughtFire(level, side, direction.getOpposite(), null);
                level.removeBlock(side, false);
            }
            nearFlammable |= canBurn(level.getBlockState(side));
        }
        BlockState below = level.getBlockState(pos.below());
        int age = state.getValue(AGE);
        if (!nearFlammable && (!below.isFaceSturdy(level, pos.below(), Direction.UP) || age > 3)
                || age == 15 && random.nextInt(4) == 0 && !canBurn(below)) {
            level.removeBlock(pos, false);
            return;
        }
        int newAge = Math.min(15, age + random.nextInt(3) / 2);
        if (newAge != age) {
            level.setBlock(pos, state.setValue(AGE, newAge), 4);
        }
        for (Direction direction : Direction.values()) {
            burn(level, pos.relative(direction), direction.getStepY() != 0 ? 250 : 300, random, age, direction);
        }
    }

    private void burn(Level level, BlockPos pos, int chance, RandomSource random, int age, Direction from) {
        if (random.nextInt(chance) < level.getBlockState(pos).getFlammability(level, pos, from.getOpposite())) {
            if (random.nextInt(age + 10) < 5) {
                level.setBlock(pos, defaultBlockState().setValue(AGE, Math.min(15, age + random.nextInt(5) / 4)), 3);
            } else {
                level.removeBlock(pos, false);
            }
        }
    }
}
