// Stand-in for Mojang's codec library (not served here): builds a record's MapCodec from the codecs of its fields.
package com.mojang.serialization.codecs;

import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> codec;

    public RecordCodecBuilder(MapCodec<F> codec) {
        this.codec = codec;
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public static final class Instance<O> {
        /**
         * Only groups of five and six fields exist here; Mojang's Instance.group takes from one up
         * to sixteen.
         */
        public <T1, T2, T3, T4, T5> P5<O, T1, T2, T3, T4, T5> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2,
                RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5) {
            return new P5<>(t1.codec, t2.codec, t3.codec, t4.codec, t5.codec);
        }

        public <T1, T2, T3, T4, T5, T6> P6<O, T1, T2, T3, T4, T5, T6> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2,
                RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5, RecordCodecBuilder<O, T6> t6) {
            return new P6<>(t1.codec, t2.codec, t3.codec, t4.codec, t5.codec, t6.codec);
        }
    }

    public interface Function5<T1, T2, T3, T4, T5, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5);
    }

    public interface Function6<T1, T2, T3, T4, T5, T6, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6);
    }

    public record P5<O, T1, T2, T3, T4, T5>(MapCodec<T1> c1, MapCodec<T2> c2, MapCodec<T3> c3, MapCodec<T4> c4, MapCodec<T5> c5) {
        public MapCodec<O> apply(Instance<O> instance, Function5<T1, T2, T3, T4, T5, O> function) {
            // The instance argument is ignored and only decoding is built; Mojang's builder makes
            // a codec that also encodes.
            return object -> function.apply(c1.decode(object), c2.decode(object), c3.decode(object), c4.decode(object), c5.decode(object));
        }
    }

    public record P6<O, T1, T2, T3, T4, T5, T6>(MapCodec<T1> c1, MapCodec<T2> c2, MapCodec<T3> c3, MapCodec<T4> c4, MapCodec<T5> c5, MapCodec<T6> c6) {
        public MapCodec<O> apply(Instance<O> instance, Function6<T1, T2, T3, T4, T5, T6, O> function) {
            return object -> function.apply(c1.decode(object), c2.decode(object), c3.decode(object), c4.decode(object), c5.decode(object), c6.decode(object));
        }
    }
}
