// Stand-in for Mekanism's ContainerTypeDeferredRegister: registers tile menu types.
package mekanism.common.registration.impl;

import mekanism.common.inventory.container.tile.MekanismTileContainer;
import mekanism.common.tile.base.TileEntityMekanism;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ContainerTypeDeferredRegister {
    private final DeferredRegister<MenuType<?>> types;

    public ContainerTypeDeferredRegister(String modid) {
        types = DeferredRegister.create(Registries.MENU, modid);
    }

    public <TILE extends TileEntityMekanism> Builder<TILE> custom(String name, Class<TILE> tileClass) {
        ContainerTypeRegistryObject<MekanismTileContainer<TILE>> object =
                new ContainerTypeRegistryObject<>(ResourceLocation.fromNamespaceAndPath(types.getNamespace(), name));
        types.register(name, () -> new MenuType<>(
                (id, inventory) -> new MekanismTileContainer<>(object.get(), id, inventory, tileClass.cast(object.openedTile))));
        return new Builder<>(object);
    }

    public void register(IEventBus bus) { types.register(bus); }

    public record Builder<TILE extends TileEntityMekanism>(ContainerTypeRegistryObject<MekanismTileContainer<TILE>> build) {
    }
}
