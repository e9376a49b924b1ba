// Stand-in for Minecraft's Ingredient: a test for item stacks, by listed items and/or item tags.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import org.jetbrains.annotations.Nullable;

public final class Ingredient implements Predicate<ItemStack> {
    /** One accepted entry: a single item, or every item in a tag. */
    public record Value(@Nullable Item item, @Nullable TagKey<Item> tag) {
        boolean matches(ItemStack stack) {
            return item != null ? stack.is(item) : stack.is(tag);
        }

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
            if (object.has("item")) {
                ResourceLocation id = ResourceLocation.parse(object.get("item").getAsString());
                if (!BuiltInRegistries.ITEM.containsKey(id)) {
                    throw new IllegalArgumentException("Unknown item: " + id);
                }
                return new Value(BuiltInRegistries.ITEM.get(id), null);
            }
            if (object.has("tag")) {
                return new Value(null, TagKey.create(Registries.ITEM, ResourceLocation.parse(object.get("tag").getAsString())));
            }
            throw new IllegalArgumentException("Ingredient needs \"item\" or \"tag\": " + json);
        }
    }

    public static final Ingredient EMPTY = new Ingredient(List.of());

    /** JSON {"item": id}, {"tag": id}, or a list of those; an empty list is allowed. */
    public static final Codec<Ingredient> CODEC = codec(true);
    public static final Codec<Ingredient> CODEC_NONEMPTY = codec(false);

    /** Sends the matching stacks; the receiver gets an ingredient of exactly those items. */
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

    private Ingredient(List<Value> values) {
        this.values = values;
    }

    private static Codec<Ingredient> codec(boolean allowEmpty) {
        return Codec.of(json -> {
            List<Value> values = new ArrayList<>();
            if (json.isJsonArray()) {
                json.getAsJsonArray().forEach(element -> values.add(Value.fromJson(element)));
            } else {
                values.add(Value.fromJson(json));
            }
            if (values.isEmpty() && !allowEmpty) {
                return DataResult.error(() -> "Item array cannot be empty, at least one item must be defined");
            }
            return DataResult.success(new Ingredient(values));
        }, ingredient -> {
            if (ingredient.values.size() == 1) {
                return DataResult.success(ingredient.values.get(0).toJson());
            }
            JsonArray array = new JsonArray();
            ingredient.values.forEach(value -> array.add(value.toJson()));
            return DataResult.success(array);
        });
    }

    public static Ingredient of(ItemLike... items) {
        return new Ingredient(Arrays.stream(items).map(item -> new Value(item.asItem(), null)).toList());
    }

    public static Ingredient of(ItemStack... stacks) {
        return new Ingredient(Arrays.stream(stacks).filter(s -> !s.isEmpty()).map(s -> new Value(s.getItem(), null)).toList());
    }

    public static Ingredient of(TagKey<Item> tag) {
        return new Ingredient(List.of(new Value(null, tag)));
    }

    @Override
    public boolean test(@Nullable ItemStack stack) {
        if (stack == null) {
            return false;
        }
        if (values.isEmpty()) {
            return stack.isEmpty();
        }
        for (Value value : values) {
            if (value.matches(stack)) {
                return true;
            }
        }
        return false;
    }

    /** One stack of each accepted item (tags expanded over the item registry), in order. */
    public ItemStack[] getItems() {
        Set<Item> items = new LinkedHashSet<>();
        for (Value value : values) {
            if (value.item() != null) {
                items.add(value.item());
            } else {
                for (Item item : BuiltInRegistries.ITEM) {
                    if (new ItemStack(item).is(value.tag())) {
                        items.add(item);
                    }
                }
            }
        }
        return items.stream().map(ItemStack::new).toArray(ItemStack[]::new);
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }
}
