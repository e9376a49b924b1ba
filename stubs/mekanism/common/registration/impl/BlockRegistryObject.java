// Stand-in for Mekanism's BlockRegistryObject: a block and its item.
package mekanism.common.registration.impl;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;

public class BlockRegistryObject<BLOCK extends Block, ITEM extends Item> extends DeferredHolder<Block, BLOCK> implements ItemLike {
    private final DeferredHolder<Item, ITEM> itemHolder;

    BlockRegistryObject(ResourceLocation id, DeferredHolder<Item, ITEM> itemHolder) {
        super(ResourceKey.create(Registries.BLOCK, id));
        this.itemHolder = itemHolder;
    }

    public BLOCK getBlock() { return get(); }

    @Override
    public Item asItem() { return itemHolder.get(); }
}
