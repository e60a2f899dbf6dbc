// Stand-in for com.mojang.serialization.DataResult (DataFixerUpper): a value or an error.
package com.mojang.serialization;
import java.util.Optional;
import java.util.function.*;
public final class DataResult<R> {
    private final R value;
    private final Supplier<String> err;
    private DataResult(R value, Supplier<String> err) { this.value = value; this.err = err; }
    public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }
    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message); }
    public boolean isSuccess() { return err == null; }
    public Optional<R> result() { return Optional.ofNullable(value); }
    public Optional<DataResult<R>> error() { return Optional.ofNullable(isSuccess() ? null : this); }
    public String message() { return err.get(); }
    public R getOrThrow() { if (!isSuccess()) throw new IllegalStateException(message()); return value; }
    public <T> DataResult<T> map(Function<? super R, ? extends T> f) { return isSuccess() ? success(f.apply(value)) : error(err); }
}
