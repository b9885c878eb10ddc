/*
 * A structure that generates jigsaw pieces only when a given mod is loaded and switched on in the
 * config. Each start is then thinned by a random chance that can fade in with distance from the
 * world origin. The codec fixes the enabled flag and the StructureType when it decodes a
 * structure. findGenerationPoint checks that flag, then the distance and chance rules, then places
 * pieces from the start pool at the chunk centre.
 */
package net.zenvolin.compatstructures.world.structure;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;
import java.util.function.Supplier;

import net.zenvolin.compatstructures.Config;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.WorldGenerationContext;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pools.JigsawPlacement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.pools.alias.PoolAliasLookup;
import net.minecraft.world.level.levelgen.structure.structures.JigsawStructure;
import net.neoforged.fml.ModList;

public class ConditionalJigsawStructure extends Structure {
    // Fields for the structure configuration
    private final Holder<StructureTemplatePool> startPool;
    /**
     * Set once at decode time and never serialized. A change to the config or the mod list takes
     * effect only when the structure is decoded again.
     */
    private final boolean enabled;
    /**
     * Supplied by the codec's type supplier and returned by type(), so it links this instance back
     * to its registry entry.
     */
    private final StructureType<?> type;
    /**
     * Resolved against the generator's height bounds when a start point is chosen.
     */
    private final VerticalAnchor startHeight;
    /**
     * Empty means the start Y is used as resolved, with no snapping to a heightmap.
     */
    private final Optional<Heightmap.Types> projectToHeightmap;

    // Constructor for the structure
    public ConditionalJigsawStructure(StructureSettings settings,
                                      Holder<StructureTemplatePool> startPool,
                                      boolean enabled,
                                      StructureType<?> type,
                                      VerticalAnchor startHeight,
                                      Optional<Heightmap.Types> projectToHeightmap) {
        super(settings);
        this.startPool = startPool;
        this.enabled = enabled;
        this.type = type;
        this.startHeight = startHeight;
        this.projectToHeightmap = projectToHeightmap;
    }

    // Codec to serialize/deserialize the structure; enabled only if the mod is loaded and enabled in the config
    public static MapCodec<ConditionalJigsawStructure> createCodec(
            String modId,
            Supplier<StructureType<ConditionalJigsawStructure>> typeSupplier
    ) {
        // Only settings, start_pool, start_height and the optional heightmap are read and written.
        // The enabled flag and the type are not stored in the data and are worked out again on
        // each decode.
        return RecordCodecBuilder.mapCodec(instance -> instance.group(
                Structure.settingsCodec(instance),  // Use default settings codec
                StructureTemplatePool.CODEC.fieldOf("start_pool").forGetter(s -> s.getStartPool()),
                VerticalAnchor.CODEC.fieldOf("start_height").forGetter(s -> s.startHeight),
                Heightmap.Types.CODEC.optionalFieldOf("project_start_to_heightmap").forGetter(s -> s.projectToHeightmap)
        ).apply(instance, (settings, pool, height, heightmap) -> {
            // All three checks run while decoding, so the mod list and Config must already be
            // readable by then.
            boolean isModLoaded = ModList.get().isLoaded(modId);
            boolean isEnabledByConfig = Config.isEnabled(modId);
            // Both conditions must hold. A mod that is installed but switched off in the config
            // gives false, and so does a mod that is switched on but not loaded.
            boolean enabled = isModLoaded && isEnabledByConfig;

            // typeSupplier.get() throws if the type is not registered yet, so decoding has to
            // happen after registration.
            return new ConditionalJigsawStructure(settings, pool, enabled, typeSupplier.get(), height, heightmap);
        }));
    }


    @Override
    public Optional<GenerationStub> findGenerationPoint(GenerationContext context) {
        // A disabled structure never generates, whatever the chance settings say.
        if (!enabled) return Optional.empty();

        // --- Radial distance falloff ---
        int hardBlocks = Config.spawnExclusionRadius();      // 0 = off
        // This value has an effect only when the hard radius is above zero.
        int softBlocks = Config.spawnSoftRadius();
        // Chance per start, compared with a float drawn from 0 up to but not including 1.
        float baseChance = Config.baseSpawnChance();         // per-start chance

        // With the hard radius at zero or below, distance is ignored and only the base chance
        // applies.
        if (hardBlocks > 0) {
            // Work in chunk units
            int cx = context.chunkPos().x;
            int cz = context.chunkPos().z;
            // Straight-line distance in chunks from chunk (0,0), which lies at the world origin.
            double dChunks = Math.hypot(cx, cz);

            // Shifting right by 4 divides by 16 and rounds down, so 1000 blocks gives 62 chunks.
            int hardChunks = hardBlocks >> 4;
            // Keeps the soft radius at least as large as the hard one, so the ramp below cannot
            // run backwards.
            int softChunks = Math.max(softBlocks >> 4, hardChunks);

            // Inside the hard radius no start is possible at all.
            if (dChunks < hardChunks) return Optional.empty();

            float chance = baseChance;
            // Between the two radii the chance grows in a straight line. With hard = 1024 blocks
            // (64 chunks), soft = 2048 blocks (128 chunks) and base = 0.5, a chunk 96 chunks out
            // gets t = 32/64 = 0.5 and a chance of 0.25.
            if (dChunks < softChunks) {
                // The Math.max call keeps the divisor at least 1, so equal radii can never divide
                // by zero.
                double t = (dChunks - hardChunks) / Math.max(1.0, (softChunks - hardChunks));
                chance = (float)(baseChance * t); // rises linearly from 0 at the hard radius
            }

            // A chance of 1 or more always passes, since nextFloat never reaches 1.
            if (context.random().nextFloat() > chance) return Optional.empty();
        } else {
            // Non-distance-based rarity
            if (context.random().nextFloat() > baseChance) return Optional.empty();
        }

        // Create a WorldGenerationContext with only the necessary parameters
        WorldGenerationContext worldGenContext = new WorldGenerationContext(
                context.chunkGenerator(),
                context.heightAccessor()
        );

        // Generate the structure from the jigsaw pool
        BlockPos origin = new BlockPos(
                context.chunkPos().getMinBlockX() + 8,
                startHeight.resolveY(worldGenContext),  // Y resolved from the VerticalAnchor
                context.chunkPos().getMinBlockZ() + 8
        );

        // Placement starts at the chunk centre. A depth of 1 and an 80-block bound keep each
        // generated structure small. The Optional from placement is returned unchanged, so a
        // failed placement also yields no structure.
        return JigsawPlacement.addPieces(
                context,
                startPool,                         // Start pool holder
                Optional.empty(),                  // No start jigsaw name
                1,                                 // Maximum jigsaw depth
                origin,                            // Start block position
                false,                             // No expansion hack
                projectToHeightmap,                // Optional heightmap projection
                80,                                // Max distance from starting position for jigsaw generation
                PoolAliasLookup.EMPTY,             // No alias handling
                JigsawStructure.DEFAULT_DIMENSION_PADDING,  // Default padding
                JigsawStructure.DEFAULT_LIQUID_SETTINGS     // Default liquid settings
        );
    }

    /**
     * Returns the type the codec resolved, so encoding this structure goes through the same
     * registry entry.
     */
    @Override
    public StructureType<?> type() {
        return type;
    }

    /**
     * Also used as the start_pool getter when the codec encodes this structure.
     */
    public Holder<StructureTemplatePool> getStartPool() {
        return startPool;
    }
}
