/*
 * Runs the mod end to end through the stub Host: each case writes a common config to a temporary
 * folder, builds a Host with the named mods loaded, decodes JSON from json() and scans a square of
 * chunks for starts. ModList and Config.SPEC are static, so each start call replaces the loaded
 * mods and the config that every earlier Host sees.
 */
package net.zenvolin.compatstructures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import host.Host;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.zenvolin.compatstructures.world.structure.ModCompatEnabledCondition;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CompatStructuresTest {
    @TempDir
    Path configFolder;

    /** Starts the mod as the host does, with this config file and these mods loaded. */
    private Host start(String config, String... mods) throws IOException {
        // An empty string is an empty TOML, so every value keeps its default.
        Files.writeString(configFolder.resolve("compatstructures-common.toml"), config);
        return new Host(List.of(mods), configFolder);
    }

    /**
     * more is pasted before the closing brace, so it must be empty or begin with a comma.
     */
    private static JsonObject json(String type, String more) {
        return JsonParser.parseString("{\"type\": \"compatstructures:" + type + "\", \"biomes\": \"#minecraft:is_overworld\","
                + " \"step\": \"surface_structures\", \"start_pool\": \"compatstructures:start\","
                + " \"start_height\": {\"absolute\": 5}" + more + "}").getAsJsonObject();
    }

    /**
     * Radius r scans (2r+1)² chunks: radius 1 gives 9, radius 4 gives 81.
     */
    private static Map<ChunkPos, BlockPos> starts(Host host, String more, int radius) {
        return Host.starts(host.load(json("aecompatstructure", more)).orElseThrow(), radius, 42);
    }

    /**
     * Distances are in chunks, with from inclusive and to exclusive; the grids here reach about 34
     * chunks out, so a to of 99 means no upper bound.
     */
    private static long chunksBetween(int radius, double from, double to) {
        long count = 0;
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                if (Math.hypot(x, z) >= from && Math.hypot(x, z) < to) count++;
            }
        }
        return count;
    }

    @Test
    void registersTwentyTypesThatDecodeToThemselvesAndTheCondition() throws IOException {
        Host host = start("");
        assertEquals(20, host.structureTypes.size());
        host.structureTypes.forEach((id, type) -> {
            assertEquals("compatstructures", id.getNamespace());
            // Each type must decode JSON carrying its own id back into a structure of that same
            // type.
            Structure structure = host.load(json(id.getPath(), "")).orElseThrow();
            assertSame(type, structure.type());
        });
        assertSame(ModCompatEnabledCondition.CODEC, host.conditionCodecs.get(ResourceLocation.parse("compatstructures:compat_enabled")));
    }

    @Test
    void generatesOnlyWhenTheModIsLoadedAndSwitchedOn() throws IOException {
        // Starts need ae2 both loaded and switched on; the state of quark does not matter.
        assertEquals(9, starts(start("quark = false", "ae2"), "", 1).size());
        assertTrue(starts(start("", "quark"), "", 1).isEmpty());
        assertTrue(starts(start("ae2 = false", "ae2"), "", 1).isEmpty());
    }

    @Test
    void placesTheStartAtTheChunkCentreAtTheAnchorOrAboveTheSurface() throws IOException {
        Host host = start("", "ae2");
        starts(host, "", 1).forEach((chunk, pos) ->
                assertEquals(new BlockPos(chunk.x * 16 + 8, 5, chunk.z * 16 + 8), pos));
        starts(host, ", \"project_start_to_heightmap\": \"WORLD_SURFACE_WG\"", 1).forEach((chunk, pos) ->
                assertEquals(new BlockPos(chunk.x * 16 + 8, Host.FLAT.surface() + 5, chunk.z * 16 + 8), pos));
    }

    @Test
    void keepsStartsOutOfTheHardRadiusAndThinsThemInTheSoftRadius() throws IOException {
        // 200 blocks is 12 chunks; a soft radius below it acts as the hard radius alone
        for (String config : List.of("spawnExclusionRadius = 200", "spawnExclusionRadius = 200\nspawnSoftRadius = 16")) {
            Map<ChunkPos, BlockPos> starts = starts(start(config, "ae2"), "", 16);
            starts.keySet().forEach(chunk -> assertTrue(Math.hypot(chunk.x, chunk.z) >= 12));
            // With the default base chance of 1.0, every chunk at 12 or more starts.
            assertEquals(chunksBetween(16, 12, 99), starts.size());
        }

        // 64 blocks is 4 chunks, 320 blocks 20 chunks
        Map<ChunkPos, BlockPos> starts = starts(start("spawnExclusionRadius = 64\nspawnSoftRadius = 320", "ae2"), "", 24);
        long inSoft = starts.keySet().stream().filter(chunk -> Math.hypot(chunk.x, chunk.z) < 20).count();
        // Thinned, not emptied: there are some starts, but fewer than three quarters of the chunks
        // between 4 and 20.
        assertTrue(inSoft > 0 && inSoft < chunksBetween(24, 4, 20) * 3 / 4);
        // Beyond 20 chunks every chunk still starts.
        assertEquals(chunksBetween(24, 20, 99), starts.size() - inSoft);
    }

    @Test
    void appliesTheBaseChanceAloneWithoutAnExclusionRadius() throws IOException {
        // A soft radius alone thins nothing: all 81 chunks start.
        assertEquals(81, starts(start("spawnSoftRadius = 320", "ae2"), "", 4).size());
        assertTrue(starts(start("baseSpawnChance = 0.0", "ae2"), "", 4).isEmpty());
    }

    @Test
    void compatEnabledFollowsTheToggleOfItsKey() throws IOException {
        Host host = start("quark = false");
        String condition = ", \"neoforge:conditions\": [{\"type\": \"compatstructures:compat_enabled\", \"key\": \"%s\"}]";
        // The host loads no companion mods, yet the ae2 condition passes, so only the toggle
        // counts; quark is switched off and minecraft has no toggle.
        assertTrue(host.load(json("aecompatstructure", condition.formatted("ae2"))).isPresent());
        assertTrue(host.load(json("aecompatstructure", condition.formatted("quark"))).isEmpty());
        assertTrue(host.load(json("aecompatstructure", condition.formatted("minecraft"))).isEmpty());
    }
}
