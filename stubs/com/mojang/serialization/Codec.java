// Stand-in for DataFixerUpper's Codec: reads and writes a value as gson JSON.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

public interface Codec<A> {
    DataResult<A> read(JsonElement json);

    DataResult<JsonElement> write(A value);

    static <A> Codec<A> of(Function<JsonElement, DataResult<A>> reader, Function<A, DataResult<JsonElement>> writer) {
        return new Codec<>() {
            public DataResult<A> read(JsonElement json) {
                try {
                    return reader.apply(json);
                } catch (RuntimeException e) {
                    return DataResult.error(() -> "Cannot read " + json + ": " + e.getMessage());
                }
            }

            public DataResult<JsonElement> write(A value) {
                return writer.apply(value);
            }
        };
    }

    private static <A> Codec<A> primitive(String kind, Function<JsonPrimitive, A> get, Function<A, JsonPrimitive> put) {
        return of(json -> json instanceof JsonPrimitive p && (kind.equals("bool") ? p.isBoolean() : kind.equals("string") ? p.isString() : p.isNumber())
                ? DataResult.success(get.apply(p)) : DataResult.error(() -> "Not a " + kind + ": " + json),
                v -> DataResult.success(put.apply(v)));
    }

    Codec<Integer> INT = primitive("number", JsonPrimitive::getAsInt, JsonPrimitive::new);
    Codec<Long> LONG = primitive("number", JsonPrimitive::getAsLong, JsonPrimitive::new);
    Codec<Float> FLOAT = primitive("number", JsonPrimitive::getAsFloat, JsonPrimitive::new);
    Codec<Double> DOUBLE = primitive("number", JsonPrimitive::getAsDouble, JsonPrimitive::new);
    Codec<Boolean> BOOL = primitive("bool", JsonPrimitive::getAsBoolean, JsonPrimitive::new);
    Codec<String> STRING = primitive("string", JsonPrimitive::getAsString, JsonPrimitive::new);

    /** Always reads the supplied value; writes an empty object. */
    static <A> Codec<A> unit(java.util.function.Supplier<A> value) {
        return of(json -> DataResult.success(value.get()), a -> DataResult.success(new com.google.gson.JsonObject()));
    }

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        return read((JsonElement) input);
    }

    default <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
        return read((JsonElement) input).map(a -> Pair.of(a, input));
    }

    @SuppressWarnings("unchecked")
    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) {
        return (DataResult<T>) write(value);
    }

    default Codec<List<A>> listOf() {
        Codec<A> element = this;
        return of(json -> {
            if (!json.isJsonArray()) {
                return DataResult.error(() -> "Not a list: " + json);
            }
            List<A> out = new ArrayList<>();
            for (JsonElement e : json.getAsJsonArray()) {
                DataResult<A> r = element.read(e);
                if (r.isError()) {
                    return r.map(a -> null);
                }
                out.add(r.getOrThrow());
            }
            return DataResult.success(out);
        }, list -> {
            JsonArray array = new JsonArray();
            for (A a : list) {
                DataResult<JsonElement> r = element.write(a);
                if (r.isError()) {
                    return r;
                }
                array.add(r.getOrThrow());
            }
            return DataResult.success(array);
        });
    }

    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return flatXmap(a -> DataResult.success(to.apply(a)), b -> DataResult.success(from.apply(b)));
    }

    default <B> Codec<B> comapFlatMap(Function<? super A, ? extends DataResult<? extends B>> to, Function<? super B, ? extends A> from) {
        return flatXmap(to, b -> DataResult.success(from.apply(b)));
    }

    @SuppressWarnings("unchecked")
    default <B> Codec<B> flatXmap(Function<? super A, ? extends DataResult<? extends B>> to, Function<? super B, ? extends DataResult<? extends A>> from) {
        Codec<A> self = this;
        return of(json -> self.read(json).flatMap(a -> (DataResult<B>) to.apply(a)),
                b -> ((DataResult<A>) from.apply(b)).flatMap(self::write));
    }

    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            public DataResult<A> read(com.google.gson.JsonObject obj) {
                JsonElement e = obj.get(name);
                if (e == null) {
                    return DataResult.error(() -> "No key " + name + " in " + obj);
                }
                DataResult<A> r = self.read(e);
                return r.isSuccess() ? r : DataResult.error(() -> name + ": " + r.error().get().message());
            }

            public DataResult<com.google.gson.JsonObject> write(A value, com.google.gson.JsonObject obj) {
                return self.write(value).map(e -> {
                    obj.add(name, e);
                    return obj;
                });
            }
        };
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        MapCodec<A> field = fieldOf(name);
        return new MapCodec<>() {
            public DataResult<Optional<A>> read(com.google.gson.JsonObject obj) {
                return obj.has(name) && !obj.get(name).isJsonNull() ? field.read(obj).map(Optional::of) : DataResult.success(Optional.empty());
            }

            public DataResult<com.google.gson.JsonObject> write(Optional<A> value, com.google.gson.JsonObject obj) {
                return value.isPresent() ? field.write(value.get(), obj) : DataResult.success(obj);
            }
        };
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue), a -> a.equals(defaultValue) ? Optional.empty() : Optional.of(a));
    }
}
