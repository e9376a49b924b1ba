// Stand-in for JEI's category registration: records the categories.
package mezz.jei.library;

import java.util.*;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCategoryRegistration;

public class RecordingCategoryRegistration implements IRecipeCategoryRegistration {
    public final RecordingGuiHelper guiHelper = new RecordingGuiHelper();
    public final List<IRecipeCategory<?>> categories = new ArrayList<>();

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) { categories.addAll(List.of(recipeCategories)); }

    @Override
    public IJeiHelpers getJeiHelpers() { return guiHelper; }
}
