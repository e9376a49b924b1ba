// Stand-in for Minecraft's FireChargeItem: used on a block it sets fire beside the clicked face and is used up.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;

public class FireChargeItem extends Item {
    public FireChargeItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        if (!lightFire(context)) {
            return InteractionResult.FAIL;
        }
        useUp(context);
        return InteractionResult.sidedSuccess(context.getLevel().isClientSide);
    }

    /**
     * Only fills an air cell, with no sound; Minecraft also lights campfires and candles.
     */
    static boolean lightFire(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos().relative(context.getClickedFace());
        return level.getBlockState(pos).isAir() && level.setBlock(pos, BaseFireBlock.getState(level, pos), 11);
    }

    static void useUp(UseOnContext context) {
        if (context.getPlayer() == null || !context.getPlayer().isCreative()) {
            context.getItemInHand().shrink(1);
        }
    }
}
