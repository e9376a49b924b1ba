package com.selnenia.mnwe.common.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/** Bomb block using the shared behaviour of {@link AbstractBombBlock}. */
public class BombBlock extends AbstractBombBlock {

    public BombBlock(BlockBehaviour.Properties properties, AbstractBombBlock.BombSpawner spawner) {
        super(properties, spawner);
    }
}
