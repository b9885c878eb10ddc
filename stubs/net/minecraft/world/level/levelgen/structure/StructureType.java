// Stand-in for Minecraft's StructureType: the codec that structure JSON of this type decodes through.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.MapCodec;

public interface StructureType<S extends Structure> {
    MapCodec<S> codec();
}
