/*
 * Defines a jigsaw structure that generates only when a chosen mod is loaded. Its codec decodes
 * settings and a start pool, checks the mod list at that moment, and takes its type from a
 * supplier. The generation override then either returns nothing or hands the pool to jigsaw
 * placement. The type override reports the supplied type back for encoding.
 */
package net.zenvolin.compatstructures.world.adastracompat;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pools.JigsawPlacement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraftforge.fml.ModList;

public class ConditionalJigsawStructure extends Structure {

    private final Holder<StructureTemplatePool> startPool;
    /**
     * This is not a serialized field: it is recomputed from the mod list on every decode, so saved
     * data never carries it.
     */
    private final boolean enabled;
    private final StructureType<?> type;

    public ConditionalJigsawStructure(Structure.StructureSettings settings, Holder<StructureTemplatePool> startPool, boolean enabled, StructureType<?> type) {
        super(settings);
        this.startPool = startPool;
        this.enabled = enabled;
        this.type = type;
    }

    public static Codec<ConditionalJigsawStructure> createCodec(String modId, Supplier<StructureType<ConditionalJigsawStructure>> typeSupplier) {
        return RecordCodecBuilder.create(instance -> instance.group(
                Structure.StructureSettings.f_226688_.fieldOf("settings").forGetter(s -> s.getModifiedStructureSettings()),
                StructureTemplatePool.f_210555_.fieldOf("start_pool").forGetter(s -> s.getStartPool())
        ).apply(instance, (settings, pool) -> {
            boolean isEnabled = ModList.get().isLoaded(modId);
            return new ConditionalJigsawStructure(settings, pool, isEnabled, typeSupplier.get());
        }));
    }

    @Override
    public Optional<Structure.GenerationStub> m_214086_(Structure.GenerationContext context) {
        // An empty result means no structure start in this chunk, whatever the placement settings
        // chose.
        if (!this.enabled) {
            return Optional.empty();
        }

        BlockPos origin = context.f_226628_().m_151394_(0);
        // The start piece is projected onto the WORLD_SURFACE_WG heightmap. The value 1 is the
        // jigsaw depth, and 80 is the maximum horizontal distance pieces may reach from the
        // origin.
        return JigsawPlacement.m_227238_(context, startPool, Optional.empty(), 1, origin, false, Optional.of(Heightmap.Types.WORLD_SURFACE_WG), 80);
    }

    /**
     * The structure dispatch codec picks the codec by this value, so it must be the type whose
     * codec built this instance.
     */
    @Override
    public StructureType<?> m_213658_() {
        return this.type;
    }

    public Holder<StructureTemplatePool> getStartPool() {
        return startPool;
    }
}
