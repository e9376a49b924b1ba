// Stand-in for Mekanism's TileEntityTypeRegistryObject: a registered block entity type and its client/server tickers.
package mekanism.common.registration.impl;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import org.jetbrains.annotations.Nullable;

public class TileEntityTypeRegistryObject<BE extends BlockEntity> extends DeferredHolder<BlockEntityType<?>, BlockEntityType<BE>> {
    private final @Nullable BlockEntityTicker<BE> clientTicker;
    private final @Nullable BlockEntityTicker<BE> serverTicker;

    TileEntityTypeRegistryObject(ResourceLocation id, @Nullable BlockEntityTicker<BE> clientTicker, @Nullable BlockEntityTicker<BE> serverTicker) {
        super(ResourceKey.create(Registries.BLOCK_ENTITY_TYPE, id));
        this.clientTicker = clientTicker;
        this.serverTicker = serverTicker;
    }

    public @Nullable BlockEntityTicker<BE> getTicker(boolean client) {
        return client ? clientTicker : serverTicker;
    }
}
