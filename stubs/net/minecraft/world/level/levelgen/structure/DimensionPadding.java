// Stand-in for Minecraft's DimensionPadding.
package net.minecraft.world.level.levelgen.structure;

public record DimensionPadding(int bottom, int top) {
}
