// Stand-in for Minecraft's RecipeManager: the data pack recipes, decoded through their serializers, and lookup.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.JsonOps;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.DataResources;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import org.slf4j.Logger;

public class RecipeManager {
    private static final Logger LOGGER = LogUtils.getLogger();
    private List<RecipeHolder<?>> recipes;

    /** Reads every data/<ns>/recipe/*.json, decoding each with the serializer registered under its "type". */
    public void load() {
        List<RecipeHolder<?>> loaded = new ArrayList<>();
        for (Map.Entry<ResourceLocation, JsonElement> entry : DataResources.list("recipe").entrySet()) {
            ResourceLocation id = entry.getKey();
            try {
                ResourceLocation type = ResourceLocation.parse(entry.getValue().getAsJsonObject().get("type").getAsString());
                RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(type);
                if (serializer == null) {
                    LOGGER.error("Skipping recipe {}: unknown type {}", id, type);
                    continue;
                }
                serializer.codec().codec().parse(JsonOps.INSTANCE, entry.getValue())
                        .resultOrPartial(error -> LOGGER.error("Skipping recipe {}: {}", id, error))
                        .ifPresent(recipe -> loaded.add(new RecipeHolder<>(id, recipe)));
            } catch (RuntimeException e) {
                LOGGER.error("Skipping recipe {}: {}", id, e.toString());
            }
        }
        recipes = loaded;
    }

    /** All recipes, loaded on first use. */
    public List<RecipeHolder<?>> getRecipes() {
        if (recipes == null) {
            load();
        }
        return recipes;
    }

    @SuppressWarnings("unchecked")
    public <I extends RecipeInput, T extends Recipe<I>> List<RecipeHolder<T>> getAllRecipesFor(RecipeType<T> type) {
        List<RecipeHolder<T>> found = new ArrayList<>();
        for (RecipeHolder<?> holder : getRecipes()) {
            if (holder.value().getType() == type) {
                found.add((RecipeHolder<T>) holder);
            }
        }
        return found;
    }

    /** The first recipe of the type whose matches(input, level) holds. */
    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input,
                                                                                             Level level) {
        for (RecipeHolder<T> holder : getAllRecipesFor(type)) {
            if (holder.value().matches(input, level)) {
                return Optional.of(holder);
            }
        }
        return Optional.empty();
    }

}
