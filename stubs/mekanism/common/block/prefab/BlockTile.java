// Stand-in for Mekanism's BlockTile: a machine block that opens its menu when used.
package mekanism.common.block.prefab;

import mekanism.common.content.blocktype.BlockTypeTile;
import mekanism.common.registration.impl.ContainerTypeRegistryObject;
import mekanism.common.tile.base.TileEntityMekanism;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.BlockHitResult;

public class BlockTile<TILE extends TileEntityMekanism, TYPE extends BlockTypeTile<TILE>> extends Block implements EntityBlock {
    protected final TYPE type;

    public BlockTile(TYPE type, BlockBehaviour.Properties properties) {
        super(properties);
        this.type = type;
    }

    public TYPE getType() { return type; }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return type.getTileType().get().create(pos, state); }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        return (BlockEntityTicker<T>) type.getTileType().getTicker(level.isClientSide);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof TileEntityMekanism tile) {
            type.getContainerType().setOpenedTile(tile);
            player.openMenu(new TileMenuProvider(getName(), type.getContainerType()));
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    private record TileMenuProvider(Component getDisplayName, ContainerTypeRegistryObject<?> menu) implements MenuProvider {
        @Override
        public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) { return menu.get().create(containerId, inventory); }
    }

    public static class BlockTileModel<TILE extends TileEntityMekanism, TYPE extends BlockTypeTile<TILE>> extends BlockTile<TILE, TYPE> {
        public BlockTileModel(TYPE type, BlockBehaviour.Properties properties) {
            super(type, properties);
        }
    }
}
