// Stand-in for Minecraft's Structure: its settings, the context a start is looked for in, and the start found.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;

public abstract class Structure {
    protected final StructureSettings settings;

    protected Structure(StructureSettings settings) {
        this.settings = settings;
    }

    /** The inline fields biomes, step and terrain_adaptation (default "none"), kept as plain strings. */
    public static <S extends Structure> RecordCodecBuilder<S, StructureSettings> settingsCodec(RecordCodecBuilder.Instance<S> instance) {
        // Biomes and step stay unchecked strings, unlike Minecraft, which decodes a biome holder
        // set and a generation step.
        MapCodec<StructureSettings> codec = json -> new StructureSettings(
                Codec.STRING.fieldOf("biomes").decode(json),
                Codec.STRING.fieldOf("step").decode(json),
                Codec.STRING.optionalFieldOf("terrain_adaptation").decode(json).orElse("none"));
        return codec.forGetter(s -> s.settings);
    }

    public abstract Optional<GenerationStub> findGenerationPoint(GenerationContext context);

    public abstract StructureType<?> type();

    public record StructureSettings(String biomes, String step, String terrainAdaptation) {
    }

    public record GenerationContext(ChunkGenerator chunkGenerator, LevelHeightAccessor heightAccessor,
                                    ChunkPos chunkPos, RandomSource random) {
    }

    public record GenerationStub(BlockPos position) {
    }
}
