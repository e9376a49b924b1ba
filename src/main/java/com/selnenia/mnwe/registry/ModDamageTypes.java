/*
 * Defines resource keys for six mod damage types, each built by key() in the "mnwe" namespace. The
 * keys only name entries in the data-driven damage-type registry, so each needs a matching damage
 * type definition before it resolves.
 */
package com.selnenia.mnwe.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

/**
 * Resource keys for all MNWE damage types.
 */
public class ModDamageTypes {
    public static final ResourceKey<DamageType> VAPORIZED =
            key("vaporized");
    public static final ResourceKey<DamageType> SHRAPNEL =
            key("shrapnel");
    public static final ResourceKey<DamageType> SHOCKWAVE =
            key("shockwave");
    public static final ResourceKey<DamageType> NAPALM =
            key("napalm");
    public static final ResourceKey<DamageType> CHEMICAL =
            key("chemical");
    public static final ResourceKey<DamageType> CRYO =
            key("cryo");

    /**
     * Builds a key in the damage-type registry under the "mnwe" namespace; for example,
     * key("cryo") yields mnwe:cryo.
     */
    private static ResourceKey<DamageType> key(String name) {
        return ResourceKey.create(Registries.DAMAGE_TYPE,
                ResourceLocation.fromNamespaceAndPath(
                        "mnwe", name));
    }
}
