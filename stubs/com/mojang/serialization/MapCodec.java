// Stand-in for DataFixerUpper's MapCodec: reads and writes a value as fields of a JSON object.
package com.mojang.serialization;

import com.google.gson.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public abstract class MapCodec<A> {
    public abstract DataResult<A> read(JsonObject obj);

    public abstract DataResult<JsonObject> write(A value, JsonObject obj);

    public Codec<A> codec() {
        // A JSON input that is not an object throws from gson here, where the library's codec
        // returns an error result instead.
        return Codec.of(json -> read(json.getAsJsonObject()), value -> write(value, new JsonObject()).map(o -> o));
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }

    public <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return new MapCodec<>() {
            public DataResult<B> read(JsonObject obj) { return MapCodec.this.read(obj).map(to); }

            public DataResult<JsonObject> write(B value, JsonObject obj) { return MapCodec.this.write(from.apply(value), obj); }
        };
    }
}
