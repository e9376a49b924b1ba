/*
 * Registers the warhead assembler block through a Mekanism block register under the mnwe
 * namespace, pairing it with its Mekanism block type and its metal material settings.
 */
package com.selnenia.mnwe.registry;

import com.selnenia.mnwe.common.block.WarheadAssemblerBlock;

import mekanism.common.registration.impl.BlockDeferredRegister;
import mekanism.common.registration.impl.BlockRegistryObject;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public class MekBlocks {
    public static final BlockDeferredRegister BLOCKS = new BlockDeferredRegister("mnwe");

    /**
     * The registry object is typed with BlockItem, so it carries an item alongside the block. The
     * lambda runs only when the register is filled, so MekBlockTypes.WARHEAD_ASSEMBLER must exist
     * by then. strength sets hardness 3.5 and blast resistance 9.0.
     */
    public static final BlockRegistryObject<WarheadAssemblerBlock, BlockItem> WARHEAD_ASSEMBLER = BLOCKS.register("warhead_assembler",
            () -> new WarheadAssemblerBlock(MekBlockTypes.WARHEAD_ASSEMBLER,
                    BlockBehaviour.Properties.of()
                            .mapColor(MapColor.COLOR_GRAY)
                            .strength(3.5F, 9.0F)
                            .sound(SoundType.METAL)
                            .requiresCorrectToolForDrops()));
}
