/*
 * Connects the Warhead Assembler to JEI. When JEI loads it, the plugin registers the assembler
 * recipe category, a clickable region over the assembler screen's progress bar, the assembler
 * block as the category's catalyst, the recipes themselves, and info pages for the assembler and a
 * set of bomb and material items. Every link to the category goes through
 * AssemblerRecipeCategory.TYPE. The recipes are read from the client's current level, so what JEI
 * lists depends on the recipes that level holds at the moment registration runs.
 */
package com.selnenia.mnwe.compat.jei;

import com.selnenia.mnwe.client.gui.WarheadAssemblerScreen;
import com.selnenia.mnwe.common.blockentity.WarheadAssemblerEntity;
import com.selnenia.mnwe.registry.MekBlocks;
import com.selnenia.mnwe.registry.ModItems;
import com.selnenia.mnwe.registry.ModRecipes;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.handlers.IGuiClickableArea;
import mezz.jei.api.gui.handlers.IGuiContainerHandler;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

@JeiPlugin
public class MNWEJeiPlugin implements IModPlugin {

    @Override
    public ResourceLocation getPluginUid() {
        // This plugin id sits under the same namespace as the category's "assembling" id but uses
        // its own path.
        return ResourceLocation.fromNamespaceAndPath("mnwe", "jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        // The category is given JEI's gui helper, which it needs to build its blank background and
        // item icon; the category has to exist for TYPE before recipes of that type are added in
        // registerRecipes.
        registration.addRecipeCategories(new AssemblerRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void registerGuiHandlers(IGuiHandlerRegistration registration) {
        registration.addGuiContainerHandler(WarheadAssemblerScreen.class, new IGuiContainerHandler<>() {
            @Override
            public java.util.Collection<IGuiClickableArea> getGuiClickableAreas(WarheadAssemblerScreen screen, double mouseX, double mouseY) {
                // The same single rectangle is returned whatever the mouse position, and clicking
                // inside it opens the assembler category. Its bounds come from the entity's
                // progress constants, so if the screen draws its progress bar somewhere else,
                // those constants must move with it for the click target to follow.
                return java.util.List.of(IGuiClickableArea.createBasic(WarheadAssemblerEntity.PROGRESS_X, WarheadAssemblerEntity.PROGRESS_Y,
                        WarheadAssemblerEntity.PROGRESS_WIDTH, WarheadAssemblerEntity.PROGRESS_HEIGHT, AssemblerRecipeCategory.TYPE));
            }
        });
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // Registering the assembler's item form as a catalyst lists it as the station for this
        // category, so looking up the block's uses in JEI leads to its recipes.
        registration.addRecipeCatalyst(new ItemStack(MekBlocks.WARHEAD_ASSEMBLER.asItem()), AssemblerRecipeCategory.TYPE);
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        net.minecraft.client.Minecraft minecraft = net.minecraft.client.Minecraft.getInstance();
        // Recipes are taken from the client level's recipe manager; with no level loaded, no
        // assembler recipes are added, but the info pages below are still registered either way.
        if (minecraft.level != null) {
            // Each RecipeHolder is unwrapped with value() to the bare AssemblerRecipe the category
            // is typed for, and the collected list is handed to JEI under TYPE.
            registration.addRecipes(AssemblerRecipeCategory.TYPE, minecraft.level.getRecipeManager()
                    .getAllRecipesFor(ModRecipes.ASSEMBLING_TYPE.get()).stream()
                    .map(holder -> holder.value()).toList());
        }

        // Each info page pairs one freshly built stack with a translation key of the form
        // jei.mnwe.<item>.info, so adding an item here also needs a matching translation entry for
        // its text to read properly.
        registration.addItemStackInfo(new ItemStack(MekBlocks.WARHEAD_ASSEMBLER.asItem()),
                net.minecraft.network.chat.Component.translatable("jei.mnwe.warhead_assembler.info"));

        // The remaining pages repeat the same pattern for each listed item, one stack and one key
        // per call, in no order that the rest of the plugin relies on.
        registration.addItemStackInfo(new ItemStack(ModItems.INDUSTRIAL_BOMB_ITEM.get()),
                net.minecraft.network.chat.Component.translatable("jei.mnwe.industrial_bomb.info"));
        registration.addItemStackInfo(new ItemStack(ModItems.NUCLEAR_BOMB_ITEM.get()),
                net.minecraft.network.chat.Component.translatable("jei.mnwe.nuclear_bomb.info"));
        registration.addItemStackInfo(new ItemStack(ModItems.HYDROGEN_BOMB_ITEM.get()),
                net.minecraft.network.chat.Component.translatable("jei.mnwe.hydrogen_bomb.info"));
        registration.addItemStackInfo(new ItemStack(ModItems.ANTIMATTER_BOMB_ITEM.get()),
                net.minecraft.network.chat.Component.translatable("jei.mnwe.antimatter_bomb.info"));
        registration.addItemStackInfo(new ItemStack(ModItems.EXPLOSIVE_COMPOUND.get()),
                net.minecraft.network.chat.Component.translatable("jei.mnwe.explosive_compound.info"));
        registration.addItemStackInfo(new ItemStack(ModItems.IRON_OXIDE.get()),
                net.minecraft.network.chat.Component.translatable("jei.mnwe.iron_oxide.info"));
        registration.addItemStackInfo(new ItemStack(ModItems.THERMITE.get()),
                net.minecraft.network.chat.Component.translatable("jei.mnwe.thermite.info"));
        registration.addItemStackInfo(new ItemStack(ModItems.CHARGED_CAPACITOR.get()),
                net.minecraft.network.chat.Component.translatable("jei.mnwe.charged_capacitor.info"));
        registration.addItemStackInfo(new ItemStack(ModItems.SHAPED_CHARGE_ITEM.get()),
                net.minecraft.network.chat.Component.translatable("jei.mnwe.shaped_charge.info"));
        registration.addItemStackInfo(new ItemStack(ModItems.INCENDIARY_BOMB_ITEM.get()),
                net.minecraft.network.chat.Component.translatable("jei.mnwe.incendiary_bomb.info"));
        registration.addItemStackInfo(new ItemStack(ModItems.FRAGMENTATION_BOMB_ITEM.get()),
                net.minecraft.network.chat.Component.translatable("jei.mnwe.fragmentation_bomb.info"));
        registration.addItemStackInfo(new ItemStack(ModItems.SEISMIC_CHARGE_ITEM.get()),
                net.minecraft.network.chat.Component.translatable("jei.mnwe.seismic_charge.info"));
        registration.addItemStackInfo(new ItemStack(ModItems.BUNKER_BUSTER_ITEM.get()),
                net.minecraft.network.chat.Component.translatable("jei.mnwe.bunker_buster.info"));
        registration.addItemStackInfo(new ItemStack(ModItems.RESONANCE_CORE.get()),
                net.minecraft.network.chat.Component.translatable("jei.mnwe.resonance_core.info"));
        registration.addItemStackInfo(new ItemStack(ModItems.HARDENED_CASING.get()),
                net.minecraft.network.chat.Component.translatable("jei.mnwe.hardened_casing.info"));
        registration.addItemStackInfo(new ItemStack(ModItems.MUSTARD_BOMB_ITEM.get()),
                net.minecraft.network.chat.Component.translatable("jei.mnwe.mustard_bomb.info"));
        registration.addItemStackInfo(new ItemStack(ModItems.PHOSGENE_BOMB_ITEM.get()),
                net.minecraft.network.chat.Component.translatable("jei.mnwe.phosgene_bomb.info"));
        registration.addItemStackInfo(new ItemStack(ModItems.NERVE_GAS_BOMB_ITEM.get()),
                net.minecraft.network.chat.Component.translatable("jei.mnwe.nerve_gas_bomb.info"));
        registration.addItemStackInfo(new ItemStack(ModItems.CRYO_CHARGE_ITEM.get()),
                net.minecraft.network.chat.Component.translatable("jei.mnwe.cryo_charge.info"));
        registration.addItemStackInfo(new ItemStack(ModItems.DIRTY_BOMB_ITEM.get()),
                net.minecraft.network.chat.Component.translatable("jei.mnwe.dirty_bomb.info"));
        // Removing a line here only drops that item's info page; recipe display, catalysts and the
        // clickable area are unaffected.
        registration.addItemStackInfo(new ItemStack(ModItems.IRRADIATED_SOIL_ITEM.get()),
                net.minecraft.network.chat.Component.translatable("jei.mnwe.irradiated_soil.info"));
    }
}
