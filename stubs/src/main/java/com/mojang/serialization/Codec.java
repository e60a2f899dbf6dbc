// Stand-in for com.mojang.serialization.Codec (DataFixerUpper): a JSON codec.
package com.mojang.serialization;
import com.google.gson.*;
import java.util.*;
import java.util.function.*;
public interface Codec<A> {
    Codec<Integer> INT = prim(JsonPrimitive::isNumber, JsonPrimitive::getAsInt);
    Codec<Float> FLOAT = prim(JsonPrimitive::isNumber, JsonPrimitive::getAsFloat);
    Codec<Boolean> BOOL = prim(JsonPrimitive::isBoolean, JsonPrimitive::getAsBoolean);
    Codec<String> STRING = prim(JsonPrimitive::isString, JsonPrimitive::getAsString);
    A decode(JsonElement json);
    JsonElement encode(A value);
    static <A> Codec<A> of(Function<JsonElement, A> d, Function<A, JsonElement> e) {
        return new Codec<>() {
            public A decode(JsonElement j) { return d.apply(j); }
            public JsonElement encode(A a) { return e.apply(a); }
        };
    }
    private static <A> Codec<A> prim(Predicate<JsonPrimitive> is, Function<JsonPrimitive, A> get) {
        return of(j -> {
            if (j.isJsonPrimitive() && is.test(j.getAsJsonPrimitive())) return get.apply(j.getAsJsonPrimitive());
            throw new IllegalArgumentException("Bad value " + j);
        }, a -> new Gson().toJsonTree(a));
    }
    static Codec<Integer> intRange(int min, int max) {
        Function<Integer, DataResult<Integer>> f = v -> v >= min && v <= max ? DataResult.success(v) : DataResult.error(() -> v + " not in " + min + ".." + max);
        return INT.flatXmap(f, f);
    }
    default <T> DataResult<A> parse(DynamicOps<T> ops, T in) {
        // Casts the input to JsonElement whatever ops is given, so only JSON parses here, where
        // DataFixerUpper reads through the given DynamicOps.
        try { return DataResult.success(decode((JsonElement) in)); } catch (RuntimeException e) { return DataResult.error(() -> "Bad data: " + e.getMessage()); }
    }
    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) { return of(j -> to.apply(decode(j)), b -> encode(from.apply(b))); }
    default <B> Codec<B> flatXmap(Function<? super A, DataResult<B>> to, Function<? super B, DataResult<A>> from) {
        return of(j -> to.apply(decode(j)).getOrThrow(), b -> encode(from.apply(b).getOrThrow()));
    }
    default Codec<List<A>> listOf() {
        return of(j -> j.getAsJsonArray().asList().stream().map(this::decode).toList(), l -> { JsonArray a = new JsonArray(); l.forEach(v -> a.add(encode(v))); return a; });
    }
    /**
     * A missing key throws from decode here instead of giving an error result as in
     * DataFixerUpper; parse turns the throw into one.
     */
    default MapCodec<A> fieldOf(String name) { return optionalFieldOf(name, null); }
    default MapCodec<A> optionalFieldOf(String name, A def) {
        return MapCodec.of(o -> o.has(name) ? decode(o.get(name)) : Objects.requireNonNull(def, "No key " + name), (a, o) -> o.add(name, encode(a)));
    }
}
