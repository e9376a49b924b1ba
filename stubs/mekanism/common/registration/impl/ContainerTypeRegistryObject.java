// Stand-in for Mekanism's ContainerTypeRegistryObject: a registered menu type, remembering the tile last opened through it.
package mekanism.common.registration.impl;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.minecraft.world.level.block.entity.BlockEntity;
import org.jetbrains.annotations.Nullable;

public class ContainerTypeRegistryObject<CONTAINER extends AbstractContainerMenu> extends DeferredHolder<MenuType<?>, MenuType<CONTAINER>> {
    /** Stands in for the block position the game sends with an open-menu packet: the client copy finds its tile here. */
    @Nullable BlockEntity openedTile;

    ContainerTypeRegistryObject(ResourceLocation id) {
        super(ResourceKey.create(Registries.MENU, id));
    }

    public void setOpenedTile(BlockEntity tile) {
        openedTile = tile;
    }
}
