// Stand-in for JEI's recipe layout: records each slot's role, position and stacks.
package mezz.jei.library;

import java.util.*;
import mezz.jei.api.gui.builder.*;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.RecipeIngredientRole;
import net.minecraft.world.item.ItemStack;

public class RecordingLayoutBuilder implements IRecipeLayoutBuilder, IRecipeSlotsView {
    public final List<Slot> slots = new ArrayList<>();

    @Override
    public Slot addSlot(RecipeIngredientRole role, int x, int y) {
        Slot slot = new Slot(role, x, y, new ArrayList<>());
        slots.add(slot);
        return slot;
    }

    public record Slot(RecipeIngredientRole role, int x, int y, List<ItemStack> stacks) implements IRecipeSlotBuilder {
        // Only item stacks exist here.
        @Override
        public <I> Slot addIngredients(IIngredientType<I> type, List<I> ingredients) {
            // Ignores the type argument and casts, so a non-item ingredient throws
            // ClassCastException; JEI accepts any registered ingredient type.
            ingredients.forEach(ingredient -> stacks.add((ItemStack) ingredient));
            return this;
        }

        @Override
        public Slot addItemStack(ItemStack stack) {
            stacks.add(stack);
            return this;
        }
    }
}
