// Stand-in for Minecraft's Ingredient: a test for item stacks, by listed items and/or item tags.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.registries.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.*;
import org.jetbrains.annotations.Nullable;

public final class Ingredient implements Predicate<ItemStack> {
    private record Value(@Nullable Item item, @Nullable TagKey<Item> tag) {
        JsonObject toJson() {
            JsonObject json = new JsonObject();
            if (item != null) {
                json.addProperty("item", BuiltInRegistries.ITEM.getKey(item).toString());
            } else {
                json.addProperty("tag", tag.location().toString());
            }
            return json;
        }

        static Value fromJson(JsonElement json) {
            JsonObject object = json.getAsJsonObject();
            if (object.has("tag")) {
                return new Value(null, TagKey.create(Registries.ITEM, ResourceLocation.parse(object.get("tag").getAsString())));
            }
            ResourceLocation id = ResourceLocation.parse(object.get("item").getAsString());
            if (!BuiltInRegistries.ITEM.containsKey(id)) {
                // Air is accepted and an unknown id throws, where Minecraft's codec returns error
                // results for both; RecipeManager.load catches the throw.
                throw new IllegalArgumentException("Unknown item: " + id);
            }
            return new Value(BuiltInRegistries.ITEM.get(id), null);
        }
    }

    public static final Codec<Ingredient> CODEC_NONEMPTY = Codec.of(json -> {
        List<Value> values = new ArrayList<>();
        if (json.isJsonArray()) {
            json.getAsJsonArray().forEach(element -> values.add(Value.fromJson(element)));
        } else {
            values.add(Value.fromJson(json));
        }
        return values.isEmpty() ? DataResult.error(() -> "Item array cannot be empty, at least one item must be defined")
                : DataResult.success(new Ingredient(values));
    }, ingredient -> {
        if (ingredient.values.size() == 1) {
            return DataResult.success(ingredient.values.get(0).toJson());
        }
        JsonArray array = new JsonArray();
        ingredient.values.forEach(value -> array.add(value.toJson()));
        return DataResult.success(array);
    });

    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of(
            (buf, ingredient) -> {
                ItemStack[] items = ingredient.getItems();
                buf.writeVarInt(items.length);
                for (ItemStack stack : items) {
                    ItemStack.STREAM_CODEC.encode(buf, stack);
                }
            },
            buf -> {
                List<Value> values = new ArrayList<>();
                for (int i = buf.readVarInt(); i > 0; i--) {
                    values.add(new Value(ItemStack.STREAM_CODEC.decode(buf).getItem(), null));
                }
                return new Ingredient(values);
            });

    private final List<Value> values;

    private Ingredient(List<Value> values) { this.values = values; }

    @Override
    public boolean test(ItemStack stack) {
        // An empty list matches nothing here; Minecraft's empty ingredient matches an empty stack.
        for (Value value : values) {
            if (value.item != null ? stack.is(value.item) : stack.is(value.tag)) {
                return true;
            }
        }
        return false;
    }

    public ItemStack[] getItems() {
        Set<Item> items = new LinkedHashSet<>();
        for (Value value : values) {
            if (value.item != null) {
                items.add(value.item);
            } else {
                BuiltInRegistries.ITEM.forEach(item -> {
                    if (new ItemStack(item).is(value.tag)) {
                        items.add(item);
                    }
                });
            }
        }
        return items.stream().map(ItemStack::new).toArray(ItemStack[]::new);
    }
}
