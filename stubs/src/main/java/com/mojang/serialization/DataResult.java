// Stand-in for com.mojang.serialization.DataResult (DataFixerUpper): a value or an error.
package com.mojang.serialization;
import java.util.function.Supplier;
public final class DataResult<R> {
    private final R value;
    private final Supplier<String> err;
    private DataResult(R v, Supplier<String> e) { value = v; err = e; }
    public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }
    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message); }
    public boolean isSuccess() { return err == null; }
    public R getOrThrow() { if (!isSuccess()) throw new IllegalStateException(err.get()); return value; }
}
