/*
 * Registers the menu type for the warhead assembler as a Mekanism tile container bound to the
 * WarheadAssemblerEntity block entity class.
 */
package com.selnenia.mnwe.registry;

import com.selnenia.mnwe.common.blockentity.WarheadAssemblerEntity;

import mekanism.common.inventory.container.tile.MekanismTileContainer;
import mekanism.common.registration.impl.ContainerTypeDeferredRegister;
import mekanism.common.registration.impl.ContainerTypeRegistryObject;

public class MekContainers {
    public static final ContainerTypeDeferredRegister CONTAINER_TYPES = new ContainerTypeDeferredRegister("mnwe");

    /**
     * The id is the same as the block's registry name, and build() completes the builder that
     * custom returns.
     */
    public static final ContainerTypeRegistryObject<MekanismTileContainer<WarheadAssemblerEntity>> WARHEAD_ASSEMBLER = 
            CONTAINER_TYPES.custom("warhead_assembler", WarheadAssemblerEntity.class).build();
}
