// Stand-in host: does what NeoForge and the game do with this mod, and no more. It marks the mods loaded,
// constructs the mod on its mod bus, posts the RegisterEvents, decodes structure JSON as a datapack load
// does, and looks for structure starts on a flat world around chunk 0,0.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.zenvolin.compatstructures.CompatStructures;

public class Host {
    /** Bedrock at y -64, 384 blocks deep, ground up to y -60. */
    public static final ChunkGenerator FLAT = new ChunkGenerator(-64, 384, -60);

    public final Registry<StructureType<?>> structureTypes = new Registry<>();
    public final Registry<MapCodec<? extends ICondition>> conditionCodecs = new Registry<>();

    /** Loads the mod with compatstructures and the given mods loaded, and its config from configFolder. */
    public Host(Collection<String> mods, Path configFolder) {
        List<String> loaded = new ArrayList<>(mods);
        loaded.add("compatstructures");
        ModList.get().setLoaded(loaded);
        IEventBus modBus = BusBuilder.builder().build();
        new CompatStructures(modBus, new ModContainer("compatstructures", configFolder));
        modBus.post(new RegisterEvent(Registries.STRUCTURE_TYPE, structureTypes));
        modBus.post(new RegisterEvent(NeoForgeRegistries.Keys.CONDITION_CODECS, conditionCodecs));
    }

    /** The structure that the JSON describes, or empty when one of its conditions is false. */
    public Optional<Structure> load(JsonObject json) {
        if (json.has("neoforge:conditions")) {
            for (JsonElement condition : json.getAsJsonArray("neoforge:conditions")) {
                JsonObject entry = condition.getAsJsonObject();
                if (!byType(conditionCodecs, entry).decode(entry).test(ICondition.IContext.EMPTY)) return Optional.empty();
            }
        }
        return Optional.of(byType(structureTypes, json).codec().decode(json));
    }

    private static <T> T byType(Registry<T> registry, JsonObject json) {
        String type = Codec.STRING.fieldOf("type").decode(json);
        T value = registry.get(ResourceLocation.parse(type));
        if (value == null) throw new IllegalArgumentException("Unknown type " + type);
        return value;
    }

    /** The start found in each chunk within radius chunks of 0,0, by chunk. */
    public static Map<ChunkPos, BlockPos> starts(Structure structure, int radius, long seed) {
        Map<ChunkPos, BlockPos> starts = new LinkedHashMap<>();
        LevelHeightAccessor level = new LevelHeightAccessor() {
        };
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                ChunkPos chunk = new ChunkPos(x, z);
                RandomSource random = RandomSource.create(seed + x * 341873128712L + z * 132897987541L);
                structure.findGenerationPoint(new Structure.GenerationContext(FLAT, level, chunk, random))
                        .ifPresent(stub -> starts.put(chunk, stub.position()));
            }
        }
        return starts;
    }

    /** Usage: [--mods a,b] [--config folder] [--radius chunks] [--seed n] structure.json... */
    public static void main(String[] args) {
        List<String> mods = List.of();
        Path config = Path.of("config");
        int radius = 8;
        long seed = 0;
        List<String> files = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--mods" -> mods = List.of(args[++i].split(","));
                case "--config" -> config = Path.of(args[++i]);
                case "--radius" -> radius = Integer.parseInt(args[++i]);
                case "--seed" -> seed = Long.parseLong(args[++i]);
                default -> files.add(args[i]);
            }
        }
        Host host = new Host(mods, config);
        for (String file : files) {
            try {
                Optional<Structure> structure = host.load(JsonParser.parseString(Files.readString(Path.of(file))).getAsJsonObject());
                if (structure.isEmpty()) {
                    System.out.println(file + ": skipped, a neoforge:conditions entry is false");
                    continue;
                }
                Map<ChunkPos, BlockPos> starts = starts(structure.get(), radius, seed);
                starts.forEach((chunk, pos) -> System.out.println(file + ": start in chunk " + chunk + " at " + pos));
                System.out.println(file + ": " + starts.size() + " starts");
            } catch (IOException | RuntimeException e) {
                System.out.println(file + ": " + e);
            }
        }
    }
}
