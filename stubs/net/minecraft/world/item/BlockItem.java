// Stand-in for Minecraft's BlockItem: an item that places its block where it is used.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    @Override
    public InteractionResult useOn(UseOnContext useContext) {
        BlockPlaceContext context = new BlockPlaceContext(useContext);
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState state = context.canPlace() && !level.isOutsideBuildHeight(pos) ? block.getStateForPlacement(context) : null;
        if (state == null) {
            return InteractionResult.FAIL;
        }
        // No place sound, setPlacedBy, or survival and entity-collision checks here, unlike
        // Minecraft.
        level.setBlock(pos, state, 11);
        FireChargeItem.useUp(context);
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
