// Stand-in for Mekanism's TileEntityTypeDeferredRegister: registers block entity types (named after their block) with tickers.
package mekanism.common.registration.impl;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import org.jetbrains.annotations.Nullable;

public class TileEntityTypeDeferredRegister {
    private final DeferredRegister<BlockEntityType<?>> types;

    public TileEntityTypeDeferredRegister(String modid) {
        types = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, modid);
    }

    public <BE extends BlockEntity> Builder<BE> mekBuilder(BlockRegistryObject<?, ?> block, BlockEntityType.BlockEntitySupplier<BE> factory) {
        return new Builder<>(block, factory);
    }

    public void register(IEventBus bus) {
        types.register(bus);
    }

    public class Builder<BE extends BlockEntity> {
        private final BlockRegistryObject<?, ?> block;
        private final BlockEntityType.BlockEntitySupplier<BE> factory;
        private @Nullable BlockEntityTicker<BE> clientTicker;
        private @Nullable BlockEntityTicker<BE> serverTicker;

        private Builder(BlockRegistryObject<?, ?> block, BlockEntityType.BlockEntitySupplier<BE> factory) {
            this.block = block;
            this.factory = factory;
        }

        public Builder<BE> clientTicker(BlockEntityTicker<BE> ticker) {
            clientTicker = ticker;
            return this;
        }

        public Builder<BE> serverTicker(BlockEntityTicker<BE> ticker) {
            serverTicker = ticker;
            return this;
        }

        public TileEntityTypeRegistryObject<BE> build() {
            DeferredHolder<BlockEntityType<?>, BlockEntityType<BE>> holder = types.register(block.getId().getPath(),
                    () -> BlockEntityType.Builder.of(factory, block.getBlock()).build(null));
            return new TileEntityTypeRegistryObject<>(holder.getId(), clientTicker, serverTicker);
        }
    }
}
