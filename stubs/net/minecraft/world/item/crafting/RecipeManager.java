// Stand-in for Minecraft's RecipeManager: the data pack recipes, decoded through their serializers, and lookup.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.JsonOps;
import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.minecraft.world.level.Level;
import org.slf4j.Logger;

public class RecipeManager {
    private static final Logger LOGGER = LogUtils.getLogger();
    private final List<RecipeHolder<?>> recipes = new ArrayList<>();

    public void load() {
        recipes.clear();
        for (Map.Entry<ResourceLocation, JsonElement> entry : DataResources.list("recipe").entrySet()) {
            ResourceLocation id = entry.getKey();
            try {
                String type = entry.getValue().getAsJsonObject().get("type").getAsString();
                RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(ResourceLocation.parse(type));
                serializer.codec().codec().parse(JsonOps.INSTANCE, entry.getValue())
                        .resultOrPartial(error -> LOGGER.error("Skipping recipe {}: {}", id, error))
                        .ifPresent(recipe -> recipes.add(new RecipeHolder<>(id, recipe)));
            } catch (RuntimeException e) {
                LOGGER.error("Skipping recipe {}: {}", id, e.toString());
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <I extends RecipeInput, T extends Recipe<I>> List<RecipeHolder<T>> getAllRecipesFor(RecipeType<T> type) {
        List<RecipeHolder<T>> found = new ArrayList<>();
        for (RecipeHolder<?> holder : recipes) {
            if (holder.value().getType() == type) {
                found.add((RecipeHolder<T>) holder);
            }
        }
        return found;
    }

    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input,
                                                                                             Level level) {
        // Minecraft returns empty at once for an empty input; here each recipe of the type still
        // tests it.
        return getAllRecipesFor(type).stream().filter(holder -> holder.value().matches(input, level)).findFirst();
    }
}
