/*
 * Describes the warhead assembler as a Mekanism block type: its block entity, description text,
 * GUI container and energy settings. Energy use per tick and capacity are both derived from
 * AssemblerRecipe's default energy per tick and default tick count.
 */
package com.selnenia.mnwe.registry;

import com.selnenia.mnwe.common.blockentity.WarheadAssemblerEntity;
import com.selnenia.mnwe.common.lang.MNWELang;
import com.selnenia.mnwe.common.recipe.AssemblerRecipe;

import mekanism.common.content.blocktype.BlockTypeTile;

public class MekBlockTypes {
    /** Uses a default recipe's energy per tick, and stores enough for one default recipe. */
    public static final BlockTypeTile<WarheadAssemblerEntity> WARHEAD_ASSEMBLER = BlockTypeTile.BlockTileBuilder
            .createBlock(() -> MekBlockEntities.WARHEAD_ASSEMBLER, MNWELang.DESCRIPTION_WARHEAD_ASSEMBLER)
            .withGui(() -> MekContainers.WARHEAD_ASSEMBLER)
            .withEnergyConfig(() -> AssemblerRecipe.DEFAULT_ENERGY_PER_TICK,
                    () -> AssemblerRecipe.DEFAULT_ENERGY_PER_TICK * AssemblerRecipe.DEFAULT_TICKS)
            .build();
}
