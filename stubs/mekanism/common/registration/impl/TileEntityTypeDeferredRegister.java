// Stand-in for Mekanism's TileEntityTypeDeferredRegister: registers block entity types, named as their blocks.
package mekanism.common.registration.impl;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class TileEntityTypeDeferredRegister {
    private final DeferredRegister<BlockEntityType<?>> types;

    public TileEntityTypeDeferredRegister(String modid) {
        types = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, modid);
    }

    public <BE extends BlockEntity> TileEntityTypeRegistryObject<BE> mekBuilder(BlockRegistryObject<?, ?> block, BlockEntityType.BlockEntitySupplier<BE> factory) {
        types.register(block.getId().getPath(), () -> BlockEntityType.Builder.of(factory, block.getBlock()).build(null));
        return new TileEntityTypeRegistryObject<>(block.getId());
    }

    public void register(IEventBus bus) { types.register(bus); }
}
