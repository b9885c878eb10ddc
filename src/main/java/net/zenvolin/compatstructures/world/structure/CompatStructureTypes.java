/*
 * Registers twenty structure types under the "compatstructures" namespace. Each type is a
 * ConditionalJigsawStructure codec tied to one mod id. A codec must hand each decoded structure
 * its own StructureType, but that object exists only once the registry entry is built. So each
 * codec gets a lazy supplier that finds its entry in STRUCTURE_TYPES by id when a structure is
 * decoded, not when the type is created. NeoForge creates these entries only after STRUCTURE_TYPES
 * has been registered with an event bus.
 */
package net.zenvolin.compatstructures.world.structure;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CompatStructureTypes {
    /**
     * Holds every entry declared below, and lazyType searches its entries. The namespace here must
     * equal the one lazyType compares against, or no lookup can match.
     */
    public static final DeferredRegister<StructureType<?>> STRUCTURE_TYPES =
            DeferredRegister.create(Registries.STRUCTURE_TYPE, "compatstructures");

    /**
     * The returned supplier does nothing until get() is called, so it is safe to build while the
     * holders are still being declared. Each call scans the entries in turn, so with twenty
     * entries a lookup costs at most twenty id comparisons.
     */
    private static Supplier<StructureType<ConditionalJigsawStructure>> lazyType(String path) {
        return () -> {
            // Find the DeferredHolder by id, then resolve it to get the StructureType
            for (DeferredHolder<StructureType<?>, ? extends StructureType<?>> e : STRUCTURE_TYPES.getEntries()) {
                ResourceLocation id = e.getId();
                // Matches the full id namespace:path, so "tccompatstructure" finds only
                // compatstructures:tccompatstructure. The null check skips any entry whose id is
                // absent.
                if (id != null && "compatstructures".equals(id.getNamespace()) && path.equals(id.getPath())) {
                    // The unchecked cast holds because every entry registered in this class is
                    // declared as StructureType<ConditionalJigsawStructure>. An entry of another
                    // structure type would pass the id match and fail only later, where the type
                    // is used.
                    @SuppressWarnings("unchecked")
                    StructureType<ConditionalJigsawStructure> t = (StructureType<ConditionalJigsawStructure>) e.get();
                    // e.get() resolves the holder to the registered object. This works only after
                    // registration has bound it, so the supplier must not be called during class
                    // initialisation.
                    return t;               // resolved StructureType
                }
            }
            // Reached only when no entry carries this path, for example when the path passed to
            // lazyType differs from the name given to register.
            throw new IllegalStateException("StructureType not registered yet: " + path);
        };
    }

    /**
     * The outer lambda is the registry factory. The inner lambda is the StructureType itself,
     * whose codec() builds a new codec on each call. The first argument is the mod id checked at
     * decode time. The lazyType path must repeat the registration name exactly.
     */
    public static final DeferredHolder<StructureType<?>, StructureType<ConditionalJigsawStructure>> ADASTRACOMPATSTRUCTURE = STRUCTURE_TYPES.register(
            "adastracompatstructure", () -> () -> ConditionalJigsawStructure.createCodec("ad_astra",
                    lazyType("adastracompatstructure"))
    );

    public static final DeferredHolder<StructureType<?>, StructureType<ConditionalJigsawStructure>> AECOMPATSTRUCTURE = STRUCTURE_TYPES.register(
            "aecompatstructure", () -> () -> ConditionalJigsawStructure.createCodec("ae2",
                    lazyType("aecompatstructure"))
    );

    public static final DeferredHolder<StructureType<?>, StructureType<ConditionalJigsawStructure>> AETHERCOMPATSTRUCTURE = STRUCTURE_TYPES.register(
            "aethercompatstructure", () -> () -> ConditionalJigsawStructure.createCodec("aether",
                    lazyType("aethercompatstructure"))
    );

    public static final DeferredHolder<StructureType<?>, StructureType<ConditionalJigsawStructure>> ACCOMPATSTRUCTURE = STRUCTURE_TYPES.register(
            "accompatstructure", () -> () -> ConditionalJigsawStructure.createCodec("alexscaves",
                    lazyType("accompatstructure"))
    );

    public static final DeferredHolder<StructureType<?>, StructureType<ConditionalJigsawStructure>> AMCOMPATSTRUCTURE = STRUCTURE_TYPES.register(
            "amcompatstructure", () -> () -> ConditionalJigsawStructure.createCodec("alexsmobs",
                    lazyType("amcompatstructure"))
    );

    public static final DeferredHolder<StructureType<?>, StructureType<ConditionalJigsawStructure>> ARSCOMPATSTRUCTURE = STRUCTURE_TYPES.register(
            "arscompatstructure", () -> () -> ConditionalJigsawStructure.createCodec("ars_nouveau",
                    lazyType("arscompatstructure"))
    );

    public static final DeferredHolder<StructureType<?>, StructureType<ConditionalJigsawStructure>> ARTIFACTSCOMPATSTRUCTURE = STRUCTURE_TYPES.register(
            "artifactscompatstructure", () -> () -> ConditionalJigsawStructure.createCodec("artifacts",
                    lazyType("artifactscompatstructure"))
    );

    /**
     * Same pattern. Only the registration name, the lazyType path and the mod id vary from entry
     * to entry.
     */
    public static final DeferredHolder<StructureType<?>, StructureType<ConditionalJigsawStructure>> BIOMECOMPATSTRUCTURE = STRUCTURE_TYPES.register(
            "biomecompatstructure", () -> () -> ConditionalJigsawStructure.createCodec("biomesoplenty",
                    lazyType("biomecompatstructure"))
    );

    /**
     * The registration name and the mod id share no text here. Only the lazyType path has to match
     * the registration name.
     */
    public static final DeferredHolder<StructureType<?>, StructureType<ConditionalJigsawStructure>> OHCOMPATSTRUCTURE = STRUCTURE_TYPES.register(
            "ohcompatstructure", () -> () -> ConditionalJigsawStructure.createCodec("biomeswevegone",
                    lazyType("ohcompatstructure"))
    );

    public static final DeferredHolder<StructureType<?>, StructureType<ConditionalJigsawStructure>> BOTANIACOMPATSTRUCTURE = STRUCTURE_TYPES.register(
            "botaniacompatstructure", () -> () -> ConditionalJigsawStructure.createCodec("botania",
                    lazyType("botaniacompatstructure"))
    );

    public static final DeferredHolder<StructureType<?>, StructureType<ConditionalJigsawStructure>> CREATECOMPATSTRUCTURE = STRUCTURE_TYPES.register(
            "createcompatstructure", () -> () -> ConditionalJigsawStructure.createCodec("create",
                    lazyType("createcompatstructure"))
    );

    public static final DeferredHolder<StructureType<?>, StructureType<ConditionalJigsawStructure>> EFCOMPATSTRUCTURE = STRUCTURE_TYPES.register(
            "efcompatstructure", () -> () -> ConditionalJigsawStructure.createCodec("epicfight",
                    lazyType("efcompatstructure"))
    );

    public static final DeferredHolder<StructureType<?>, StructureType<ConditionalJigsawStructure>> ICEANDFIRECOMPATSTRUCTURE = STRUCTURE_TYPES.register(
            "iceandfirecompatstructure", () -> () -> ConditionalJigsawStructure.createCodec("iceandfire",
                    lazyType("iceandfirecompatstructure"))
    );

    public static final DeferredHolder<StructureType<?>, StructureType<ConditionalJigsawStructure>> IECOMPATSTRUCTURE = STRUCTURE_TYPES.register(
            "iecompatstructure", () -> () -> ConditionalJigsawStructure.createCodec("immersiveengineering",
                    lazyType("iecompatstructure"))
    );

    public static final DeferredHolder<StructureType<?>, StructureType<ConditionalJigsawStructure>> IRONSPELLSCOMPATSTRUCTURE = STRUCTURE_TYPES.register(
            "ironspellscompatstructure", () -> () -> ConditionalJigsawStructure.createCodec("irons_spellbooks",
                    lazyType("ironspellscompatstructure"))
    );

    public static final DeferredHolder<StructureType<?>, StructureType<ConditionalJigsawStructure>> MOWZIESCOMPATSTRUCTURE = STRUCTURE_TYPES.register(
            "mowziescompatstructure", () -> () -> ConditionalJigsawStructure.createCodec("mowziesmobs",
                    lazyType("mowziescompatstructure"))
    );

    /**
     * The registration name is "naturalistaecompatstructure" and does not follow the field name.
     * The lazyType path repeats it, which keeps the lookup working.
     */
    public static final DeferredHolder<StructureType<?>, StructureType<ConditionalJigsawStructure>> NATURALISTCOMPATSTRUCTURE = STRUCTURE_TYPES.register(
            "naturalistaecompatstructure", () -> () -> ConditionalJigsawStructure.createCodec("naturalist",
                    lazyType("naturalistaecompatstructure"))
    );

    public static final DeferredHolder<StructureType<?>, StructureType<ConditionalJigsawStructure>> QUARKCOMPATSTRUCTURE = STRUCTURE_TYPES.register(
            "quarkcompatstructure", () -> () -> ConditionalJigsawStructure.createCodec("quark",
                    lazyType("quarkcompatstructure"))
    );

    public static final DeferredHolder<StructureType<?>, StructureType<ConditionalJigsawStructure>> TCCOMPATSTRUCTURE = STRUCTURE_TYPES.register(
            "tccompatstructure", () -> () -> ConditionalJigsawStructure.createCodec("tconstruct",
                    lazyType("tccompatstructure"))
    );

    /**
     * Last of the twenty entries. A new entry needs its own holder with a matching registration
     * name and lazyType path.
     */
    public static final DeferredHolder<StructureType<?>, StructureType<ConditionalJigsawStructure>> TFCOMPATSTRUCTURE = STRUCTURE_TYPES.register(
            "tfcompatstructure", () -> () -> ConditionalJigsawStructure.createCodec("twilightforest",
                    lazyType("tfcompatstructure"))
    );
}
