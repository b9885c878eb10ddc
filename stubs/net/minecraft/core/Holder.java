// Stand-in for Minecraft's Holder: a reference to a registry entry by its id.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public record Holder<T>(ResourceLocation id) {
}
