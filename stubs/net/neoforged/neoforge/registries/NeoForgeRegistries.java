// Stand-in for NeoForge's NeoForgeRegistries: the registry keys used here.
package net.neoforged.neoforge.registries;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.conditions.ICondition;

public class NeoForgeRegistries {
    public static class Keys {
        public static final ResourceKey<Registry<MapCodec<? extends ICondition>>> CONDITION_CODECS =
                new ResourceKey<>(ResourceLocation.fromNamespaceAndPath("neoforge", "condition_codecs"));
    }
}
