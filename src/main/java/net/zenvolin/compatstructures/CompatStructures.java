/*
 * Entry point that the loader constructs: it registers the structure types and the compat_enabled
 * condition on the mod bus, then binds Config.SPEC as the common config.
 */
package net.zenvolin.compatstructures;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.zenvolin.compatstructures.world.structure.CompatStructureTypes;
import net.zenvolin.compatstructures.world.structure.ModCompatEnabledCondition;

@Mod("compatstructures")
public class CompatStructures {
    public CompatStructures(IEventBus modEventBus, ModContainer modContainer) {
        CompatStructureTypes.STRUCTURE_TYPES.register(modEventBus);
        ModCompatEnabledCondition.register(modEventBus);
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }
}
