// Stand-in for DataFixerUpper's DataResult: a decoded/encoded value or an error message.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.*;

public final class DataResult<R> {
    private final R value;
    private final String error;

    private DataResult(R value, String error) {
        this.value = value;
        this.error = error;
    }

    public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }

    /**
     * The message is built at once here, whereas DataFixerUpper keeps the supplier until the
     * message is asked for.
     */
    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message.get()); }

    public boolean isError() { return error != null; }

    public DataResult<R> mapError(UnaryOperator<String> f) { return isError() ? new DataResult<>(null, f.apply(error)) : this; }

    public R getOrThrow() {
        if (isError()) {
            throw new IllegalStateException(error);
        }
        return value;
    }

    public Optional<R> resultOrPartial(Consumer<String> onError) {
        if (isError()) {
            onError.accept(error);
        }
        return Optional.ofNullable(value);
    }

    public <T> DataResult<T> map(Function<? super R, ? extends T> f) { return isError() ? new DataResult<>(null, error) : success(f.apply(value)); }

    public <T> DataResult<T> flatMap(Function<? super R, DataResult<T>> f) { return isError() ? new DataResult<>(null, error) : f.apply(value); }
}
