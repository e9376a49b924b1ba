/*
 * Defines a machine recipe that matches item slots in order plus one chemical stack, and carries a
 * processing time and a per-tick energy cost. Matching checks each item slot by position, then the
 * chemical's type and amount. Assembling hands out a copy of the stored result. The nested
 * serializer reads recipe data through a map codec and syncs recipes over the network with a
 * hand-written stream codec whose write and read orders mirror each other.
 */
package com.selnenia.mnwe.common.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.selnenia.mnwe.registry.ModRecipes;

import java.util.ArrayList;
import java.util.List;

import mekanism.api.chemical.ChemicalStack;
import mekanism.api.recipes.ingredients.ChemicalStackIngredient;
import mekanism.api.recipes.ingredients.creator.IngredientCreatorAccess;

import net.minecraft.core.HolderLookup;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

/**
 * A Warhead Assembler recipe: ordered item inputs, one chemical input,
 * and a resulting item.
 */
public class AssemblerRecipe implements Recipe<AssemblerRecipeInput> {

    /** Maximum number of item input slots on the Assembler. */
    public static final int MAX_INPUTS = 4;
    /** Default processing time in ticks (5 seconds). */
    public static final int DEFAULT_TICKS = 100;
    /** Default energy used per tick while processing. */
    public static final long DEFAULT_ENERGY_PER_TICK = 400L;

    /**
     * Ingredients are matched by position: ingredient i is tested against slot i.
     */
    private final List<Ingredient> inputs;
    private final ChemicalStackIngredient chemicalInput;
    private final ItemStack result;
    /**
     * Both values fall back to DEFAULT_TICKS and DEFAULT_ENERGY_PER_TICK when the codec data
     * leaves them out.
     */
    private final int ticks;
    private final long energyPerTick;

    public AssemblerRecipe(List<Ingredient> inputs, ChemicalStackIngredient chemicalInput,
                           ItemStack result, int ticks, long energyPerTick) {
        this.inputs = inputs;
        this.chemicalInput = chemicalInput;
        this.result = result;
        this.ticks = ticks;
        this.energyPerTick = energyPerTick;
    }

    public List<Ingredient> inputs() {
        return this.inputs;
    }

    public ChemicalStackIngredient chemicalInput() {
        return this.chemicalInput;
    }

    public ItemStack result() {
        return this.result;
    }

    public int ticks() {
        return this.ticks;
    }

    public long energyPerTick() {
        return this.energyPerTick;
    }

    /** The chemical amount required for one recipe operation. */
    public long chemicalAmount(ChemicalStack available) {
        // Asks the ingredient how much it needs, given the stack passed in.
        return this.chemicalInput.getNeededAmount(available);
    }

    /** Whether the given chemical stack satisfies this recipe's chemical input. */
    public boolean chemicalMatches(ChemicalStack stack) {
        // The type test runs first, so the amount is only compared once the chemical type matches.
        return this.chemicalInput.testType(stack) && stack.getAmount() >= chemicalInput.getNeededAmount(stack);
    }

    /** Whether the given item slots match this recipe's item inputs in order. Slots beyond the inputs must be empty. */
    public boolean itemsMatch(List<ItemStack> slots) {
        // Loops over every slot, not every input, so that slots past the last input are also
        // checked for emptiness.
        for (int i = 0; i < slots.size(); i++) {
            ItemStack inSlot = slots.get(i);
            if (i < this.inputs.size()) {
                if (!this.inputs.get(i).test(inSlot)) {
                    return false;
                }
            } else if (!inSlot.isEmpty()) {
                return false;
            }
        }
        // Rejects too few slots, which the loop cannot catch: with 3 inputs and 2 matching slots
        // the loop passes, but 2 >= 3 fails. With 2 inputs and 4 slots, where slots 2 and 3 are
        // empty, 4 >= 2 passes.
        return slots.size() >= this.inputs.size();
    }

    @Override
    public boolean matches(AssemblerRecipeInput input, Level level) {
        // Short-circuits, so the chemical is only checked when the items already match.
        return itemsMatch(input.items()) && chemicalMatches(input.chemical());
    }

    @Override
    public ItemStack assemble(AssemblerRecipeInput input, HolderLookup.Provider registries) {
        // A copy lets the caller change or consume the output without altering the recipe's stored
        // result.
        return this.result.copy();
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // Not tied to a crafting grid, so any size is accepted.
        return true;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        // Returns the stored stack itself, unlike assemble, so any change to it changes this
        // recipe's result.
        return this.result;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return ModRecipes.ASSEMBLING_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> getType() {
        return ModRecipes.ASSEMBLING_TYPE.get();
    }

    public static class Serializer implements RecipeSerializer<AssemblerRecipe> {

        /**
         * The JSON field "output" fills result. The inputs must be non-empty ingredients, while
         * ticks and energy_per_tick are optional.
         */
        private static final MapCodec<AssemblerRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                Ingredient.CODEC_NONEMPTY.listOf().fieldOf("inputs").forGetter(AssemblerRecipe::inputs),
                IngredientCreatorAccess.chemicalStack().codec().fieldOf("chemical_input").forGetter(AssemblerRecipe::chemicalInput),
                ItemStack.CODEC.fieldOf("output").forGetter(AssemblerRecipe::result),
                Codec.INT.optionalFieldOf("ticks", DEFAULT_TICKS).forGetter(AssemblerRecipe::ticks),
                Codec.LONG.optionalFieldOf("energy_per_tick", DEFAULT_ENERGY_PER_TICK).forGetter(AssemblerRecipe::energyPerTick)
        ).apply(instance, AssemblerRecipe::new));

        /**
         * Writes a length-prefixed list of ingredients and decodes it back into an ArrayList.
         */
        private static final StreamCodec<RegistryFriendlyByteBuf, List<Ingredient>> INPUTS_STREAM_CODEC =
                ByteBufCodecs.collection(ArrayList::new, Ingredient.CONTENTS_STREAM_CODEC);

        /**
         * The encoder and decoder must use the same field order and the same wire formats: inputs,
         * chemical, result, ticks, energy.
         */
        private static final StreamCodec<RegistryFriendlyByteBuf, AssemblerRecipe> STREAM_CODEC = StreamCodec.of(
                (buf, recipe) -> {
                    INPUTS_STREAM_CODEC.encode(buf, recipe.inputs());
                    IngredientCreatorAccess.chemicalStack().streamCodec().encode(buf, recipe.chemicalInput());
                    ItemStack.STREAM_CODEC.encode(buf, recipe.result());
                    // Ticks go out as a variable-length int and energy as a fixed 8-byte long; the
                    // reader uses the matching readVarInt and readLong.
                    buf.writeVarInt(recipe.ticks());
                    buf.writeLong(recipe.energyPerTick());
                },
                buf -> {
                    List<Ingredient> inputs = INPUTS_STREAM_CODEC.decode(buf);
                    ChemicalStackIngredient chemical = IngredientCreatorAccess.chemicalStack().streamCodec().decode(buf);
                    ItemStack result = ItemStack.STREAM_CODEC.decode(buf);
                    int ticks = buf.readVarInt();
                    long energy = buf.readLong();
                    return new AssemblerRecipe(inputs, chemical, result, ticks, energy);
                }
        );

        @Override
        public MapCodec<AssemblerRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, AssemblerRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }
}
