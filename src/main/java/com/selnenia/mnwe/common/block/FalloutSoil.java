/*
 * Pairs each soil block that fallout can contaminate with a lowercase name, so a block-state
 * property can record the soil beneath the crust. A table built once when the enum loads maps each
 * block back to its constant, so `of` can find the original soil for any state.
 */
package com.selnenia.mnwe.common.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/** Soil blocks that fallout can irradiate. The decaying ground remembers which one it was caked on. */
public enum FalloutSoil implements StringRepresentable {
    DIRT("dirt", Blocks.DIRT),
    GRASS("grass", Blocks.GRASS_BLOCK),
    COARSE_DIRT("coarse_dirt", Blocks.COARSE_DIRT),
    PODZOL("podzol", Blocks.PODZOL),
    ROOTED_DIRT("rooted_dirt", Blocks.ROOTED_DIRT),
    MYCELIUM("mycelium", Blocks.MYCELIUM),
    SAND("sand", Blocks.SAND),
    RED_SAND("red_sand", Blocks.RED_SAND),
    GRAVEL("gravel", Blocks.GRAVEL),
    CLAY("clay", Blocks.CLAY),
    MUD("mud", Blocks.MUD),
    FARMLAND("farmland", Blocks.FARMLAND),
    SNOW("snow", Blocks.SNOW_BLOCK),
    MOSS("moss", Blocks.MOSS_BLOCK);

    /**
     * Filled by the static block below; each constant has its own block, so no entry overwrites
     * another.
     */
    private static final Map<Block, FalloutSoil> BY_BLOCK = new HashMap<>();

    static {
        for (FalloutSoil soil : values()) {
            BY_BLOCK.put(soil.block, soil);
        }
    }

    private final String name;
    private final Block block;

    FalloutSoil(String name, Block block) {
        this.name = name;
        this.block = block;
    }

    public Block block() {
        return block;
    }

    @Override
    public String getSerializedName() {
        // This name is the value the soil property writes into block states.
        return name;
    }

    /** The soil this state was caked on, or null for a block fallout cannot contaminate. */
    @Nullable
    public static FalloutSoil of(BlockState state) {
        // Only the block is the key, so farmland at any moisture level gives FARMLAND.
        return BY_BLOCK.get(state.getBlock());
    }
}
