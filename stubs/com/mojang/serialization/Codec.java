// Stand-in for Mojang's codec library (not served here): decodes JSON through gson, and no more.
package com.mojang.serialization;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public interface Codec<A> {
    Codec<String> STRING = JsonElement::getAsString;
    Codec<Integer> INT = JsonElement::getAsInt;
    Codec<Boolean> BOOL = JsonElement::getAsBoolean;

    /**
     * Decodes one JSON value; a value that breaks the codec throws a RuntimeException.
     */
    A parse(JsonElement json);

    default MapCodec<A> fieldOf(String name) {
        return object -> {
            if (!object.has(name)) {
                throw new IllegalArgumentException("No key " + name);
            }
            return parse(object.get(name));
        };
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return object -> object.has(name) ? parse(object.get(name)) : defaultValue;
    }

    default Codec<List<A>> listOf(int min, int max) {
        return json -> {
            List<A> list = new ArrayList<>();
            json.getAsJsonArray().forEach(element -> list.add(parse(element)));
            if (list.size() < min || list.size() > max) {
                throw new IllegalArgumentException("List of " + list.size() + " is not within " + min + ".." + max);
            }
            return list;
        };
    }

    /**
     * This stub ignores the from function and only decodes, unlike Mojang's xmap, which uses from
     * to encode as well.
     */
    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return json -> to.apply(parse(json));
    }
}
