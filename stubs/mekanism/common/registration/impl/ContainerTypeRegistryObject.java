// Stand-in for Mekanism's ContainerTypeRegistryObject: a menu type and the tile last opened.
package mekanism.common.registration.impl;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.registries.DeferredHolder;

public class ContainerTypeRegistryObject<CONTAINER extends AbstractContainerMenu> extends DeferredHolder<MenuType<?>, MenuType<CONTAINER>> {
    // Stands in for the position an open-menu packet carries.
    BlockEntity openedTile;

    ContainerTypeRegistryObject(ResourceLocation id) {
        super(ResourceKey.create(Registries.MENU, id));
    }

    public void setOpenedTile(BlockEntity tile) { openedTile = tile; }
}
