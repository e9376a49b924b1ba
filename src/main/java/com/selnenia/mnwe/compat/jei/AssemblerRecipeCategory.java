/*
 * Shows each assembler recipe in JEI as a blank 160 by 60 panel, with the item inputs in a row
 * along the top, the result at the right and two text lines below for the chemical input and the
 * time and energy cost. JEI calls setRecipe to place the slots and draw to paint the text on the
 * same panel, so the coordinates used in both must stay inside the background's size.
 */
package com.selnenia.mnwe.compat.jei;

import com.selnenia.mnwe.common.recipe.AssemblerRecipe;
import com.selnenia.mnwe.registry.MekBlocks;

import java.util.List;

import mekanism.api.chemical.ChemicalStack;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

/** JEI category for the Warhead Assembler's recipes. */
public class AssemblerRecipeCategory implements IRecipeCategory<AssemblerRecipe> {

    /**
     * Both the recipe list and the plugin's catalyst and clickable progress area are keyed by this
     * type, which is what links all of them to this one category.
     */
    public static final RecipeType<AssemblerRecipe> TYPE =
            RecipeType.create("mnwe", "assembling", AssemblerRecipe.class);

    private final IDrawable background;
    private final IDrawable icon;

    public AssemblerRecipeCategory(IGuiHelper guiHelper) {
        // The blank drawable only fixes the panel's size; everything visible comes from the slots
        // and the drawn text.
        this.background = guiHelper.createBlankDrawable(160, 60);
        this.icon = guiHelper.createDrawableItemStack(new ItemStack(MekBlocks.WARHEAD_ASSEMBLER.asItem()));
    }

    @Override
    public RecipeType<AssemblerRecipe> getRecipeType() {
        return TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.translatable("container.mnwe.warhead_assembler");
    }

    @Override
    public IDrawable getBackground() {
        return this.background;
    }

    @Override
    public IDrawable getIcon() {
        return this.icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, AssemblerRecipe recipe, IFocusGroup focuses) {
        List<Ingredient> inputs = recipe.inputs();
        // Inputs sit 20 pixels apart starting at x 6, so three inputs land at 6, 26 and 46; the
        // row holds six before a seventh slot at 126 reaches the output at 130.
        for (int i = 0; i < inputs.size(); i++) {
            // Each slot receives every stack the ingredient matches, so JEI can cycle through the
            // alternatives.
            builder.addSlot(RecipeIngredientRole.INPUT, 6 + i * 20, 6)
                    .addIngredients(VanillaTypes.ITEM_STACK, List.of(inputs.get(i).getItems()));
        }
        builder.addSlot(RecipeIngredientRole.OUTPUT, 130, 6).addItemStack(recipe.result());
    }

    @Override
    public void draw(AssemblerRecipe recipe, IRecipeSlotsView slotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        net.minecraft.client.gui.Font font = net.minecraft.client.Minecraft.getInstance().font;
        String chemical = describeChemical(recipe);
        // The chemical line goes at y 32, below the slot row; when describeChemical returns an
        // empty string, nothing visible is drawn.
        guiGraphics.drawString(font, chemical, 6, 32, 0x404040, false);
        // Dividing ticks by 20 gives seconds at the game's 20 ticks per second, so 200 ticks shows
        // as 10.0; seconds and energy per tick fill the translated line's arguments.
        guiGraphics.drawString(font,
                Component.translatable("gui.mnwe.jei.assembler.time",
                        recipe.ticks() / 20f, recipe.energyPerTick()), 6, 44, 0x404040, false);
    }

    private String describeChemical(AssemblerRecipe recipe) {
        // Only the first representation is shown, so an amount of 1000 becomes "1000 mB " followed
        // by that chemical's display name, and any other accepted chemicals are not listed.
        List<ChemicalStack> representations = recipe.chemicalInput().getRepresentations();
        if (representations.isEmpty()) {
            return "";
        }
        ChemicalStack stack = representations.getFirst();
        return stack.getAmount() + " mB " + stack.getChemical().getTextComponent().getString();
    }

    /**
     * Builds the same namespace and path that TYPE was created with.
     */
    public static ResourceLocation uid() {
        return ResourceLocation.fromNamespaceAndPath("mnwe", "assembling");
    }
}
