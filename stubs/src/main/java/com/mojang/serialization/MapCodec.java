// Stand-in for com.mojang.serialization.MapCodec (DataFixerUpper): a codec of JSON object fields.
package com.mojang.serialization;
import com.google.gson.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.*;
public abstract class MapCodec<A> {
    /**
     * Reads a JsonObject directly and throws on failure, where DataFixerUpper returns a
     * DataResult.
     */
    public abstract A decode(JsonObject in);
    public abstract void encode(A value, JsonObject out);
    public static <A> MapCodec<A> of(Function<JsonObject, A> d, BiConsumer<A, JsonObject> e) {
        return new MapCodec<>() {
            public A decode(JsonObject in) { return d.apply(in); }
            public void encode(A v, JsonObject out) { e.accept(v, out); }
        };
    }
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }
    public Codec<A> codec() { return Codec.of(j -> decode(j.getAsJsonObject()), a -> { JsonObject o = new JsonObject(); encode(a, o); return o; }); }
}
