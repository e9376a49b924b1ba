/*
 * Declares the warhead assembler as a Mekanism model tile block tied to WarheadAssemblerEntity,
 * adding nothing beyond the inherited base class.
 */
package com.selnenia.mnwe.common.block;

import com.selnenia.mnwe.common.blockentity.WarheadAssemblerEntity;

import mekanism.common.block.prefab.BlockTile;
import mekanism.common.content.blocktype.BlockTypeTile;

import net.minecraft.world.level.block.state.BlockBehaviour;

/** The warhead assembler: a plain Mekanism tile block. */
public class WarheadAssemblerBlock extends BlockTile.BlockTileModel<WarheadAssemblerEntity, BlockTypeTile<WarheadAssemblerEntity>> {

    /**
     * Hands both arguments unchanged to the Mekanism base; the generic type requires a
     * BlockTypeTile built for WarheadAssemblerEntity.
     */
    public WarheadAssemblerBlock(BlockTypeTile<WarheadAssemblerEntity> type, BlockBehaviour.Properties properties) {
        super(type, properties);
    }
}
