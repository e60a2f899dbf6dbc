// Stand-in for com.mojang.serialization.codecs.RecordCodecBuilder (DataFixerUpper): record codecs from fields.
package com.mojang.serialization.codecs;
import com.mojang.serialization.*;
import java.util.Arrays;
import java.util.function.*;
public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> codec;
    private final Function<O, F> getter;
    private RecordCodecBuilder(MapCodec<F> c, Function<O, F> g) { codec = c; getter = g; }
    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) { return new RecordCodecBuilder<>(codec, getter); }
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> b) { return b.apply(new Instance<>()).codec; }
    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> b) { return mapCodec(b).codec(); }
    public interface F5<A, B, C, D, E, R> { R apply(A a, B b, C c, D d, E e); }
    public static final class Instance<O> {
        public <A, B> G<O, A, B, B, B, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) { return new G<>(a, b); }
        /**
         * Only two- and five-field groups exist here; DataFixerUpper's Instance takes one to
         * sixteen.
         */
        public <A, B, C, D, E> G<O, A, B, C, D, E> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d,
                RecordCodecBuilder<O, E> e) { return new G<>(a, b, c, d, e); }
    }
    public static final class G<O, A, B, C, D, E> {
        private final RecordCodecBuilder<O, Object>[] fs;
        G(RecordCodecBuilder<O, ?>... fs) { this.fs = (RecordCodecBuilder<O, Object>[]) fs; }
        public RecordCodecBuilder<O, O> apply(Instance<O> i, BiFunction<A, B, O> f) { return build(v -> f.apply((A) v[0], (B) v[1])); }
        public RecordCodecBuilder<O, O> apply(Instance<O> i, F5<A, B, C, D, E, O> f) { return build(v -> f.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4])); }
        private RecordCodecBuilder<O, O> build(Function<Object[], O> make) {
            return of(o -> o, MapCodec.of(in -> make.apply(Arrays.stream(fs).map(f -> f.codec.decode(in)).toArray()), (o, out) -> {
                for (var f : fs) f.codec.encode(f.getter.apply(o), out);
            }));
        }
    }
}
