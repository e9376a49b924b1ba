package com.selnenia.mnwe.common.block;

import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class ModBlockStateProperties {
    /** Whether the block ignores redstone signals. */
    public static final BooleanProperty IGNORES_REDSTONE = BooleanProperty.create("ignores_redstone");
}
