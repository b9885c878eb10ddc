package net.zenvolin.compatstructures;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The common config: one toggle per companion mod id, and the radii and chance that thin
 * structure starts by their distance from 0,0.
 */
public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    // The mod ids that CompatStructureTypes gates on
    private static final Map<String, ModConfigSpec.BooleanValue> MOD_TOGGLES = new HashMap<>();
    static {
        for (String modId : List.of("ad_astra", "ae2", "aether", "alexscaves", "alexsmobs", "ars_nouveau",
                "artifacts", "biomesoplenty", "biomeswevegone", "botania", "create", "epicfight", "iceandfire",
                "immersiveengineering", "irons_spellbooks", "mowziesmobs", "naturalist", "quark", "tconstruct",
                "twilightforest")) {
            MOD_TOGGLES.put(modId, BUILDER.define(modId, true));
        }
    }

    private static final ModConfigSpec.IntValue SPAWN_EXCLUSION_RADIUS =
            BUILDER.defineInRange("spawnExclusionRadius", 0, 0, Integer.MAX_VALUE);
    private static final ModConfigSpec.IntValue SPAWN_SOFT_RADIUS =
            BUILDER.defineInRange("spawnSoftRadius", 0, 0, Integer.MAX_VALUE);
    private static final ModConfigSpec.DoubleValue BASE_SPAWN_CHANCE =
            BUILDER.defineInRange("baseSpawnChance", 1.0, 0.0, 1.0);

    public static final ModConfigSpec SPEC = BUILDER.build();

    // A key with no toggle is never enabled
    public static boolean isEnabled(String key) {
        ModConfigSpec.BooleanValue toggle = MOD_TOGGLES.get(key);
        return toggle != null && toggle.get();
    }

    // Blocks from 0,0 within which no start generates; 0 = off
    public static int spawnExclusionRadius() {
        return SPAWN_EXCLUSION_RADIUS.get();
    }

    // Blocks from 0,0 within which the chance ramps up from the exclusion radius
    public static int spawnSoftRadius() {
        return SPAWN_SOFT_RADIUS.get();
    }

    public static float baseSpawnChance() {
        return BASE_SPAWN_CHANCE.get().floatValue();
    }
}
