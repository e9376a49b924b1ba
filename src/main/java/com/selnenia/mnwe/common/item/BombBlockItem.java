/*
 * Places a block like any block item and also serves as a bomb payload. Its tier and a spawner
 * function are fixed at construction, and createPrimed hands the position and owner straight to
 * that spawner.
 */
package com.selnenia.mnwe.common.item;

import com.selnenia.mnwe.api.IBombPayload;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

public class BombBlockItem extends BlockItem implements IBombPayload {

    @FunctionalInterface
    public interface BombSpawner {
        /**
         * The owner may be null when no living entity caused the bomb to be primed.
         */
        PrimedTnt create(Level level, double x, double y, double z, @Nullable LivingEntity owner);
    }

    private final BombSpawner spawner;
    private final int         tier;

    public BombBlockItem(Block block, Properties properties, int tier, BombSpawner spawner) {
        super(block, properties);
        this.tier    = tier;
        this.spawner = spawner;
    }

    // Delegate to the provided spawner
    @Override
    public PrimedTnt createPrimed(Level level, double x, double y, double z, @Nullable LivingEntity owner) {
        // The result is whatever the spawner returns; this item adds no checks of its own.
        return spawner.create(level, x, y, z, owner);
    }

    @Override
    public int tier() { return tier; }
}
