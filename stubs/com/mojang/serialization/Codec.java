// Stand-in for DataFixerUpper's Codec: reads and writes a value as gson JSON.
package com.mojang.serialization;

import com.google.gson.*;

import java.util.*;
import java.util.function.*;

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

            public DataResult<JsonElement> write(A value) { return writer.apply(value); }
        };
    }

    private static <A> Codec<A> primitive(Predicate<JsonPrimitive> kind, Function<JsonPrimitive, A> get, Function<A, JsonPrimitive> put) {
        return of(json -> json instanceof JsonPrimitive p && kind.test(p) ? DataResult.success(get.apply(p)) : DataResult.error(() -> "Wrong kind: " + json),
                value -> DataResult.success(put.apply(value)));
    }

    Codec<Integer> INT = primitive(JsonPrimitive::isNumber, JsonPrimitive::getAsInt, JsonPrimitive::new);
    Codec<Long> LONG = primitive(JsonPrimitive::isNumber, JsonPrimitive::getAsLong, JsonPrimitive::new);
    Codec<Float> FLOAT = primitive(JsonPrimitive::isNumber, JsonPrimitive::getAsFloat, JsonPrimitive::new);
    Codec<Boolean> BOOL = primitive(JsonPrimitive::isBoolean, JsonPrimitive::getAsBoolean, JsonPrimitive::new);
    Codec<String> STRING = primitive(JsonPrimitive::isString, JsonPrimitive::getAsString, JsonPrimitive::new);

    /** Always reads the supplied value; writes an empty object. */
    static <A> Codec<A> unit(Supplier<A> value) {
        return of(json -> DataResult.success(value.get()), a -> DataResult.success(new JsonObject()));
    }

    /**
     * ops is ignored here and input is cast to JsonElement; DataFixerUpper's Codec decodes through
     * whatever DynamicOps it is given.
     */
    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return read((JsonElement) input); }

    @SuppressWarnings("unchecked")
    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) { return (DataResult<T>) write(value); }

    default Codec<List<A>> listOf() {
        return of(json -> {
            List<A> out = new ArrayList<>();
            for (JsonElement element : json.getAsJsonArray()) {
                // The first bad element throws here, where DataFixerUpper's listOf returns an
                // error result instead.
                out.add(read(element).getOrThrow());
            }
            return DataResult.success(out);
        }, list -> {
            JsonArray array = new JsonArray();
            list.forEach(a -> array.add(write(a).getOrThrow()));
            return DataResult.success(array);
        });
    }

    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return comapFlatMap(a -> DataResult.success(to.apply(a)), from);
    }

    @SuppressWarnings("unchecked")
    default <B> Codec<B> comapFlatMap(Function<? super A, ? extends DataResult<? extends B>> to, Function<? super B, ? extends A> from) {
        return of(json -> read(json).flatMap(a -> (DataResult<B>) to.apply(a)), b -> write(from.apply(b)));
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>() {
            public DataResult<A> read(JsonObject obj) {
                return obj.has(name) ? Codec.this.read(obj.get(name)).mapError(m -> name + ": " + m) : DataResult.error(() -> "No key " + name + " in " + obj);
            }

            public DataResult<JsonObject> write(A value, JsonObject obj) {
                return Codec.this.write(value).map(e -> {
                    obj.add(name, e);
                    return obj;
                });
            }
        };
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        MapCodec<A> field = fieldOf(name);
        return new MapCodec<>() {
            public DataResult<Optional<A>> read(JsonObject obj) {
                return obj.has(name) && !obj.get(name).isJsonNull() ? field.read(obj).map(Optional::of) : DataResult.success(Optional.empty());
            }

            public DataResult<JsonObject> write(Optional<A> value, JsonObject obj) {
                return value.isPresent() ? field.write(value.get(), obj) : DataResult.success(obj);
            }
        };
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue), a -> a.equals(defaultValue) ? Optional.empty() : Optional.of(a));
    }
}
