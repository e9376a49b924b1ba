// Stand-in for Mekanism's BlockDeferredRegister: registers blocks with their items.
package mekanism.common.registration.impl;

import java.util.function.Supplier;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.*;

public class BlockDeferredRegister {
    private final DeferredRegister<Block> blocks;
    private final DeferredRegister<Item> items;

    public BlockDeferredRegister(String modid) {
        blocks = DeferredRegister.create(Registries.BLOCK, modid);
        items = DeferredRegister.create(Registries.ITEM, modid);
    }

    public <BLOCK extends Block> BlockRegistryObject<BLOCK, BlockItem> register(String name, Supplier<? extends BLOCK> blockSupplier) {
        DeferredHolder<Block, BLOCK> block = blocks.register(name, blockSupplier);
        return new BlockRegistryObject<>(block.getId(), items.register(name, () -> new BlockItem(block.get(), new Item.Properties())));
    }

    public void register(IEventBus bus) {
        blocks.register(bus);
        items.register(bus);
    }
}
