// Stand-in for Minecraft's StructureTemplatePool: a pool is referred to by its id.
package net.minecraft.world.level.levelgen.structure.pools;

import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class StructureTemplatePool {
    public static final Codec<Holder<StructureTemplatePool>> CODEC =
            json -> new Holder<>(ResourceLocation.parse(Codec.STRING.decode(json)));
}
