package com.selnenia.mnwe.common.recipe;

import java.util.List;

import mekanism.api.chemical.ChemicalStack;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeInput;

/** What the Warhead Assembler offers a recipe: its input slots in order, and its stored chemical. */
public record AssemblerRecipeInput(List<ItemStack> items, ChemicalStack chemical) implements RecipeInput {

    @Override
    public ItemStack getItem(int index) {
        // Slots come in the assembler's order. An index at or past size() throws, as List.get
        // does.
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
