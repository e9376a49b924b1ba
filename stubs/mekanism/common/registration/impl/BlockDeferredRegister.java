// Stand-in for Mekanism's BlockDeferredRegister: registers each block on the block event and its BlockItem on the item event.
package mekanism.common.registration.impl;

import java.util.function.Supplier;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BlockDeferredRegister {
    private final DeferredRegister<Block> blocks;
    private final DeferredRegister<Item> items;

    public BlockDeferredRegister(String modid) {
        blocks = DeferredRegister.create(Registries.BLOCK, modid);
        items = DeferredRegister.create(Registries.ITEM, modid);
    }

    public <BLOCK extends Block> BlockRegistryObject<BLOCK, BlockItem> register(String name, Supplier<? extends BLOCK> blockSupplier) {
        DeferredHolder<Block, BLOCK> block = blocks.register(name, blockSupplier);
        DeferredHolder<Item, BlockItem> item = items.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
        return new BlockRegistryObject<>(block.getId(), item);
    }

    public void register(IEventBus bus) {
        blocks.register(bus);
        items.register(bus);
    }
}
