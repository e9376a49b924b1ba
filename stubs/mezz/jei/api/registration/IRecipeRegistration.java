// Stand-in for JEI's IRecipeRegistration: adds recipes and info pages.
package mezz.jei.api.registration;

import java.util.List;
import mezz.jei.api.recipe.RecipeType;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public interface IRecipeRegistration {
    <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes);
    void addItemStackInfo(ItemStack ingredient, Component... descriptionComponents);
}
