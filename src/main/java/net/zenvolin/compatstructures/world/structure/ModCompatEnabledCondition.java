package net.zenvolin.compatstructures.world.structure;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.zenvolin.compatstructures.Config;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.conditions.ICondition;

/**
 * A datapack load condition on a config key. Unlike ConditionalJigsawStructure, it does not check
 * whether the mod is loaded.
 */
public record ModCompatEnabledCondition(String key) implements ICondition {
    /**
     * Must match the namespace and name used for REGISTRY_ENTRY below.
     */
    public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("compatstructures", "compat_enabled");

    public static final MapCodec<ModCompatEnabledCondition> CODEC =
            RecordCodecBuilder.mapCodec(inst -> inst.group(
                    Codec.STRING.fieldOf("key").forGetter(ModCompatEnabledCondition::key)
            ).apply(inst, ModCompatEnabledCondition::new));

    @Override
    public boolean test(IContext context) {
        return Config.isEnabled(key);
    }

    @Override
    public MapCodec<? extends ICondition> codec() {
        return CODEC;
    }

    // Registration of the condition codec
    private static final net.neoforged.neoforge.registries.DeferredRegister<com.mojang.serialization.MapCodec<? extends ICondition>> CONDITION_CODECS =
            net.neoforged.neoforge.registries.DeferredRegister.create(net.neoforged.neoforge.registries.NeoForgeRegistries.Keys.CONDITION_CODECS, "compatstructures");

    public static final net.neoforged.neoforge.registries.DeferredHolder<com.mojang.serialization.MapCodec<? extends ICondition>, com.mojang.serialization.MapCodec<ModCompatEnabledCondition>> REGISTRY_ENTRY =
            CONDITION_CODECS.register("compat_enabled", () -> ModCompatEnabledCondition.CODEC);

    /**
     * Must be called with the mod event bus during construction. Otherwise the codec stays
     * unregistered and JSON using "compat_enabled" cannot be resolved.
     */
    public static void register(net.neoforged.bus.api.IEventBus modBus) {
        CONDITION_CODECS.register(modBus);
    }
}
