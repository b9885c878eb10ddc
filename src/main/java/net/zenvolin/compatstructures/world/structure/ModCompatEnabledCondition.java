/*
 * A NeoForge load condition that data files can name by id compatstructures:compat_enabled,
 * together with a "key" string. It passes when Config reports that key as enabled. Unlike
 * ConditionalJigsawStructure, it does not check whether a mod is loaded. Its codec is registered
 * through a private deferred register, and that register must be attached with register before the
 * condition id can be used.
 */
package net.zenvolin.compatstructures.world.structure;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.zenvolin.compatstructures.Config;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public record ModCompatEnabledCondition(String key) implements ICondition {
    /**
     * Must agree with the namespace and name passed to CONDITION_CODECS below.
     */
    public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("compatstructures", "compat_enabled");

    public static final MapCodec<ModCompatEnabledCondition> CODEC =
            RecordCodecBuilder.mapCodec(inst -> inst.group(
                    Codec.STRING.fieldOf("key").forGetter(ModCompatEnabledCondition::key)
            ).apply(inst, ModCompatEnabledCondition::new));

    @Override
    public boolean test(IContext context) {
        // Checks only the config key. An absent mod does not make this false.
        return Config.isEnabled(key);
    }

    @Override
    public MapCodec<? extends ICondition> codec() {
        return CODEC;
    }

    // Registration of the condition codec
    private static final DeferredRegister<MapCodec<? extends ICondition>> CONDITION_CODECS =
            DeferredRegister.create(NeoForgeRegistries.Keys.CONDITION_CODECS, "compatstructures");

    public static final DeferredHolder<MapCodec<? extends ICondition>, MapCodec<ModCompatEnabledCondition>> REGISTRY_ENTRY =
            CONDITION_CODECS.register("compat_enabled", () -> ModCompatEnabledCondition.CODEC);

    /**
     * Must be called with the mod event bus during setup, or the condition codec is never
     * registered.
     */
    public static void register(IEventBus modBus) {
        CONDITION_CODECS.register(modBus);
    }
}
