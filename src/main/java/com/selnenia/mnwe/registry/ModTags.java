package com.selnenia.mnwe.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class ModTags {

    private ModTags() {}

    // Block tags

    /** Blocks that are immune to blast damage. */
    public static final TagKey<Block> BLAST_IMMUNE = TagKey.create(
            Registries.BLOCK, ResourceLocation.fromNamespaceAndPath(
                    "mnwe", "blast_immune"));

    /** Blocks that resist blast damage. */
    public static final TagKey<Block> BLAST_RESISTANT = TagKey.create(
            Registries.BLOCK, ResourceLocation.fromNamespaceAndPath(
                    "mnwe", "blast_resistant"));

    /** Blocks subject to nuclear fallout. */
    public static final TagKey<Block> FALLOUT_SOIL = TagKey.create(
            Registries.BLOCK, ResourceLocation.fromNamespaceAndPath(
                    "mnwe", "fallout_soil"));

    // Item tags

    /** Items that provide protection against gas. */
    public static final TagKey<Item> GAS_PROTECTION = TagKey.create(
            Registries.ITEM, ResourceLocation.fromNamespaceAndPath(
                    "mnwe", "gas_protection"));
}
