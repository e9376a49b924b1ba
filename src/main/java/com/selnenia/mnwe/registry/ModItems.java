/*
 * Registers every item of the mod under "mnwe": fourteen bomb block items, a plain block item for
 * irradiated soil, the remote (capped at a stack of one) and ten plain crafting materials. Each
 * bomb item passes its block from ModBlocks, a tier constant and an entity constructor reference
 * to BombBlockItem. The item suppliers run only when the item registry is filled, which happens
 * after blocks, so the ModBlocks .get() calls inside them resolve in time.
 */
package com.selnenia.mnwe.registry;

import com.selnenia.mnwe.common.entity.AntimatterBombEntity;
import com.selnenia.mnwe.common.entity.BunkerBusterEntity;
import com.selnenia.mnwe.common.entity.CryoChargeEntity;
import com.selnenia.mnwe.common.entity.DirtyBombEntity;
import com.selnenia.mnwe.common.entity.FragmentationBombEntity;
import com.selnenia.mnwe.common.entity.HydrogenBombEntity;
import com.selnenia.mnwe.common.entity.IncendiaryBombEntity;
import com.selnenia.mnwe.common.entity.IndustrialBombEntity;
import com.selnenia.mnwe.common.entity.MustardBombEntity;
import com.selnenia.mnwe.common.entity.NerveGasBombEntity;
import com.selnenia.mnwe.common.entity.NuclearBombEntity;
import com.selnenia.mnwe.common.entity.PhosgeneBombEntity;
import com.selnenia.mnwe.common.entity.SeismicChargeEntity;
import com.selnenia.mnwe.common.entity.ShapedChargeEntity;
import com.selnenia.mnwe.common.item.BombBlockItem;
import com.selnenia.mnwe.common.item.BombRemoteItem;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Item registration for MNWE.
 */
public class ModItems {
    /**
     * The string given to each register call is the registry path; for example, "nuclear_bomb"
     * becomes mnwe:nuclear_bomb. Renaming one changes the id that saved worlds and data files look
     * up.
     */
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("mnwe");

    // Tier aliases for readability
    public static final int TIER_INDUSTRIAL = 0;
    /**
     * Tier values are not unique per bomb: shaped charge, industrial and cryo all share 0, and the
     * constants here span 0 to 4.
     */
    public static final int TIER_SHAPED_CHARGE = 0;
    public static final int TIER_FRAGMENTATION = 1;
    /**
     * Nuclear is one of five bombs at tier 2, along with seismic, bunker buster, nerve gas and
     * dirty bomb. Only the integer passed to BombBlockItem matters, not which constant name is
     * used.
     */
    public static final int TIER_NUCLEAR = 2;
    public static final int TIER_INCENDIARY = 1;
    public static final int TIER_SEISMIC = 2;
    /**
     * Hydrogen alone sits at 3, and antimatter alone sits at 4, the highest tier among these
     * constants.
     */
    public static final int TIER_HYDROGEN = 3;
    public static final int TIER_BUNKER_BUSTER = 2;
    /**
     * Mustard and phosgene share tier 1 with fragmentation and incendiary.
     */
    public static final int TIER_MUSTARD_BOMB = 1;
    public static final int TIER_PHOSGENE_BOMB = 1;
    public static final int TIER_NERVE_GAS_BOMB = 2;
    public static final int TIER_CRYO_CHARGE = 0;
    public static final int TIER_DIRTY_BOMB = 2;
    public static final int TIER_ANTIMATTER = 4;

    // ── Bomb Block Items ─────────────────────────────────────────────

    public static final Supplier<Item> INDUSTRIAL_BOMB_ITEM =
            ITEMS.register("industrial_bomb", () ->
                    new BombBlockItem(ModBlocks.INDUSTRIAL_BOMB.get(), new Item.Properties(),
                            TIER_INDUSTRIAL, IndustrialBombEntity::new));

    /**
     * NuclearBombEntity::new is passed as a factory, so no entity is built at registration time;
     * when it is called is up to BombBlockItem.
     */
    public static final Supplier<Item> NUCLEAR_BOMB_ITEM =
            ITEMS.register("nuclear_bomb", () ->
                    new BombBlockItem(ModBlocks.NUCLEAR_BOMB.get(), new Item.Properties(),
                            TIER_NUCLEAR, NuclearBombEntity::new));

    /**
     * Hydrogen and antimatter are the only two bomb items given EPIC rarity; every other bomb
     * keeps the default rarity, apart from the bunker buster.
     */
    public static final Supplier<Item> HYDROGEN_BOMB_ITEM =
            ITEMS.register("hydrogen_bomb", () ->
                    new BombBlockItem(ModBlocks.HYDROGEN_BOMB.get(),
                            new Item.Properties().rarity(Rarity.EPIC),
                            TIER_HYDROGEN, HydrogenBombEntity::new));

    public static final Supplier<Item> ANTIMATTER_BOMB_ITEM =
            ITEMS.register("antimatter_bomb", () ->
                    new BombBlockItem(ModBlocks.ANTIMATTER_BOMB.get(),
                            new Item.Properties().rarity(Rarity.EPIC),
                            TIER_ANTIMATTER, AntimatterBombEntity::new));

    public static final Supplier<Item> SHAPED_CHARGE_ITEM =
            ITEMS.register("shaped_charge", () ->
                    new BombBlockItem(ModBlocks.SHAPED_CHARGE.get(), new Item.Properties(),
                            TIER_SHAPED_CHARGE, ShapedChargeEntity::new));

