// Stand-in for Minecraft's LevelHeightAccessor. The flat ChunkGenerator alone bounds the heights here.
package net.minecraft.world.level;

public interface LevelHeightAccessor {
}
