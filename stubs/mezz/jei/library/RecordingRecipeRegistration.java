// Stand-in for JEI's recipe registration (host side): keeps the recipes per type and the item info pages in order.
package mezz.jei.library;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class RecordingRecipeRegistration implements IRecipeRegistration {
    public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    public final List<Info> itemInfo = new ArrayList<>();

    public record Info(ItemStack stack, List<Component> lines) {
    }

    @Override
    public <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes) {
        this.recipes.computeIfAbsent(recipeType, t -> new ArrayList<>()).addAll(recipes);
    }

    @Override
    public void addItemStackInfo(ItemStack ingredient, Component... descriptionComponents) {
        itemInfo.add(new Info(ingredient, List.of(descriptionComponents)));
    }
}
