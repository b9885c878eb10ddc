// Stand-in for Minecraft's Registries: the registry keys used here.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.StructureType;

public class Registries {
    public static final ResourceKey<Registry<StructureType<?>>> STRUCTURE_TYPE =
            new ResourceKey<>(ResourceLocation.parse("worldgen/structure_type"));
}
