// Stand-in for DataFixerUpper's Codec: decodes a Gson JSON tree, as the game decodes datapack JSON.
package com.mojang.serialization;

import com.google.gson.JsonElement;

import java.util.Optional;

public interface Codec<A> {
    Codec<String> STRING = json -> {
        if (!json.isJsonPrimitive() || !json.getAsJsonPrimitive().isString()) {
            throw new IllegalArgumentException("Not a string: " + json);
        }
        return json.getAsString();
    };

    /** Throws IllegalArgumentException when the JSON does not fit. */
    A decode(JsonElement json);

    default MapCodec<A> fieldOf(String name) {
        return json -> {
            if (!json.has(name)) throw new IllegalArgumentException("Missing field \"" + name + "\"");
            try {
                return decode(json.get(name));
            } catch (RuntimeException e) {
                throw new IllegalArgumentException("Field \"" + name + "\": " + e.getMessage(), e);
            }
        };
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return json -> json.has(name) ? Optional.of(fieldOf(name).decode(json)) : Optional.empty();
    }
}
