// Stand-in for DataFixerUpper's MapCodec: decodes the fields of a Gson JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public interface MapCodec<A> {
    /** Throws IllegalArgumentException when the JSON does not fit. */
    A decode(JsonObject json);

    /** Nothing is encoded here, so the getter is not kept. */
    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this);
    }
}
