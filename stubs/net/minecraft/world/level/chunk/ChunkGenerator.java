// Stand-in for Minecraft's ChunkGenerator: a flat world, its lowest y, its depth and its surface height.
package net.minecraft.world.level.chunk;

public record ChunkGenerator(int minY, int genDepth, int surface) {
}
