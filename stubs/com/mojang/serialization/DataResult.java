// Stand-in for DataFixerUpper's DataResult.
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;

public final class DataResult<R> {
    private final R value;
    private final String error;

    private DataResult(R value, String error) {
        this.value = value;
        this.error = error;
    }

    public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }
    public static <R> DataResult<R> error(String message) { return new DataResult<>(null, message); }
    static <R> DataResult<R> partial(R value, String message) { return new DataResult<>(value, message); }

    public <U> DataResult<U> map(Function<? super R, ? extends U> function) {
        return new DataResult<>(value == null ? null : function.apply(value), error);
    }

    public <U> DataResult<U> flatMap(Function<? super R, DataResult<U>> function) {
        // An error drops any partial value here, while DataFixerUpper applies the function to a
        // partial value and joins the messages.
        return error != null ? error(error) : function.apply(value);
    }

    public Optional<R> result() { return error == null ? Optional.of(value) : Optional.empty(); }

    public Optional<R> resultOrPartial(Consumer<String> onError) {
        if (error != null) onError.accept(error);
        return Optional.ofNullable(value);
    }

    public R getOrThrow() {
        if (error != null) throw new IllegalStateException(error);
        return value;
    }
}
