/*
 * Registers structure types under the "compatstructures" namespace through one Forge deferred
 * register. Each type builds its codec from ConditionalJigsawStructure with a different mod id.
 * Every entry passes itself back as the type supplier, so a structure decoded with that codec
 * reports the same registered type. Structure JSON selects an entry by its registry name, and the
 * mod id decides whether structures of that type generate. The register must be attached to the
 * mod event bus before registry events fire; until then no RegistryObject here is resolved.
 */
package net.zenvolin.compatstructures.world.adastracompat;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class CompatStructureTypes {

   
    /**
     * Holds every entry below, keyed by the string passed to register, which gives ids such as
     * "compatstructures:adastracompatstructure". Adding a type takes one more register call of the
     * same shape.
     */
    public static final DeferredRegister<StructureType<?>> STRUCTURE_TYPES =
            DeferredRegister.create(Registries.f_256938_, "compatstructures");

    /**
     * The outer lambda is the registry supplier, and the inner lambda is the StructureType itself,
     * whose only job is to return a codec. The field named inside it is read only when that codec
     * is built, which is after the field is assigned, so the self-reference is legal. The codec
     * then calls get() on it only while decoding, when the registry entry is already resolved.
     * With "ad_astra" absent, structures of this type still load from data but never place.
     */
    public static final RegistryObject<StructureType<ConditionalJigsawStructure>> ADASTRACOMPATSTRUCTURE =
            STRUCTURE_TYPES.register("adastracompatstructure", () -> () -> ConditionalJigsawStructure.createCodec("ad_astra", CompatStructureTypes.ADASTRACOMPATSTRUCTURE));

            /**
             * Same pattern as above; only the registry name and the mod id checked at decode time
             * differ, here "ae2".
             */
            public static final RegistryObject<StructureType<ConditionalJigsawStructure>> AECOMPATSTRUCTURE =
            STRUCTURE_TYPES.register("aecompatstructure", () -> () -> ConditionalJigsawStructure.createCodec("ae2", CompatStructureTypes.AECOMPATSTRUCTURE));
            
            public static final RegistryObject<StructureType<ConditionalJigsawStructure>> AETHERCOMPATSTRUCTURE =
            STRUCTURE_TYPES.register("aethercompatstructure", () -> () -> ConditionalJigsawStructure.createCodec("aether", CompatStructureTypes.AETHERCOMPATSTRUCTURE));
            
            public static final RegistryObject<StructureType<ConditionalJigsawStructure>> ACCOMPATSTRUCTURE =
                STRUCTURE_TYPES.register("accompatstructure", () -> () -> ConditionalJigsawStructure.createCodec("alexscaves", CompatStructureTypes.ACCOMPATSTRUCTURE));
                
            public static final RegistryObject<StructureType<ConditionalJigsawStructure>> AMCOMPATSTRUCTURE =
                    STRUCTURE_TYPES.register("amcompatstructure", () -> () -> ConditionalJigsawStructure.createCodec("alexsmobs", CompatStructureTypes.AMCOMPATSTRUCTURE));
                    
                    public static final RegistryObject<StructureType<ConditionalJigsawStructure>> ARSCOMPATSTRUCTURE =
                    STRUCTURE_TYPES.register("arscompatstructure", () -> () -> ConditionalJigsawStructure.createCodec("ars_nouveau", CompatStructureTypes.ARSCOMPATSTRUCTURE));

    public static final RegistryObject<StructureType<ConditionalJigsawStructure>> ARTIFACTSCOMPATSTRUCTURE =
            STRUCTURE_TYPES.register("artifactscompatstructure", () -> () -> ConditionalJigsawStructure.createCodec("artifacts", CompatStructureTypes.ARTIFACTSCOMPATSTRUCTURE));

    public static final RegistryObject<StructureType<ConditionalJigsawStructure>> BIOMECOMPATSTRUCTURE =
            STRUCTURE_TYPES.register("biomecompatstructure", () -> () -> ConditionalJigsawStructure.createCodec("biomesoplenty", CompatStructureTypes.BIOMECOMPATSTRUCTURE));

            /**
             * Data files must use the registry name "ohcompatstructure", and the gate is the mod
             * id "biomeswevegone".
             */
            public static final RegistryObject<StructureType<ConditionalJigsawStructure>> OHCOMPATSTRUCTURE =
                    STRUCTURE_TYPES.register("ohcompatstructure", () -> () -> ConditionalJigsawStructure.createCodec("biomeswevegone", CompatStructureTypes.OHCOMPATSTRUCTURE));

    public static final RegistryObject<StructureType<ConditionalJigsawStructure>> BOTANIACOMPATSTRUCTURE =
            STRUCTURE_TYPES.register("botaniacompatstructure", () -> () -> ConditionalJigsawStructure.createCodec("botania", CompatStructureTypes.BOTANIACOMPATSTRUCTURE));

            public static final RegistryObject<StructureType<ConditionalJigsawStructure>> CREATECOMPATSTRUCTURE =
                    STRUCTURE_TYPES.register("createcompatstructure", () -> () -> ConditionalJigsawStructure.createCodec("create", CompatStructureTypes.CREATECOMPATSTRUCTURE));

            public static final RegistryObject<StructureType<ConditionalJigsawStructure>> EFCOMPATSTRUCTURE =
                    STRUCTURE_TYPES.register("efcompatstructure", () -> () -> ConditionalJigsawStructure.createCodec("epicfight", CompatStructureTypes.EFCOMPATSTRUCTURE));


    public static final RegistryObject<StructureType<ConditionalJigsawStructure>> ICEANDFIRECOMPATSTRUCTURE =
            STRUCTURE_TYPES.register("iceandfirecompatstructure", () -> () -> ConditionalJigsawStructure.createCodec("iceandfire", CompatStructureTypes.ICEANDFIRECOMPATSTRUCTURE));

            public static final RegistryObject<StructureType<ConditionalJigsawStructure>> IECOMPATSTRUCTURE =
            STRUCTURE_TYPES.register("iecompatstructure", () -> () -> ConditionalJigsawStructure.createCodec("immersiveengineering", CompatStructureTypes.IECOMPATSTRUCTURE));

            public static final RegistryObject<StructureType<ConditionalJigsawStructure>> IRONSPELLSCOMPATSTRUCTURE =
            STRUCTURE_TYPES.register("ironspellscompatstructure", () -> () -> ConditionalJigsawStructure.createCodec("irons_spellbooks", CompatStructureTypes.IRONSPELLSCOMPATSTRUCTURE));

            

    public static final RegistryObject<StructureType<ConditionalJigsawStructure>> MOWZIESCOMPATSTRUCTURE =
            STRUCTURE_TYPES.register("mowziescompatstructure", () -> () -> ConditionalJigsawStructure.createCodec("mowziesmobs", CompatStructureTypes.MOWZIESCOMPATSTRUCTURE));

            /**
             * The registry id is "naturalistaecompatstructure", not the field name lowercased.
             * Structure JSON must use that exact string for the "naturalist" gate to apply.
             */
            public static final RegistryObject<StructureType<ConditionalJigsawStructure>> NATURALISTCOMPATSTRUCTURE =
                    STRUCTURE_TYPES.register("naturalistaecompatstructure", () -> () -> ConditionalJigsawStructure.createCodec("naturalist", CompatStructureTypes.NATURALISTCOMPATSTRUCTURE));

    /**
     * The field name carries "AE", but the registry id is "quarkcompatstructure", and only the id
     * is visible to data files.
     */
    public static final RegistryObject<StructureType<ConditionalJigsawStructure>> QUARKAECOMPATSTRUCTURE =
            STRUCTURE_TYPES.register("quarkcompatstructure", () -> () -> ConditionalJigsawStructure.createCodec("quark", CompatStructureTypes.QUARKAECOMPATSTRUCTURE));

    public static final RegistryObject<StructureType<ConditionalJigsawStructure>> TCCOMPATSTRUCTURE =
            STRUCTURE_TYPES.register("tccompatstructure", () -> () -> ConditionalJigsawStructure.createCodec("tconstruct", CompatStructureTypes.TCCOMPATSTRUCTURE));

            /**
             * Registered with the "twilightforest" gate. As with every entry, the RegistryObject
             * rather than its value goes to createCodec, because calling get() before registration
             * completes would throw.
             */
            public static final RegistryObject<StructureType<ConditionalJigsawStructure>> TFCOMPATSTRUCTURE =
    STRUCTURE_TYPES.register("tfcompatstructure", () -> () -> ConditionalJigsawStructure.createCodec("twilightforest", CompatStructureTypes.TFCOMPATSTRUCTURE));


}
