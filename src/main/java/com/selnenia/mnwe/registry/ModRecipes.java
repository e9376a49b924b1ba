/*
 * Registers the assembling recipe type and its serializer under the same id, mnwe:assembling, in
 * two separate registers; both must be attached to the mod event bus. input() bundles an item list
 * and a chemical stack into an AssemblerRecipeInput.
 */
package com.selnenia.mnwe.registry;

import com.selnenia.mnwe.common.recipe.AssemblerRecipe;
import com.selnenia.mnwe.common.recipe.AssemblerRecipeInput;

import java.util.List;
import java.util.function.Supplier;

import mekanism.api.chemical.ChemicalStack;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Recipe type and serializer registration for MNWE.
 */
public class ModRecipes {

    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES =
            DeferredRegister.create(Registries.RECIPE_TYPE, "mnwe");

    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(Registries.RECIPE_SERIALIZER, "mnwe");

    /**
     * The anonymous type overrides toString to return its registry id, so logs show
     * mnwe:assembling. The string is written by hand and has to be kept in step with the "mnwe"
     * namespace and the "assembling" name.
     */
    public static final Supplier<RecipeType<AssemblerRecipe>> ASSEMBLING_TYPE =
            RECIPE_TYPES.register("assembling", () -> new RecipeType<AssemblerRecipe>() {
                @Override
                public String toString() {
                    return "mnwe:assembling";
                }
            });

    /**
     * Serializer::new is a constructor reference, so the serializer instance is created when the
     * register is filled rather than when this class loads.
     */
    public static final Supplier<RecipeSerializer<AssemblerRecipe>> ASSEMBLING_SERIALIZER =
            RECIPE_SERIALIZERS.register("assembling", AssemblerRecipe.Serializer::new);

    /** Helper to construct recipe input from item list and chemical stack. */
    public static AssemblerRecipeInput input(List<ItemStack> items, ChemicalStack chemical) {
        // Passes both arguments straight to the constructor with no checks or conversion here; for
        // example, a list of item stacks plus one chemical stack becomes a single
        // AssemblerRecipeInput.
        return new AssemblerRecipeInput(items, chemical);
    }
}
