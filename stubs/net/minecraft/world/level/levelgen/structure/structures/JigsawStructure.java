// Stand-in for Minecraft's JigsawStructure: only its defaults.
package net.minecraft.world.level.levelgen.structure.structures;

import net.minecraft.world.level.levelgen.structure.DimensionPadding;
import net.minecraft.world.level.levelgen.structure.templatesystem.LiquidSettings;

/**
 * Only the defaults are here; Minecraft's JigsawStructure is itself a Structure.
 */
public class JigsawStructure {
    public static final DimensionPadding DEFAULT_DIMENSION_PADDING = new DimensionPadding(0, 0);
    public static final LiquidSettings DEFAULT_LIQUID_SETTINGS = LiquidSettings.APPLY_WATERLOGGING;
}
