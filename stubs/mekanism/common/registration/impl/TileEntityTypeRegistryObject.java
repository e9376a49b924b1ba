// Stand-in for Mekanism's TileEntityTypeRegistryObject: a block entity type and its tickers (set while it is built).
package mekanism.common.registration.impl;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.neoforge.registries.DeferredHolder;

public class TileEntityTypeRegistryObject<BE extends BlockEntity> extends DeferredHolder<BlockEntityType<?>, BlockEntityType<BE>> {
    private BlockEntityTicker<BE> clientTicker;
    private BlockEntityTicker<BE> serverTicker;

    TileEntityTypeRegistryObject(ResourceLocation id) {
        super(ResourceKey.create(Registries.BLOCK_ENTITY_TYPE, id));
    }

    public TileEntityTypeRegistryObject<BE> clientTicker(BlockEntityTicker<BE> ticker) {
        clientTicker = ticker;
        return this;
    }

    public TileEntityTypeRegistryObject<BE> serverTicker(BlockEntityTicker<BE> ticker) {
        serverTicker = ticker;
        return this;
    }

    public TileEntityTypeRegistryObject<BE> build() { return this; }

    public BlockEntityTicker<BE> getTicker(boolean client) { return client ? clientTicker : serverTicker; }
}
