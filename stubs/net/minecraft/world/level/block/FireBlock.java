// Stand-in for Minecraft's FireBlock: ordinary fire; ticks on a schedule, lights TNT beside it, burns and spreads.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class FireBlock extends BaseFireBlock {
    public static final IntegerProperty AGE = BlockStateProperties.AGE_15;

    public FireBlock(Properties properties) {
        super(properties, 1.0F);
        registerDefaultState(stateDefinition.any().setValue(AGE, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(AGE);
    }

    private static int delay(RandomSource random) {
        return 30 + random.nextInt(10);
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        level.scheduleTick(pos, this, delay(level.random));
    }

    @Override
    protected boolean canBurn(BlockState state) {
        return state.getBlock().igniteOdds > 0;
    }

    private boolean nearFlammable(Level level, BlockPos pos) {
        for (Direction direction : Direction.values()) {
            if (canBurn(level.getBlockState(pos.relative(direction)))) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        level.scheduleTick(pos, this, delay(random));
        for (Direction direction : Direction.values()) {
            BlockPos side = pos.relative(direction);
            BlockState sideState = level.getBlockState(side);
            if (sideState.getBlock() instanceof TntBlock) {
                sideState.onCaughtFire(level, side, direction.getOpposite(), null);
                level.removeBlock(side, false);
            }
        }
        BlockPos belowPos = pos.below();
        BlockState below = level.getBlockState(belowPos);
        boolean near = nearFlammable(level, pos);
        int age = state.getValue(AGE);
        if (!near && (!below.isFaceSturdy(level, belowPos, Direction.UP) || age > 3)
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
        // spread to air cells near flammable blocks
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                for (int dy = -1; dy <= 4; dy++) {
                    BlockPos target = pos.offset(dx, dy, dz);
                    if ((dx != 0 || dy != 0 || dz != 0) && level.getBlockState(target).isAir()) {
                        int odds = igniteOddsAround(level, target);
                        int chance = (odds + 40) / (age + 30);
                        if (odds > 0 && chance > 0 && random.nextInt(100 + (dy > 1 ? (dy - 1) * 100 : 0)) <= chance) {
                            level.setBlock(target, state.setValue(AGE, Math.min(15, age + random.nextInt(5) / 4)), 3);
                        }
                    }
                }
            }
        }
    }

    private void burn(Level level, BlockPos pos, int chance, RandomSource random, int age, Direction from) {
        BlockState target = level.getBlockState(pos);
        if (random.nextInt(chance) < target.getFlammability(level, pos, from.getOpposite())) {
            if (random.nextInt(age + 10) < 5) {
                level.setBlock(pos, defaultBlockState().setValue(AGE, Math.min(15, age + random.nextInt(5) / 4)), 3);
            } else {
                level.removeBlock(pos, false);
            }
        }
    }

    private int igniteOddsAround(Level level, BlockPos pos) {
        int odds = 0;
        for (Direction direction : Direction.values()) {
            BlockPos side = pos.relative(direction);
            BlockState state = level.getBlockState(side);
            odds = Math.max(odds, state.getBlock().getFireSpreadSpeed(state, level, side, direction.getOpposite()));
        }
        return odds;
    }
}
