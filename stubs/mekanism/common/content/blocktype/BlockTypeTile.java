// Stand-in for Mekanism's BlockTypeTile: a machine's tile type, menu and energy use.
package mekanism.common.content.blocktype;

import java.util.function.*;
import mekanism.api.text.ILangEntry;
import mekanism.common.registration.impl.*;
import mekanism.common.tile.base.TileEntityMekanism;

public class BlockTypeTile<TILE extends TileEntityMekanism> {
    private Supplier<TileEntityTypeRegistryObject<TILE>> tileType;
    private Supplier<? extends ContainerTypeRegistryObject<?>> containerType;
    private LongSupplier usage = () -> 0;
    private LongSupplier storage = () -> 0;

    public TileEntityTypeRegistryObject<TILE> getTileType() { return tileType.get(); }

    public ContainerTypeRegistryObject<?> getContainerType() { return containerType.get(); }

    public long getUsage() { return usage.getAsLong(); }

    public long getStorage() { return storage.getAsLong(); }

    public static class BlockTileBuilder<TILE extends TileEntityMekanism> {
        private final BlockTypeTile<TILE> type = new BlockTypeTile<>();

        /**
         * The description is ignored here, whereas Mekanism keeps it as the block's description
         * text.
         */
        public static <TILE extends TileEntityMekanism> BlockTileBuilder<TILE> createBlock(
                Supplier<TileEntityTypeRegistryObject<TILE>> tileType, ILangEntry description) {
            BlockTileBuilder<TILE> builder = new BlockTileBuilder<>();
            builder.type.tileType = tileType;
            return builder;
        }

        public BlockTileBuilder<TILE> withGui(Supplier<? extends ContainerTypeRegistryObject<?>> containerType) {
            type.containerType = containerType;
            return this;
        }

        public BlockTileBuilder<TILE> withEnergyConfig(LongSupplier usage, LongSupplier storage) {
            type.usage = usage;
            type.storage = storage;
            return this;
        }

        public BlockTypeTile<TILE> build() { return type; }
    }
}
