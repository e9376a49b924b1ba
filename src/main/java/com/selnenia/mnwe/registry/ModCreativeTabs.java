/*
 * Registers one creative-menu tab in the "mnwe" namespace and fills it with the mod's items. The
 * tab's icon and contents are lambdas, so the item suppliers they read are resolved when the game
 * builds the tab, after item registration, and not when this class loads.
 */
package com.selnenia.mnwe.registry;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Single creative tab grouping all MNWE items.
 */
public class ModCreativeTabs {

    /**
     * Entries added to this register exist only once it is attached to the mod event bus; until
     * then MNWE_TAB.get() has nothing to return.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "mnwe");

    /**
     * The tab id becomes mnwe:mnwe_tab. Its title is the translation key creativetab.mnwe_tab, so
     * the language files need that key or the raw key is shown.
     */
    public static final Supplier<CreativeModeTab> MNWE_TAB = CREATIVE_MODE_TABS.register(
            "mnwe_tab",
            () -> CreativeModeTab.builder()
                    .icon(() -> new ItemStack(ModItems.NUCLEAR_BOMB_ITEM.get()))
                    .title(Component.translatable("creativetab.mnwe_tab"))
                    .displayItems((parameters, output) -> {
                        // Items appear in the tab in the order they are accepted: the fourteen
                        // bomb blocks, then the remote, then the materials, then the soil and
                        // assembler blocks. The vanilla builder rejects the same item being added
                        // twice, so each new item should get exactly one line here.
                        output.accept(ModItems.INDUSTRIAL_BOMB_ITEM.get());
                        output.accept(ModItems.NUCLEAR_BOMB_ITEM.get());
                        output.accept(ModItems.HYDROGEN_BOMB_ITEM.get());
                        output.accept(ModItems.ANTIMATTER_BOMB_ITEM.get());
                        output.accept(ModItems.SHAPED_CHARGE_ITEM.get());
                        output.accept(ModItems.INCENDIARY_BOMB_ITEM.get());
                        output.accept(ModItems.FRAGMENTATION_BOMB_ITEM.get());
                        output.accept(ModItems.SEISMIC_CHARGE_ITEM.get());
                        output.accept(ModItems.BUNKER_BUSTER_ITEM.get());
                        output.accept(ModItems.MUSTARD_BOMB_ITEM.get());
                        output.accept(ModItems.PHOSGENE_BOMB_ITEM.get());
                        output.accept(ModItems.NERVE_GAS_BOMB_ITEM.get());
                        output.accept(ModItems.CRYO_CHARGE_ITEM.get());
                        output.accept(ModItems.DIRTY_BOMB_ITEM.get());
                        output.accept(ModItems.BOMB_REMOTE.get());

                        // Materials
                        output.accept(ModItems.EXPLOSIVE_COMPOUND.get());
                        // Materials follow the bombs and the remote, in the same order they are
                        // registered in ModItems.
                        output.accept(ModItems.IRON_OXIDE.get());
                        output.accept(ModItems.THERMITE.get());
                        output.accept(ModItems.CHARGED_CAPACITOR.get());
                        output.accept(ModItems.BOMB_CASING.get());
                        output.accept(ModItems.BLASTING_CAP.get());
                        output.accept(ModItems.SHAPED_CHARGE_LINER.get());
                        output.accept(ModItems.DISPERSAL_CORE.get());
                        output.accept(ModItems.RESONANCE_CORE.get());
                        output.accept(ModItems.HARDENED_CASING.get());

                        output.accept(ModItems.IRRADIATED_SOIL_ITEM.get());
                        // Unlike the entries above, this item comes from asItem() on a block
                        // rather than from a registered item supplier.
                        output.accept(MekBlocks.WARHEAD_ASSEMBLER.asItem());
                    })
                    .build());
}
