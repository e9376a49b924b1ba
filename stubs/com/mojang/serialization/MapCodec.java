// Stand-in for DataFixerUpper's MapCodec: reads and writes a value as fields of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public abstract class MapCodec<A> {
    public abstract DataResult<A> read(JsonObject obj);

    public abstract DataResult<JsonObject> write(A value, JsonObject obj);

    public Codec<A> codec() {
        return Codec.of(json -> json instanceof JsonObject obj ? read(obj) : DataResult.error(() -> "Not an object: " + json),
                value -> write(value, new JsonObject()).map(o -> (JsonElement) o));
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }

    public <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        MapCodec<A> self = this;
        return new MapCodec<>() {
            public DataResult<B> read(JsonObject obj) {
                return self.read(obj).map(to);
            }

            public DataResult<JsonObject> write(B value, JsonObject obj) {
                return self.write(from.apply(value), obj);
            }
        };
    }
}
