/*
 * Registers the mod's chemicals in Mekanism's chemical registry under the mnwe namespace. Each one
 * is built from only a name and a tint color through a single private helper, and each is exposed
 * as a holder that resolves once the register is filled.
 */
package com.selnenia.mnwe.registry;

import java.util.function.Supplier;

import mekanism.api.MekanismAPI;
import mekanism.api.chemical.Chemical;
import mekanism.api.chemical.ChemicalBuilder;

import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModChemicals {
    /**
     * This is declared before the holders because their initializers call register, which uses
     * CHEMICALS. If it were placed lower, it would still be null at that point and the first
     * register call would throw a NullPointerException.
     */
    public static final DeferredRegister<Chemical> CHEMICALS = DeferredRegister.create(MekanismAPI.CHEMICAL_REGISTRY_NAME, "mnwe");

    public static final DeferredHolder<Chemical, Chemical> NITROGEN = register("nitrogen", 0x9BB7D4);
    public static final DeferredHolder<Chemical, Chemical> NITRIC_ACID = register("nitric_acid", 0xC9B037);
    public static final DeferredHolder<Chemical, Chemical> GLYCEROL = register("glycerol", 0xE8DFC0);
    public static final DeferredHolder<Chemical, Chemical> NITROGLYCERIN = register("nitroglycerin", 0xD9762B);
    public static final DeferredHolder<Chemical, Chemical> NAPALM = register("napalm", 0xB4451F);

    // Chemical Warfare
    public static final DeferredHolder<Chemical, Chemical> THIODIGLYCOL = register("thiodiglycol", 0xB9B36A);
    public static final DeferredHolder<Chemical, Chemical> MUSTARD_AGENT = register("mustard_agent", 0x8A7B3A);
    public static final DeferredHolder<Chemical, Chemical> PHOSGENE = register("phosgene", 0xC7D6C0);
    public static final DeferredHolder<Chemical, Chemical> NERVE_AGENT = register("nerve_agent", 0x6E8F5A);

    /**
     * Each supplier captures its own color and builds a fresh Chemical from a builder with only
     * the tint set. The supplier runs when the register is filled, not when this helper is called,
     * and the returned holder points to that chemical afterward.
     */
    private static DeferredHolder<Chemical, Chemical> register(String name, int color) {
        Supplier<Chemical> supplier = () -> new Chemical(ChemicalBuilder.builder().tint(color));
        return CHEMICALS.register(name, supplier);
    }
}
