/*
 * Creates a Mekanism block entity type register under the "mnwe" namespace and adds the warhead
 * assembler type, tied to its block in MekBlocks. Both the client and server tickers hand off to
 * TileEntityMekanism's static tick methods.
 */
package com.selnenia.mnwe.registry;

import com.selnenia.mnwe.common.blockentity.WarheadAssemblerEntity;

import mekanism.common.registration.impl.TileEntityTypeDeferredRegister;
import mekanism.common.registration.impl.TileEntityTypeRegistryObject;
import mekanism.common.tile.base.TileEntityMekanism;

public class MekBlockEntities {
    public static final TileEntityTypeDeferredRegister BLOCK_ENTITY_TYPES = new TileEntityTypeDeferredRegister("mnwe");

    /**
     * The factory passes the block holder to each new entity, so every assembler instance is built
     * against the same registered block.
     */
    public static final TileEntityTypeRegistryObject<WarheadAssemblerEntity> WARHEAD_ASSEMBLER = 
            BLOCK_ENTITY_TYPES.mekBuilder(MekBlocks.WARHEAD_ASSEMBLER, (pos, state) -> new WarheadAssemblerEntity(MekBlocks.WARHEAD_ASSEMBLER, pos, state))
            .clientTicker((level, pos, state, be) -> TileEntityMekanism.tickClient(level, pos, state, be))
            .serverTicker((level, pos, state, be) -> TileEntityMekanism.tickServer(level, pos, state, be))
            .build();
}
