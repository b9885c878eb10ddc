// Stand-in for Minecraft's VerticalAnchor: {"absolute": y}, {"above_bottom": n} or {"below_top": n}.
package net.minecraft.world.level.levelgen;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

public interface VerticalAnchor {
    Codec<VerticalAnchor> CODEC = json -> {
        JsonObject anchor = json.getAsJsonObject();
        if (anchor.has("absolute")) {
            int y = anchor.get("absolute").getAsInt();
            return context -> y;
        }
        if (anchor.has("above_bottom")) {
            int n = anchor.get("above_bottom").getAsInt();
            return context -> context.getMinGenY() + n;
        }
        if (anchor.has("below_top")) {
            int n = anchor.get("below_top").getAsInt();
            return context -> context.getMinGenY() + context.getGenDepth() - 1 - n;
        }
        // Throws here; the game's codec reports a failed DataResult instead.
        throw new IllegalArgumentException("Not a vertical anchor: " + json);
    };

    int resolveY(WorldGenerationContext context);
}
