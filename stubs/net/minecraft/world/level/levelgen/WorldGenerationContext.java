// Stand-in for Minecraft's WorldGenerationContext.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class WorldGenerationContext {
    private final ChunkGenerator generator;

    /**
     * Ignores level; Minecraft also clamps the bounds to the level's heights.
     */
    public WorldGenerationContext(ChunkGenerator generator, LevelHeightAccessor level) {
        this.generator = generator;
    }

    public int getMinGenY() {
        return generator.minY();
    }

    public int getGenDepth() {
        return generator.genDepth();
    }
}
