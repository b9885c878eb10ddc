// Stand-in for Minecraft's JigsawPlacement: lays out no templates; the stub stands at the start position,
// raised by the flat generator's surface when a heightmap is given.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.DimensionPadding;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.pools.alias.PoolAliasLookup;
import net.minecraft.world.level.levelgen.structure.templatesystem.LiquidSettings;

public class JigsawPlacement {
    public static Optional<Structure.GenerationStub> addPieces(
            Structure.GenerationContext context, Holder<StructureTemplatePool> startPool,
            Optional<ResourceLocation> startJigsawName, int maxDepth, BlockPos startPos, boolean useExpansionHack,
            Optional<Heightmap.Types> projectStartToHeightmap, int maxDistanceFromCenter, PoolAliasLookup aliasLookup,
            DimensionPadding dimensionPadding, LiquidSettings liquidSettings) {
        // Any heightmap type adds the same fixed surface, whereas Minecraft adds the first free
        // height of that heightmap at the start column.
        int y = startPos.y() + (projectStartToHeightmap.isPresent() ? context.chunkGenerator().surface() : 0);
        return Optional.of(new Structure.GenerationStub(new BlockPos(startPos.x(), y, startPos.z())));
    }
}
