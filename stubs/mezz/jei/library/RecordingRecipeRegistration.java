// Stand-in for JEI's recipe registration: records recipes per type and info pages.
package mezz.jei.library;

import java.util.*;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class RecordingRecipeRegistration implements IRecipeRegistration {
    public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    public final List<Info> itemInfo = new ArrayList<>();

    public record Info(ItemStack stack, List<Component> lines) {}

    @Override
    public <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes) {
        this.recipes.computeIfAbsent(recipeType, type -> new ArrayList<>()).addAll(recipes);
    }

    @Override
    public void addItemStackInfo(ItemStack ingredient, Component... descriptionComponents) {
        itemInfo.add(new Info(ingredient, List.of(descriptionComponents)));
    }
}
