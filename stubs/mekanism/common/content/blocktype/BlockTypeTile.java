// Stand-in for Mekanism's BlockTypeTile: what a machine block is (tile type, description, menu, energy use and storage).
package mekanism.common.content.blocktype;

import java.util.function.LongSupplier;
import java.util.function.Supplier;
import mekanism.api.text.ILangEntry;
import mekanism.common.registration.impl.ContainerTypeRegistryObject;
import mekanism.common.registration.impl.TileEntityTypeRegistryObject;
import mekanism.common.tile.base.TileEntityMekanism;
import org.jetbrains.annotations.Nullable;

public class BlockTypeTile<TILE extends TileEntityMekanism> {
    private final Supplier<TileEntityTypeRegistryObject<TILE>> tileType;
    private final ILangEntry description;
    private final @Nullable Supplier<? extends ContainerTypeRegistryObject<?>> containerType;
    private final LongSupplier usage;
    private final LongSupplier storage;

    private BlockTypeTile(BlockTileBuilder<TILE> builder) {
        this.tileType = builder.tileType;
        this.description = builder.description;
        this.containerType = builder.containerType;
        this.usage = builder.usage;
        this.storage = builder.storage;
    }

    public TileEntityTypeRegistryObject<TILE> getTileType() {
        return tileType.get();
    }

    public ILangEntry getDescription() {
        return description;
    }

    public @Nullable ContainerTypeRegistryObject<?> getContainerType() {
        return containerType == null ? null : containerType.get();
    }

    /** Energy used per tick. */
    public long getUsage() {
        return usage.getAsLong();
    }

    /** Energy buffer size. */
    public long getStorage() {
        return storage.getAsLong();
    }

    public static class BlockTileBuilder<TILE extends TileEntityMekanism> {
        private final Supplier<TileEntityTypeRegistryObject<TILE>> tileType;
        private final ILangEntry description;
        private @Nullable Supplier<? extends ContainerTypeRegistryObject<?>> containerType;
        private LongSupplier usage = () -> 0L;
        private LongSupplier storage = () -> 0L;

        private BlockTileBuilder(Supplier<TileEntityTypeRegistryObject<TILE>> tileType, ILangEntry description) {
            this.tileType = tileType;
            this.description = description;
        }

        public static <TILE extends TileEntityMekanism> BlockTileBuilder<TILE> createBlock(
                Supplier<TileEntityTypeRegistryObject<TILE>> tileType, ILangEntry description) {
            return new BlockTileBuilder<>(tileType, description);
        }

        public BlockTileBuilder<TILE> withGui(Supplier<? extends ContainerTypeRegistryObject<?>> containerType) {
            this.containerType = containerType;
            return this;
        }

        public BlockTileBuilder<TILE> withEnergyConfig(LongSupplier usage, LongSupplier storage) {
            this.usage = usage;
            this.storage = storage;
            return this;
        }

        public BlockTypeTile<TILE> build() {
            return new BlockTypeTile<>(this);
        }
    }
}
