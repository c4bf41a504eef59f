// Stand-in for DataFixerUpper's Codec: turns a value into a serialized form (here NBT) and back.
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;

public interface Codec<A> {
    Codec<String> STRING = primitive(DynamicOps::createString, DynamicOps::getString);
    Codec<Integer> INT = primitive(DynamicOps::createInt, DynamicOps::getInt);

    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value);

    private static <A> Codec<A> primitive(BiFunction<DynamicOps<Object>, A, Object> create, BiFunction<DynamicOps<Object>, Object, A> get) {
        return new Codec<>() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
                A value = get.apply((DynamicOps<Object>) ops, input);
                return value == null ? DataResult.error("Not the right kind: " + input) : DataResult.success(value);
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) {
                return DataResult.success((T) create.apply((DynamicOps<Object>) ops, value));
            }
        };
    }

    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<B> parse(DynamicOps<T> ops, T input) {
                try {
                    // DataFixerUpper's xmap lets an exception from the mapping escape; this stub
                    // returns an error result for the two caught kinds.
                    return self.parse(ops, input).map(to);
                } catch (IllegalArgumentException | NoSuchElementException e) {
                    // A value that the mapping refuses (a malformed UUID, an unknown name) is a decode error.
                    return DataResult.error(e.getMessage());
                }
            }

            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, B value) { return self.encodeStart(ops, from.apply(value)); }
        };
    }

    default Codec<List<A>> listOf() { return listOf(0, Integer.MAX_VALUE); }

    default Codec<List<A>> listOf(int min, int max) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<List<A>> parse(DynamicOps<T> ops, T input) {
                List<T> list = ops.getList(input);
                List<A> values = new ArrayList<>();
                for (T element : list == null ? List.<T>of() : list) self.parse(ops, element).result().ifPresent(values::add);
                // A bad element gives a plain error here, whereas DataFixerUpper keeps the
                // elements that decoded as a partial result.
                return list != null && values.size() == list.size() && list.size() >= min && list.size() <= max
                        ? DataResult.success(values) : DataResult.error("Not a list of " + min + " to " + max + ": " + input);
            }

            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, List<A> values) {
                List<T> list = new ArrayList<>();
                for (A value : values) self.encodeStart(ops, value).result().ifPresent(list::add);
                return list.size() == values.size() && values.size() >= min && values.size() <= max
                        ? DataResult.success(ops.createList(list)) : DataResult.error("Not a list of " + min + " to " + max + ": " + values);
            }
        };
    }

    /** Entries that fail to decode are left out of a partial result. */
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keys, Codec<V> values) {
        return new Codec<>() {
            @Override
            public <T> DataResult<Map<K, V>> parse(DynamicOps<T> ops, T input) {
                Map<String, T> map = ops.getMap(input);
                if (map == null) return DataResult.error("Not a map: " + input);
                Map<K, V> result = new HashMap<>();
                List<String> failed = new ArrayList<>();
                map.forEach((key, value) -> {
                    Optional<K> k = keys.parse(ops, ops.createString(key)).result();
                    Optional<V> v = values.parse(ops, value).result();
                    if (k.isPresent() && v.isPresent()) result.put(k.get(), v.get());
                    else failed.add(key);
                });
                return failed.isEmpty() ? DataResult.success(result) : DataResult.partial(result, "Bad entries " + failed);
            }

            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Map<K, V> map) {
                Map<String, T> result = new HashMap<>();
                // A key or value that fails to encode throws here, where DataFixerUpper returns an
                // error result.
                map.forEach((key, value) -> result.put(ops.getString(keys.encodeStart(ops, key).getOrThrow()),
                        values.encodeStart(ops, value).getOrThrow()));
                return DataResult.success(ops.createMap(result));
            }
        };
    }

    default MapCodec<A> fieldOf(String name) { return field(name, this, Function.identity(), Optional::of, null); }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return field(name, this, Optional::of, Function.identity(), Optional.empty());
    }

    /** The default is left out when encoding. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return field(name, this, Function.identity(), value -> value.equals(defaultValue) ? Optional.empty() : Optional.of(value), defaultValue);
    }

    private static <A, F> MapCodec<F> field(String name, Codec<A> codec, Function<A, F> wrap, Function<F, Optional<A>> unwrap, F missing) {
        return new MapCodec<>() {
            @Override
            public <T> DataResult<F> decode(DynamicOps<T> ops, Map<String, T> input) {
                T value = input.get(name);
                if (value != null) return codec.parse(ops, value).map(wrap);
                return missing == null ? DataResult.error("No key " + name) : DataResult.success(missing);
            }

            @Override
            public <T> DataResult<Map<String, T>> encode(F value, DynamicOps<T> ops, Map<String, T> output) {
                Optional<A> present = unwrap.apply(value);
                if (present.isEmpty()) return DataResult.success(output);
                return codec.encodeStart(ops, present.get()).map(encoded -> {
                    output.put(name, encoded);
                    return output;
                });
            }
        };
    }
}