    public static final Supplier<Item> INCENDIARY_BOMB_ITEM =
            ITEMS.register("incendiary_bomb", () ->
                    new BombBlockItem(ModBlocks.INCENDIARY_BOMB.get(), new Item.Properties(),
                            TIER_INCENDIARY, IncendiaryBombEntity::new));

    public static final Supplier<Item> FRAGMENTATION_BOMB_ITEM =
            ITEMS.register("fragmentation_bomb", () ->
                    new BombBlockItem(ModBlocks.FRAGMENTATION_BOMB.get(), new Item.Properties(),
                            TIER_FRAGMENTATION, FragmentationBombEntity::new));

    public static final Supplier<Item> SEISMIC_CHARGE_ITEM =
            ITEMS.register("seismic_charge", () ->
                    new BombBlockItem(ModBlocks.SEISMIC_CHARGE.get(), new Item.Properties(),
                            TIER_SEISMIC, SeismicChargeEntity::new));

    /**
     * UNCOMMON rarity here matches the charged capacitor; these two and the two EPIC bombs are the
     * only items with non-default rarity.
     */
    public static final Supplier<Item> BUNKER_BUSTER_ITEM =
            ITEMS.register("bunker_buster", () ->
                    new BombBlockItem(ModBlocks.BUNKER_BUSTER.get(),
                            new Item.Properties().rarity(Rarity.UNCOMMON),
                            TIER_BUNKER_BUSTER, BunkerBusterEntity::new));


    public static final Supplier<Item> MUSTARD_BOMB_ITEM =
            ITEMS.register("mustard_bomb", () ->
                    new BombBlockItem(ModBlocks.MUSTARD_BOMB.get(), new Item.Properties(),
                            TIER_MUSTARD_BOMB, MustardBombEntity::new));

    public static final Supplier<Item> PHOSGENE_BOMB_ITEM =
            ITEMS.register("phosgene_bomb", () ->
                    new BombBlockItem(ModBlocks.PHOSGENE_BOMB.get(), new Item.Properties(),
                            TIER_PHOSGENE_BOMB, PhosgeneBombEntity::new));

    public static final Supplier<Item> NERVE_GAS_BOMB_ITEM =
            ITEMS.register("nerve_gas_bomb", () ->
                    new BombBlockItem(ModBlocks.NERVE_GAS_BOMB.get(), new Item.Properties(),
                            TIER_NERVE_GAS_BOMB, NerveGasBombEntity::new));

    public static final Supplier<Item> CRYO_CHARGE_ITEM =
            ITEMS.register("cryo_charge", () ->
                    new BombBlockItem(ModBlocks.CRYO_CHARGE.get(), new Item.Properties(),
                            TIER_CRYO_CHARGE, CryoChargeEntity::new));

    public static final Supplier<Item> DIRTY_BOMB_ITEM =
            ITEMS.register("dirty_bomb", () ->
                    new BombBlockItem(ModBlocks.DIRTY_BOMB.get(), new Item.Properties(),
                            TIER_DIRTY_BOMB, DirtyBombEntity::new));

    /**
     * A plain BlockItem, so the soil gets no tier or entity factory and places like an ordinary
     * block.
     */
    public static final Supplier<Item> IRRADIATED_SOIL_ITEM =
            ITEMS.register("irradiated_soil", () ->
                    new BlockItem(ModBlocks.IRRADIATED_SOIL.get(), new Item.Properties()));

    // ── Remote Detonator ─────────────────────────────────────────────

    public static final Supplier<Item> BOMB_REMOTE =
            ITEMS.register("bomb_remote", () ->
                    new BombRemoteItem(new Item.Properties().stacksTo(1)));

    // ── Explosive Components (Recipe Intermediates) ──────────────────

    public static final Supplier<Item> EXPLOSIVE_COMPOUND =
            ITEMS.register("explosive_compound", () -> new Item(new Item.Properties()));

    public static final Supplier<Item> IRON_OXIDE =
            ITEMS.register("iron_oxide", () -> new Item(new Item.Properties()));

    public static final Supplier<Item> THERMITE =
            ITEMS.register("thermite", () -> new Item(new Item.Properties()));

    /**
     * The only material item that changes its properties, and only to set its rarity.
     */
    public static final Supplier<Item> CHARGED_CAPACITOR =
            ITEMS.register("charged_capacitor", () ->
                    new Item(new Item.Properties().rarity(Rarity.UNCOMMON)));

    // ── Bomb Components (Recipe Intermediates) ──────────────────────

    public static final Supplier<Item> BOMB_CASING =
            ITEMS.register("bomb_casing", () -> new Item(new Item.Properties()));

    /**
     * Like the other materials, this is a bare Item with default properties and no behaviour of
     * its own in this class.
     */
    public static final Supplier<Item> BLASTING_CAP =
            ITEMS.register("blasting_cap", () -> new Item(new Item.Properties()));

    public static final Supplier<Item> SHAPED_CHARGE_LINER =
            ITEMS.register("shaped_charge_liner", () -> new Item(new Item.Properties()));

    public static final Supplier<Item> DISPERSAL_CORE =
            ITEMS.register("dispersal_core", () -> new Item(new Item.Properties()));

    public static final Supplier<Item> RESONANCE_CORE =
            ITEMS.register("resonance_core", () -> new Item(new Item.Properties()));

    public static final Supplier<Item> HARDENED_CASING =
            ITEMS.register("hardened_casing", () -> new Item(new Item.Properties()));
}
